// Stand-in (stubs/) for the billing service's order charge client, over BillingLedger.
package com.rivigo.raas.billing.client.service;

import com.rivigo.raas.billing.dto.OrderUpdateDTO;
import com.rivigo.raas.billing.dto.response.OrderChargeDTO;
import com.vyom.athena.transport.RegisteredClient;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderChargeServiceClient extends RegisteredClient {

  @Autowired private BillingLedger ledger;

  public void registerWebServiceUrl(String url, String key, String config) {
    registered(url, key, config);
  }

  /** Keeps the order's charges by name, totalled. */
  public OrderChargeDTO updateCharges(OrderUpdateDTO update) {
    requireRegistered();
    OrderChargeDTO charge = new OrderChargeDTO(update.getOrderCode(), update.getCharges(),
        update.getCompanyCode(),
        update.getCharges().values().stream().reduce(BigDecimal.ZERO, BigDecimal::add));
    ledger.charges.put(update.getOrderCode(), charge);
    return charge;
  }

  /** Each known order once. */
  public List<OrderChargeDTO> getOrder(List<String> orderCodes) {
    requireRegistered();
    return orderCodes.stream().distinct().map(ledger.charges::get).filter(Objects::nonNull)
        .collect(Collectors.toList());
  }
}
