// Stand-in (stubs/) for the order metadata service's feed client, over OrderClient's orders.
package com.rivigo.raas.order.metadata;

import com.rivigo.raas.order.metadata.dto.OrderFeedRequestDto;
import com.rivigo.raas.order.metadata.dto.response.OrderFeedResponseDto;
import com.vyom.athena.transport.RegisteredClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FeedClient extends RegisteredClient {

  @Autowired private OrderClient orderClient;

  public void registerWebServiceUrl(String url, String accessToken) {
    registered(url, accessToken);
  }

  public OrderFeedResponseDto generateFeed(OrderFeedRequestDto request) {
    requireRegistered();
    return new OrderFeedResponseDto(request.getOrderFeedType(),
        orderClient.ordersOf(request.getUserIds(), request.getOrderFeedType()));
  }
}
