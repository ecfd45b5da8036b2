// Stand-in (stubs/) for the order metadata service's order client: orders kept in memory, with
// ids from a counter.
package com.rivigo.raas.order.metadata;

import com.rivigo.raas.order.metadata.dto.OrderCancelRequest;
import com.rivigo.raas.order.metadata.dto.OrderCreateRequest;
import com.rivigo.raas.order.metadata.dto.OrderDto;
import com.rivigo.raas.order.metadata.dto.response.LoadResponseDetailDto;
import com.rivigo.raas.order.metadata.dto.response.OrderCancelResponseDto;
import com.rivigo.raas.order.metadata.enums.OrderFeedType;
import com.vyom.athena.transport.RegisteredClient;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class OrderClient extends RegisteredClient {

  private final AtomicLong ids = new AtomicLong();
  private final Map<String, OrderDto> orders = new ConcurrentHashMap<>();

  public void registerWebServiceUrl(String url, String accessToken) {
    registered(url, accessToken);
  }

  public LoadResponseDetailDto createOrder(OrderCreateRequest request) {
    requireRegistered();
    long orderId = ids.incrementAndGet();
    OrderDto order =
        new OrderDto(orderId, "ORD" + orderId, request, OrderFeedType.ACTIVE.name(), null);
    orders.put(order.getOrderBookingId(), order);
    return new LoadResponseDetailDto(orderId, order.getOrderBookingId(), order.getStatus());
  }

  /** Refuses an unknown order, or an order id and booking id that don't match. */
  public OrderCancelResponseDto cancelOrder(OrderCancelRequest request) {
    requireRegistered();
    OrderDto order = orders.get(request.getOrderBookingId());
    if (order == null || !order.getOrderId().equals(request.getOrderId())) {
      throw new IllegalArgumentException("no order " + request.getOrderId() + " with booking id "
          + request.getOrderBookingId());
    }
    order.setStatus(OrderFeedType.CANCELLED.name());
    order.setCancellationReason(request.getCancellationReason());
    return new OrderCancelResponseDto(order.getOrderId(), order.getOrderBookingId(),
        order.getStatus());
  }

  public OrderDto getOrderByOrderBookingId(String orderBookingId) {
    requireRegistered();
    return orders.get(orderBookingId);
  }

  /** The users' orders in the feed's status, oldest first. */
  List<OrderDto> ordersOf(List<Integer> userIds, OrderFeedType orderFeedType) {
    return orders.values().stream()
        .filter(order -> userIds.contains(order.getRequest().getUserId())
            && orderFeedType.name().equals(order.getStatus()))
        .sorted(Comparator.comparing(OrderDto::getOrderId)).collect(Collectors.toList());
  }
}
