// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto.response;

import com.rivigo.raas.order.metadata.dto.OrderDto;
import com.rivigo.raas.order.metadata.enums.OrderFeedType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderFeedResponseDto {

  private OrderFeedType orderFeedType;
  private List<OrderDto> orders;
}
