/*
 * Contract for reading collection data: a company's exposure amount as a BigDecimal by company
 * code, and order amount details for a batch of booking ids as a String-keyed map.
 */
package com.galvivik.external.service;

import com.rivigo.collections.api.dto.raas.OrderDetailDTO;
import com.vyom.athena.base.exception.ProcessingException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface OrderCollectionExternalService {

  BigDecimal getCompanyExposureAmount(String companyCode) throws ProcessingException;

  Map<String, OrderDetailDTO> getOrderAmountDetailByOrderBookingId(List<String> orderBookingIds) throws ProcessingException;
}
