// Stand-in (stubs/) for the billing service client library.
package com.rivigo.raas.billing.dto;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OrderTransactionUserRequestDTO {

  private Integer userId;
  private List<OrderTransactionRequestDTO> transactions;
}
