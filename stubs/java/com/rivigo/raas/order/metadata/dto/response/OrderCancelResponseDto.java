// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderCancelResponseDto {

  private Long orderId;
  private String orderBookingId;
  private String status;
}
