/*
 * Contract for creating, cancelling and reading orders in the order-metadata backend. createOrder
 * builds an order from cached order data plus a truck count. cancelOrder needs the user, the
 * numeric order id, the booking id and a reason. Reads are keyed by booking id.
 */
package com.galvivik.external.service;

import com.galvivik.common.dto.OrderCacheDto;
import com.rivigo.raas.order.metadata.dto.OrderDto;
import com.rivigo.raas.order.metadata.dto.response.LoadResponseDetailDto;
import com.rivigo.raas.order.metadata.dto.response.OrderCancelResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

public interface ExternalOrderMetaDataService {

  LoadResponseDetailDto createOrder(Integer numberOfTrucks, OrderCacheDto orderCache)
      throws ProcessingException;

  OrderCancelResponseDto cancelOrder(Integer userId, Long orderId, String orderBookingId, String reason)
      throws ProcessingException;

  OrderDto getOrderByOrderBookingId(String orderBookingId) throws ProcessingException;
}
