package com.galvivik.common.dto;

import java.math.BigDecimal;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Charges of one order by name, with their total and the company charged.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChargeResponseDto {

  private String orderBookingId;
  private Map<String, BigDecimal> charges;
  private String companyCode;
  /**
   * Sum of the charge values: FREIGHT 900 plus LOADING 100 gives 1000.
   */
  private BigDecimal totalCharge;
}
