// Stand-in (stubs/) for the billing and payment services: the in-memory wallets and order charges
// that the billing, payment and collections stand-ins share. Wallets start at 0 and no payment
// goes through here, so only credit(), called by a test, puts money in one.
package com.rivigo.raas.billing.client.service;

import com.rivigo.raas.billing.dto.response.OrderChargeDTO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component
public class BillingLedger {

  private final Map<Integer, BigDecimal> wallets = new ConcurrentHashMap<>();
  private final Map<Integer, Set<Long>> banks = new ConcurrentHashMap<>();
  private final Map<String, BigDecimal> paidByOrder = new ConcurrentHashMap<>();
  final Map<String, OrderChargeDTO> charges = new ConcurrentHashMap<>();

  public BigDecimal balance(Integer userId) {
    return wallets.getOrDefault(userId, BigDecimal.ZERO);
  }

  /** A payment into the user's wallet that went through. */
  public synchronized void credit(Integer userId, BigDecimal amount) {
    wallets.merge(userId, amount, BigDecimal::add);
  }

  /** Takes the amount from the wallet for the order, or refuses what the balance does not cover. */
  synchronized void debit(Integer userId, BigDecimal amount) {
    if (balance(userId).compareTo(amount) < 0) {
      throw new IllegalStateException("wallet of user " + userId + " does not cover " + amount);
    }
    wallets.put(userId, balance(userId).subtract(amount));
  }

  void pay(String orderCode, BigDecimal amount) {
    paidByOrder.merge(orderCode, amount, BigDecimal::add);
  }

  public BigDecimal paid(String orderCode) {
    return paidByOrder.getOrDefault(orderCode, BigDecimal.ZERO);
  }

  void addBank(Integer userId, Long bankId) {
    banks.computeIfAbsent(userId, id -> ConcurrentHashMap.newKeySet()).add(bankId);
  }

  public Set<Long> banks(Integer userId) {
    return banks.getOrDefault(userId, Set.of());
  }

  public Collection<OrderChargeDTO> charges() {
    return charges.values();
  }
}
