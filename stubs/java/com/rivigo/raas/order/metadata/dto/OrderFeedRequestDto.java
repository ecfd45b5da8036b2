// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto;

import com.rivigo.raas.order.metadata.enums.OrderFeedType;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OrderFeedRequestDto {

  private List<Integer> userIds;
  private OrderFeedType orderFeedType;
}
