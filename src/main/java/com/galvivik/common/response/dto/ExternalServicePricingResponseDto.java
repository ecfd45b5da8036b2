package com.galvivik.common.response.dto;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

/**
 * A price from the pricing engine: its reference, total, the hubs of the lane and how long it holds.
 */
@Data
@Builder
public class ExternalServicePricingResponseDto {

  private String pricingReferenceId;
  private BigDecimal totalAmount;
  private String startHubCode;
  private String endHubCode;
  /**
   * Seconds the price holds; tests expect 600 for a priced lane.
   */
  private Integer timeOutInSecond;
}
