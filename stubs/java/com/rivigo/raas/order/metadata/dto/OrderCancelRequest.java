// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto;

import lombok.Data;

@Data
public class OrderCancelRequest {

  private Integer userId;
  private Long orderId;
  private String orderBookingId;
  private String cancellationReason;
}
