// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import java.math.BigDecimal;
import java.util.Map;

import lombok.Data;

@Data
public class OrderUpdateDTO {

  private String orderCode;
  private String companyCode;
  private Map<String, BigDecimal> charges;
}
