/*
 * Looks up a place for a free-text address through the place client and returns the reply only
 * when it carries code 200. A transport failure becomes a ProcessingException that names the
 * search string. A null reply or any other code is logged and turned into a ValidationException
 * for an invalid address, so callers can tell a failed call from an unusable address.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ValidationErrorCodeEnum;
import com.galvivik.external.service.GooglePlaceExternalService;
import com.vyom.athena.base.exception.ProcessingException;
import com.vyom.athena.base.exception.TransportException;
import com.vyom.athena.base.exception.ValidationException;
import com.vyom.notification.client.GooglePlaceClientService;
import com.vyom.notification.client.dto.response.GooglePlaceResponseDto;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class GooglePlaceExternalServiceImpl implements GooglePlaceExternalService {

  private static final Logger log = LoggerFactory.getLogger(GooglePlaceExternalServiceImpl.class);

  /**
   * Status code the place reply must carry to be accepted.
   */
  private static final Integer STATUS_OK_ADDRESS_API = 200;

  private List<String> runProfiles = Arrays.asList("local", "staging");

  @Value("${spring.profiles.active:local}")
  private String profile;

  @Autowired private GooglePlaceClientService googlePlaceClientService;

  @Override
  public GooglePlaceResponseDto getPlace(final String addressForSearch)
      throws ProcessingException, ValidationException {
    GooglePlaceResponseDto googlePlaceResponseDto;
    try {
      googlePlaceResponseDto =
          googlePlaceClientService.getPlace(addressForSearch, false);
    } catch (TransportException e) {
      // The new exception carries only a message with the address, not the TransportException as
      // its cause.
      throw new ProcessingException(
          "Failed to get response from GooglePlaceClientService for searchString "
              + addressForSearch);
    }
    // The int code is compared by value: the boxed constant is unboxed for ==.
    if (null != googlePlaceResponseDto && googlePlaceResponseDto.getCode() == STATUS_OK_ADDRESS_API)
      return googlePlaceResponseDto;
    else {
      log.error("googlePlaceResponseDto {} ", googlePlaceResponseDto);
      throw new ValidationException(
          ValidationErrorCodeEnum.INVALID_GOOGLE_ADDRESS.getValidationError());
    }
  }
}
