// Stand-in (stubs/) for the billing service's wallet client, a plain stand-in of a payment
// service: adding funds only starts a payment that stays unpaid; wallets are paid from as
// BillingLedger holds them.
package com.rivigo.raas.billing.client.service;

import com.rivigo.raas.billing.dto.OrderTransactionDTO;
import com.rivigo.raas.billing.dto.OrderTransactionRequestDTO;
import com.rivigo.raas.billing.dto.OrderTransactionUserRequestDTO;
import com.rivigo.raas.billing.dto.PaymentInitiateResultDTO;
import com.rivigo.raas.billing.dto.WalletBalanceDTO;
import com.rivigo.raas.billing.dto.WalletPaymentInitiateDTO;
import com.vyom.athena.transport.RegisteredClient;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WalletBillingServiceClient extends RegisteredClient {

  private final AtomicLong ids = new AtomicLong();

  @Autowired private BillingLedger ledger;

  public void registerWebServiceUrl(String url, String key, String config) {
    registered(url, key, config);
  }

  public WalletBalanceDTO getBalance(String userId) {
    requireRegistered();
    Integer user = Integer.valueOf(userId);
    return new WalletBalanceDTO(user, ledger.balance(user).intValue());
  }

  public PaymentInitiateResultDTO addFundToWallet(WalletPaymentInitiateDTO request) {
    requireRegistered();
    ledger.addBank(request.getUserId(), request.getBankId());
    return new PaymentInitiateResultDTO(
        "PAY-" + ids.incrementAndGet(), request.getUserId(), request.getTotalAmount(), false);
  }

  /** Pays every order of the request from the user's wallet, or none when it does not cover all. */
  public List<OrderTransactionDTO> requestTransaction(OrderTransactionUserRequestDTO request) {
    requireRegistered();
    ledger.debit(request.getUserId(), request.getTransactions().stream()
        .map(OrderTransactionRequestDTO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
    return request.getTransactions().stream().map(transaction -> {
      ledger.pay(transaction.getOrderCode(), transaction.getAmount());
      return new OrderTransactionDTO(ids.incrementAndGet(), request.getUserId(),
          transaction.getOrderCode(), transaction.getAmount());
    }).collect(Collectors.toList());
  }
}
