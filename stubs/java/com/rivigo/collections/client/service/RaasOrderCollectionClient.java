// Stand-in (stubs/) for the collections service client: what charged orders still owe after
// wallet payments, read from the billing stand-in's ledger.
package com.rivigo.collections.client.service;

import com.rivigo.collections.api.dto.raas.OrderDetailDTO;
import com.rivigo.raas.billing.client.service.BillingLedger;
import com.rivigo.raas.billing.dto.response.OrderChargeDTO;
import com.vyom.athena.transport.RegisteredClient;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RaasOrderCollectionClient extends RegisteredClient {

  @Autowired private BillingLedger ledger;

  public void registerWebServiceUrl(String url, String key, String configName) {
    registered(url, key, configName);
  }

  public BigDecimal getExposureAmount(String companyCode) {
    requireRegistered();
    return ledger.charges().stream()
        .filter(charge -> companyCode.equals(charge.getCompanyCode()))
        .map(charge -> detail(charge).getDueAmount()).reduce(BigDecimal.ZERO, BigDecimal::add);
  }

  /** One detail for each known order. */
  public List<OrderDetailDTO> getOrderDetail(List<String> orderCodes) {
    requireRegistered();
    return ledger.charges().stream().filter(charge -> orderCodes.contains(charge.getOrderCode()))
        .map(this::detail).collect(Collectors.toList());
  }

  private OrderDetailDTO detail(OrderChargeDTO charge) {
    BigDecimal paid = ledger.paid(charge.getOrderCode());
    return new OrderDetailDTO(charge.getOrderCode(), charge.getTotalCharge(), paid,
        charge.getTotalCharge().subtract(paid));
  }
}
