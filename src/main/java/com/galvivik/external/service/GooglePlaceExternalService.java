package com.galvivik.external.service;

import com.vyom.athena.base.exception.ProcessingException;
import com.vyom.athena.base.exception.ValidationException;
import com.vyom.notification.client.dto.response.GooglePlaceResponseDto;

/**
 * Looks up a Google place for an address; an address without one raises ValidationException.
 */
public interface GooglePlaceExternalService {

  GooglePlaceResponseDto getPlace(String addressForSearch) throws ProcessingException, ValidationException;
}
