package com.galvivik.external.service;

import com.vyom.athena.base.exception.ProcessingException;
import com.vyom.athena.base.exception.ValidationException;
import com.vyom.notification.client.dto.response.GooglePlaceResponseDto;

/**
 * Resolves a Google place id; an invalid id can raise ValidationException.
 */
public interface GooglePlaceExternalService {

  GooglePlaceResponseDto getPlace(String placeId) throws ProcessingException, ValidationException;
}
