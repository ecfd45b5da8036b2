/*
 * Contract for pricing a load request, returning the pricing response DTO or throwing
 * ProcessingException.
 */
package com.galvivik.external.service;

import com.galvivik.common.dto.LoadRequestDto;
import com.galvivik.common.response.dto.ExternalServicePricingResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

public interface PricingEngineExternalService {

  ExternalServicePricingResponseDto getPrice(LoadRequestDto loadRequestDto)
      throws ProcessingException;
}
