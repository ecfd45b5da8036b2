/*
 * Fetches figures from the order collection client: a company's exposure amount, returned as is,
 * and order details for a list of booking ids, re-indexed by order code. Any exception from either
 * call or from the indexing is rethrown as a ProcessingException. Each operation uses its own
 * response-code name and keeps the original as cause.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.external.service.OrderCollectionExternalService;
import com.rivigo.collections.api.dto.raas.OrderDetailDTO;
import com.rivigo.collections.client.service.RaasOrderCollectionClient;
import com.vyom.athena.base.exception.ProcessingException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Request will be given by Demand to OC and OC will provide the data.
 */
@Service
public class OrderCollectionExternalServiceImpl implements OrderCollectionExternalService {

  private static final Logger log =
      LoggerFactory.getLogger(OrderCollectionExternalServiceImpl.class);

  @Autowired private RaasOrderCollectionClient raasOrderCollectionClient;

  @Override
  public BigDecimal getCompanyExposureAmount(String companyCode) throws ProcessingException {
    try {
      return raasOrderCollectionClient.getExposureAmount(companyCode);
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMPANY_EXPOSURE_AMOUNT_FETCH_FAILED.name(), ex);
    }
  }

  @Override
  public Map<String, OrderDetailDTO> getOrderAmountDetailByOrderBookingId(
      List<String> orderBookingIds) throws ProcessingException {
    try {
      return convert(raasOrderCollectionClient.getOrderDetail(orderBookingIds));
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.ORDER_DETAILED_AMOUNT_FETCH_FAILED.name(), ex);
    }
  }

  /**
   * Builds a map from each detail's order code to the detail itself. Collectors.toMap throws
   * IllegalStateException when two details share an order code, and a null list throws
   * NullPointerException; the caller wraps both.
   */
  private Map<String, OrderDetailDTO> convert(final List<OrderDetailDTO> orderDetailDTOS) {
    return orderDetailDTOS.stream()
        .collect(Collectors.toMap(OrderDetailDTO::getOrderCode, Function.identity()));
  }
}
