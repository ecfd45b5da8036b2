package com.galvivik.external.service;

import com.rivigo.raas.order.metadata.dto.response.OrderFeedResponseDto;
import com.rivigo.raas.order.metadata.enums.OrderFeedType;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;

/**
 * Builds an order feed of the requested type for the given users.
 */
public interface FeedClientExternalService {

  OrderFeedResponseDto generateOrderFeed(List<Integer> userIds, OrderFeedType orderFeedType)
      throws ProcessingException;
}
