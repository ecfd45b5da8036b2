// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto.response;

import java.math.BigDecimal;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderChargeDTO {

  private String orderCode;
  private Map<String, BigDecimal> charges;
  private String companyCode;
  private BigDecimal totalCharge;
}
