/*
 * Forwards an order feed request for a set of users and a feed type to the feed client and returns
 * its response unchanged. Any exception from the call is rethrown as a ProcessingException named
 * ORDER_FEED_FETCH_FAILED, with the original as cause.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.external.service.FeedClientExternalService;
import com.rivigo.raas.order.metadata.FeedClient;
import com.rivigo.raas.order.metadata.dto.OrderFeedRequestDto;
import com.rivigo.raas.order.metadata.dto.response.OrderFeedResponseDto;
import com.rivigo.raas.order.metadata.enums.OrderFeedType;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FeedClientExternalServiceImpl implements FeedClientExternalService {

  private static final Logger log =
      LoggerFactory.getLogger(FeedClientExternalServiceImpl.class);

  @Autowired private FeedClient feedClient;

  @Override
  public OrderFeedResponseDto generateOrderFeed(List<Integer> userIds, final OrderFeedType orderFeedType)
      throws ProcessingException {
    try {
      return feedClient.generateFeed(create(userIds, orderFeedType));
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.ORDER_FEED_FETCH_FAILED.name(), ex);
    }
  }

  /**
   * Packs the user ids and feed type into the request as given; no check is made for a null or
   * empty list, so handling that is left to the feed client.
   */
  private OrderFeedRequestDto create(final List<Integer> userIds, final OrderFeedType orderFeedType) {
    return OrderFeedRequestDto.builder().userIds(userIds).orderFeedType(orderFeedType).build();
  }
}
