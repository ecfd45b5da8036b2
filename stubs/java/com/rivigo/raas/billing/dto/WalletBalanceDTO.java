// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class WalletBalanceDTO {

  private Integer userId;
  private Integer balance;
}
