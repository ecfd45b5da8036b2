// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WalletPaymentInitiateDTO {

  private Integer userId;
  private Long bankId;
  private Integer amount;
  private int type;
  private String phoneNumber;
  private String emailId;
  private String clientTransactionId;
  private Integer totalAmount;
}
