// Stand-in (stubs/) for the payment service's client: the banks a user named when adding funds.
package com.rivigo.vyom.payment.client.service;

import com.rivigo.raas.billing.client.service.BillingLedger;
import com.rivigo.vyom.payment.client.dto.response.BankInfoResponseDto;
import com.vyom.athena.base.enums.RequestSourceEnum;
import com.vyom.athena.transport.RegisteredClient;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetPaymentServiceClient extends RegisteredClient {

  @Autowired private BillingLedger ledger;

  public void registerWebServiceUrl(String url, RequestSourceEnum source, String password,
      String secret, String configName) {
    registered(url, source, password, secret, configName);
  }

  public BankInfoResponseDto getbanksInfo(Integer userId) {
    requireRegistered();
    return new BankInfoResponseDto(0, new ArrayList<>(ledger.banks(userId)));
  }
}
