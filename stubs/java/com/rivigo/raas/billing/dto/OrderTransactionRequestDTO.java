// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderTransactionRequestDTO {

  private String orderCode;
  private BigDecimal amount;
}
