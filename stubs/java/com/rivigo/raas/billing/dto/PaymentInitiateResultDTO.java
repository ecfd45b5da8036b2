// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PaymentInitiateResultDTO {

  private String paymentReference;
  private Integer userId;
  private Integer amount;
  private boolean paid;
}
