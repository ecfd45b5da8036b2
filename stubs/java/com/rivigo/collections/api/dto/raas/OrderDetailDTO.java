// Stand-in (stubs/) for the collections service client library.
package com.rivigo.collections.api.dto.raas;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderDetailDTO {

  private String orderCode;
  private BigDecimal totalAmount;
  private BigDecimal paidAmount;
  private BigDecimal dueAmount;
}
