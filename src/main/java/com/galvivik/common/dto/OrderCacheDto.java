package com.galvivik.common.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A priced load kept until the order is created: the load and the pricing engine's answer for it.
 */
@Data
public class OrderCacheDto {

  private LoadRequestDto loadRequestDto;
  /**
   * Tests expect the created order's source lane code to equal this hub code.
   */
  private String startHubCode;
  private String endHubCode;
  private BigDecimal totalPrice;
  private String pricingReferenceId;
}
