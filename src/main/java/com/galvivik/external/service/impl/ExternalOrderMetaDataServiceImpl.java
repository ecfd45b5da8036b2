/*
 * Sends order creation and cancellation requests to the remote OrderClient and looks up orders by
 * booking id. createOrder and cancelOrder first build a request through the private create
 * overloads, then pass it to the client. Each of the three methods returns the client's result
 * unchanged, without any response-code check. Any exception, whether from building the request or
 * from the client, is wrapped in a ProcessingException named by a ResponseDtoCodeEnum.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.common.dto.LoadRequestDto;
import com.galvivik.common.dto.OrderCacheDto;
import com.galvivik.external.service.ExternalOrderMetaDataService;
import com.rivigo.raas.order.metadata.OrderClient;
import com.rivigo.raas.order.metadata.dto.OrderCancelRequest;
import com.rivigo.raas.order.metadata.dto.OrderCreateRequest;
import com.rivigo.raas.order.metadata.dto.OrderDto;
import com.rivigo.raas.order.metadata.dto.response.LoadResponseDetailDto;
import com.rivigo.raas.order.metadata.dto.response.OrderCancelResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExternalOrderMetaDataServiceImpl implements ExternalOrderMetaDataService {

  private static final Logger log =
      LoggerFactory.getLogger(ExternalOrderMetaDataServiceImpl.class);

  @Autowired private OrderClient orderClient;

  @Override
  public LoadResponseDetailDto createOrder(Integer numberOfTrucks, OrderCacheDto orderCacheDto)
      throws ProcessingException {
    try {
      // create(...) runs inside the try, so a null orderCacheDto or a null LoadRequestDto is
      // reported as UNABLE_TO_CREATE_ORDER rather than escaping as a NullPointerException.
      return orderClient.createOrder(create(numberOfTrucks, orderCacheDto));
    } catch (Exception e) {
      throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_CREATE_ORDER.name(), e);
    }
  }

  @Override
  public OrderCancelResponseDto cancelOrder(
      Integer userId, Long orderId, String orderBookingId, String cancellationReason)
      throws ProcessingException {
    try {
      return orderClient.cancelOrder(create(userId, orderId, orderBookingId, cancellationReason));
    } catch (Exception ex) {
      // Cancellation failures are reported with UNABLE_TO_CREATE_ORDER, the same name createOrder
      // uses.
      throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_CREATE_ORDER.name(), ex);
    }
  }

  @Override
  public OrderDto getOrderByOrderBookingId(String orderBookingId) throws ProcessingException {
    try {
      // Any exception the client throws is reported as COMMUNICATION_BREAKDOWN; a null result
      // passes straight through.
      return orderClient.getOrderByOrderBookingId(orderBookingId);
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN.name(), ex);
    }
  }

  /**
   * Copies the four cancellation fields one to one into a new OrderCancelRequest; no argument is
   * checked, so nulls pass through.
   */
  private OrderCancelRequest create(
      Integer userId, Long orderId, String orderBookingId, String cancellationReason) {
    OrderCancelRequest orderCancelRequest = new OrderCancelRequest();
    orderCancelRequest.setUserId(userId);
    orderCancelRequest.setOrderId(orderId);
    orderCancelRequest.setOrderBookingId(orderBookingId);
    orderCancelRequest.setCancellationReason(cancellationReason);
    return orderCancelRequest;
  }

  /**
   * The create request is built mostly from the cached LoadRequestDto, while lane codes and
   * pricing come from the cache entry itself. startHubCode and endHubCode become the source and
   * destination consignor lane codes, totalPrice becomes basePrice and pricingReferenceId becomes
   * pricingRefNo. numberOfTrucks comes from the caller, not from the cache.
   */
  private OrderCreateRequest create(Integer numberOfTrucks, OrderCacheDto orderCacheDto) {
    LoadRequestDto loadRequestDto = orderCacheDto.getLoadRequestDto();
    return OrderCreateRequest.builder()
        .numberOfTrucks(numberOfTrucks)
        .companyId(loadRequestDto.getCompanyId())
        .userId(loadRequestDto.getUserId())
        .sourceConsignorAddressId(loadRequestDto.getSourceConsignorAddressId())
        .destinationConsignorAddressId(loadRequestDto.getDestinationConsignorAddressId())
        .sourceConsignorLaneCode(orderCacheDto.getStartHubCode())
        .destinationConsignorLaneCode(orderCacheDto.getEndHubCode())
        .vehicleTypeId(loadRequestDto.getVehicleTypeId())
        .vehicleLengthId(loadRequestDto.getVehicleLengthId())
        .vehicleWeightId(loadRequestDto.getVehicleWeightId())
        .materialTypeId(loadRequestDto.getMaterialTypeId())
        .loadingTime(loadRequestDto.getLoadingTime())
        .basePrice(orderCacheDto.getTotalPrice())
        .pricingRefNo(orderCacheDto.getPricingReferenceId())
        .build();
  }
}
