// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderDto {

  private Long orderId;
  private String orderBookingId;
  private OrderCreateRequest request;
  private String status;
  private String cancellationReason;
}
