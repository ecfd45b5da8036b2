// Stand-in (stubs/) for the payment service's wallet client, over the billing stand-in's ledger.
package com.rivigo.vyom.payment.client.service;

import com.rivigo.raas.billing.client.service.BillingLedger;
import com.rivigo.vyom.payment.client.dto.response.BalanceDto;
import com.vyom.athena.base.enums.RequestSourceEnum;
import com.vyom.athena.transport.RegisteredClient;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WalletPaymentServiceClient extends RegisteredClient {

  @Autowired private BillingLedger ledger;

  public void registerWebServiceUrl(String url, RequestSourceEnum source, String password,
      String secret, String configName) {
    registered(url, source, password, secret, configName);
  }

  /** The summed balance of the users' wallets. */
  public BalanceDto getWalletBalanceSum(List<String> userIds) {
    requireRegistered();
    return new BalanceDto(0, userIds.stream().map(id -> ledger.balance(Integer.valueOf(id)))
        .reduce(BigDecimal.ZERO, BigDecimal::add));
  }
}
