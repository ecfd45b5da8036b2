/*
 * Gets a price quote for a load from the pricing engine. It maps the load request's addresses,
 * vehicle ids and user and company ids into an engine request, then calls the engine. The reply
 * becomes a compact response with the reference number, total, start and end hub codes and an
 * expiry time. A reply that is missing, zero-priced, without sections or priced by the
 * yield-metric strategy is refused as delivery not allowed. Any Exception thrown along the way is
 * logged with its stack trace and rethrown as a ProcessingException named COMMUNICATION_BREAKDOWN.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.common.dto.LoadRequestDto;
import com.galvivik.common.exception.RaasDemandException;
import com.galvivik.common.response.dto.ExternalServicePricingResponseDto;
import com.galvivik.external.service.PricingEngineExternalService;
import com.rivigo.retail.pricing.engine.client.PricingClientService;
import com.rivigo.retail.pricing.engine.client.dto.HubDto;
import com.rivigo.retail.pricing.engine.client.dto.PriceRequestDto;
import com.rivigo.retail.pricing.engine.client.dto.PriceResponseDto;
import com.rivigo.retail.pricing.engine.client.dto.SectionPriceDto;
import com.rivigo.retail.pricing.engine.client.dto.TransitPointDto;
import com.rivigo.retail.pricing.engine.client.enums.BusinessType;
import com.rivigo.retail.pricing.engine.client.enums.PricingStrategy;
import com.vyom.athena.base.enums.VehicleLengthEnum;
import com.vyom.athena.base.enums.VehicleTypeEnum;
import com.vyom.athena.base.enums.VehicleWeightEnum;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PricingEngineExternalServiceImpl implements PricingEngineExternalService {

  private static final Logger log =
      LoggerFactory.getLogger(PricingEngineExternalServiceImpl.class);

  /**
   * Lifetime of a quote in seconds, 600 unless configured, copied into every response as its
   * timeout.
   */
  @Value("${price.expire.duration.seconds:600}")
  private Integer priceExpireDurationSeconds;

  @Autowired private PricingClientService pricingClientService;

  @Override
  public ExternalServicePricingResponseDto getPrice(LoadRequestDto loadRequestDto)
      throws ProcessingException {
    try {
      return convert(
          pricingClientService.getPrice(createRequest(loadRequestDto)));
    } catch (Exception e) {
      log.error("Exception during fetching price Information from Pricing Engine", e);
      throw new ProcessingException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN.name(), e);
    }
  }

  private ExternalServicePricingResponseDto convert(final PriceResponseDto responseDto)
      throws RaasDemandException {
    // All four conditions must hold: a non-null reply, a total whose int value is non-zero, at
    // least one section, and a strategy other than YIELD_METRIC. The int value drops any fraction,
    // so a total of 0.75 becomes 0 and is refused.
    if ((responseDto != null && responseDto.getTotalPrice().intValue() != 0)
        && (!CollectionUtils.isEmpty(responseDto.getSectionPriceDtos())
            && !PricingStrategy.YIELD_METRIC.equals(responseDto.getPricingStrategy()))) {
      // Both hub codes come from the first section numbered 0; if no section has that number,
      // get() throws NoSuchElementException.
      String startHubCode =
          responseDto.getSectionPriceDtos().stream()
              .filter(sectionPriceDto -> sectionPriceDto.getSectionNumber() == 0)
              .findFirst()
              .map(SectionPriceDto::getStartHub)
              .map(HubDto::getHubCode)
              .get();
      String endHubCode =
          responseDto.getSectionPriceDtos().stream()
              .filter(sectionPriceDto -> sectionPriceDto.getSectionNumber() == 0)
              .findFirst()
              .map(SectionPriceDto::getEndHub)
              .map(HubDto::getHubCode)
              .get();
      return ExternalServicePricingResponseDto.builder()
          .pricingReferenceId(responseDto.getRefNo())
          .totalAmount(responseDto.getTotalPrice())
          .startHubCode(startHubCode)
          .endHubCode(endHubCode)
          .timeOutInSecond(priceExpireDurationSeconds)
          .build();
    }
    // Reached whenever any of the conditions above fails.
    throw new RaasDemandException(ResponseDtoCodeEnum.DELIVERY_NOT_ALLOWED_FOR_THIS_PLACE);
  }

  private PriceRequestDto createRequest(LoadRequestDto loadRequestDto) {
    // Business type is always INDUSTRIAL and no intermediate transit points are sent. Vehicle
    // type, length and weight are resolved from their ids, and the user and company ids are
    // widened to long, so both must be non-null.
    return PriceRequestDto.builder()
        .origin(TransitPointDto.builder()
                .latitude(loadRequestDto.getStartAddress().getLatitude())
                .longitude(loadRequestDto.getStartAddress().getLongitude())
                .address(loadRequestDto.getStartAddress().getAddress())
                .build())
        .destination(TransitPointDto.builder()
                .latitude(loadRequestDto.getEndAddress().getLatitude())
                .longitude(loadRequestDto.getEndAddress().getLongitude())
                .address(loadRequestDto.getEndAddress().getAddress())
                .build())
        .businessType(BusinessType.INDUSTRIAL)
        .vehicleType(VehicleTypeEnum.findById(loadRequestDto.getVehicleTypeId()))
        .vehicleLength(VehicleLengthEnum.findById(loadRequestDto.getVehicleLengthId()))
        .vehicleWeight(VehicleWeightEnum.findById(loadRequestDto.getVehicleWeightId()))
        .transitPoints(new ArrayList<>())
        .demandUserId(loadRequestDto.getUserId().longValue())
        .demandCompanyId(loadRequestDto.getCompanyId().longValue())
        .build();
  }

}
