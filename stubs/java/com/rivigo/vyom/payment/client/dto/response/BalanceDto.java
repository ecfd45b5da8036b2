// Stand-in (stubs/) for the payment service client library.
package com.rivigo.vyom.payment.client.dto.response;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BalanceDto {

  private int code;
  private BigDecimal balance;
}
