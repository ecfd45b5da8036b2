/*
 * Tests pricing, order creation and cancellation, and order feeds. The book helper prices a Delhi
 * to Mumbai load, copies the price answer into an OrderCacheDto, the form in which a priced load
 * is held until ordering, and creates an order from it. Each test books under its own user ids, so
 * orders from other tests do not appear in its feeds.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galvivik.common.dto.LoadRequestDto;
import com.galvivik.common.dto.OrderCacheDto;
import com.galvivik.common.response.dto.ExternalServicePricingResponseDto;
import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.order.metadata.dto.OrderDto;
import com.rivigo.raas.order.metadata.dto.response.LoadResponseDetailDto;
import com.rivigo.raas.order.metadata.enums.OrderFeedType;
import com.vyom.athena.base.exception.ProcessingException;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class OrderAndPricingServicesTest {

  private static final AddressDto DELHI = new AddressDto("Delhi", 28.6139, 77.2090);
  private static final AddressDto MUMBAI = new AddressDto("Mumbai", 19.0760, 72.8777);

  @Autowired private PricingEngineExternalService pricingService;
  @Autowired private ExternalOrderMetaDataService orderService;
  @Autowired private FeedClientExternalService feedService;

  /**
   * Fixes vehicle type 1 and company 7; all other load fields stay null.
   */
  private static LoadRequestDto load(Integer userId, AddressDto from, AddressDto to) {
    LoadRequestDto load = new LoadRequestDto();
    load.setStartAddress(from);
    load.setEndAddress(to);
    load.setVehicleTypeId(1);
    load.setUserId(userId);
    load.setCompanyId(7);
    return load;
  }

  private LoadResponseDetailDto book(Integer userId) throws ProcessingException {
    LoadRequestDto load = load(userId, DELHI, MUMBAI);
    // The hubs, total and pricing reference from this answer are what the order is created from.
    ExternalServicePricingResponseDto price = pricingService.getPrice(load);
    OrderCacheDto cache = new OrderCacheDto();
    cache.setLoadRequestDto(load);
    cache.setStartHubCode(price.getStartHubCode());
    cache.setEndHubCode(price.getEndHubCode());
    cache.setTotalPrice(price.getTotalAmount());
    cache.setPricingReferenceId(price.getPricingReferenceId());
    // The first argument is the number of trucks, read back as 2 below.
    return orderService.createOrder(2, cache);
  }

  @Test
  void aLoadIsPricedByDistanceBetweenItsHubs() throws Exception {
    // The total is expected near 1150 × 32 = 36800 and may be off by at most 320, ten kilometres
    // at that rate.
    ExternalServicePricingResponseDto price = pricingService.getPrice(load(1, DELHI, MUMBAI));

    assertEquals("DEL", price.getStartHubCode());
    assertEquals("MUM", price.getEndHubCode());
    assertEquals(600, price.getTimeOutInSecond());
    // about 1150 km at 32 a km
    assertTrue(Math.abs(price.getTotalAmount().doubleValue() - 1150 * 32) < 32 * 10);
    // A load whose start and end are the same place is refused: the thrown exception says
    // COMMUNICATION_BREAKDOWN and its cause carries the actual reason.
    ProcessingException refused = assertThrows(ProcessingException.class,
        () -> pricingService.getPrice(load(1, DELHI, DELHI)));
    assertEquals("COMMUNICATION_BREAKDOWN", refused.getMessage());
    assertEquals("DELIVERY_NOT_ALLOWED_FOR_THIS_PLACE", refused.getCause().getMessage());
  }

  @Test
  void anOrderIsCreatedFromAPricedLoadReadAndCancelled() throws Exception {
    LoadResponseDetailDto created = book(11);
    OrderDto order = orderService.getOrderByOrderBookingId(created.getOrderBookingId());

    // The source lane code of the order is the start hub code the price gave, DEL.
    assertEquals("DEL", order.getRequest().getSourceConsignorLaneCode());
    assertEquals(2, order.getRequest().getNumberOfTrucks());
    assertTrue(order.getRequest().getBasePrice().compareTo(BigDecimal.ZERO) > 0);
    // Cancelling by user, order id and booking id turns the order's status into CANCELLED.
    orderService.cancelOrder(11, created.getOrderId(), created.getOrderBookingId(), "late");
    assertEquals("CANCELLED",
        orderService.getOrderByOrderBookingId(created.getOrderBookingId()).getStatus());
    // Cancelling an order that does not exist fails, with UNABLE_TO_CREATE_ORDER as message.
    assertEquals("UNABLE_TO_CREATE_ORDER", assertThrows(ProcessingException.class,
        () -> orderService.cancelOrder(11, -1L, "UNKNOWN", "late")).getMessage());
  }

  @Test
  void aCancelledOrderLeavesTheActiveFeed() throws Exception {
    // User 23's order is booked but not asked for in the feeds, so only user 21's order is active
    // and only user 22's is cancelled.
    LoadResponseDetailDto kept = book(21);
    LoadResponseDetailDto cancelled = book(22);
    book(23);
    orderService.cancelOrder(22, cancelled.getOrderId(), cancelled.getOrderBookingId(), "x");

    assertEquals(List.of(kept.getOrderId()), orderIds(OrderFeedType.ACTIVE));
    assertEquals(List.of(cancelled.getOrderId()), orderIds(OrderFeedType.CANCELLED));
  }

  /**
   * Feeds are asked for users 21 and 22 only and reduced to their order ids.
   */
  private List<Long> orderIds(OrderFeedType type) throws ProcessingException {
    return feedService.generateOrderFeed(List.of(21, 22), type).getOrders().stream()
        .map(OrderDto::getOrderId).collect(Collectors.toList());
  }
}
