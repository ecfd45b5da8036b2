// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.dto;

import com.rivigo.retail.pricing.engine.client.enums.PricingStrategy;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PriceResponseDto {

  private String refNo;
  private BigDecimal totalPrice;
  private List<SectionPriceDto> sectionPriceDtos;
  private PricingStrategy pricingStrategy;
}
