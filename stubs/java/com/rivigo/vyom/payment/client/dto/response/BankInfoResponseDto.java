// Stand-in (stubs/) for the payment service client library.
package com.rivigo.vyom.payment.client.dto.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BankInfoResponseDto {

  private int code;
  private List<Long> bankIds;
}
