/*
 * Tests the billing and collection services in a started Spring context: wallet top-ups and
 * balances, order charges, paying orders from a wallet, and company exposure. Wallet balances are
 * seeded by crediting the BillingLedger bean directly, and the services then read or spend them.
 * Each test uses its own wallet ids and order codes, so credits and charges made in one test do
 * not enter another test's sums.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rivigo.raas.billing.client.service.BillingLedger;
import com.rivigo.raas.billing.dto.OrderTransactionDTO;
import com.rivigo.raas.billing.dto.OrderTransactionRequestDTO;
import com.rivigo.raas.billing.dto.OrderUpdateDTO;
import com.rivigo.raas.billing.dto.PaymentInitiateResultDTO;
import com.vyom.athena.base.exception.ProcessingException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class BillingAndCollectionServicesTest {

  @Autowired private ExternalBillingService billingService;
  @Autowired private OrderCollectionExternalService collectionService;
  @Autowired private BillingLedger ledger;

  /**
   * Every order charged through this helper owes FREIGHT 900 plus LOADING 100, a total of 1000.
   */
  private OrderUpdateDTO charge(String orderCode, String companyCode) {
    OrderUpdateDTO update = new OrderUpdateDTO();
    update.setOrderCode(orderCode);
    update.setCompanyCode(companyCode);
    update.setCharges(Map.of("FREIGHT", new BigDecimal("900"), "LOADING", new BigDecimal("100")));
    return update;
  }

  @Test
  void walletsAreReadAndFundsAddedOnlyAsUnpaidPayments() throws Exception {
    // The two credits are chosen so that the bulk balance of wallets 101 and 102 comes to 700 +
    // 300 = 1000.
    ledger.credit(101, new BigDecimal("700"));
    ledger.credit(102, new BigDecimal("300"));

    // A top-up of 500 only starts a payment: it comes back unpaid, and the wallet still reads 700.
    PaymentInitiateResultDTO payment =
        billingService.addFundToWallet(101, 55L, 1, "9800000000", "a@example.com", 500);

    assertNotNull(payment.getPaymentReference());
    assertFalse(payment.isPaid());
    assertEquals(700, billingService.getWalletBalance(101));
    // The bulk query takes user ids as strings and sums their wallets.
    assertEquals(new BigDecimal("1000"),
        billingService.getBulkUserWalletBalance(List.of("101", "102")).getBalance());
    // The bank id 55 passed with the top-up is expected back as the wallet's only bank.
    assertEquals(List.of(55L), billingService.getBanks(101).getBankIds());
  }

  @Test
  void orderChargesAreTotalledAndKeyedByBookingId() throws Exception {
    // The total is the sum of the charge map, 900 + 100.
    assertEquals(new BigDecimal("1000"), billingService.upsertCharge(charge("B1", "C1")).getTotalCharge());

    // Asking for B1 twice plus an unknown code is expected to yield a single B1 entry and no entry
    // for UNKNOWN.
    assertEquals(List.of("B1"), List.copyOf(
        billingService.getOrderChargeDetailsMap(List.of("B1", "B1", "UNKNOWN")).keySet()));
  }

  @Test
  void ordersArePaidFromTheWalletOnlyWhenTheBalanceCoversThem() throws Exception {
    ledger.credit(201, new BigDecimal("1000"));
    // The 1000 credited covers 600 + 300, so both transactions go through and 100 remains.
    List<OrderTransactionDTO> transactions = billingService.makePaymentFromWallet(201, List.of(
        new OrderTransactionRequestDTO("P1", new BigDecimal("600")),
        new OrderTransactionRequestDTO("P2", new BigDecimal("300"))));

    assertEquals(2, transactions.size());
    assertEquals(100, billingService.getWalletBalance(201));
    // 101 is one more than the remaining 100, so the payment fails with PAYMENT_FAILED and the
    // balance is left untouched.
    assertEquals("PAYMENT_FAILED", assertThrows(ProcessingException.class,
        () -> billingService.makePaymentFromWallet(201,
            List.of(new OrderTransactionRequestDTO("P3", new BigDecimal("101"))))).getMessage());
    assertEquals(100, billingService.getWalletBalance(201));
  }

  @Test
  void exposureIsWhatChargedOrdersStillOweAfterWalletPayments() throws Exception {
    // E1 and E2 each owe 1000 for company EXPO; paying 400 on E1 leaves 600 + 1000 = 1600 of
    // exposure.
    billingService.upsertCharge(charge("E1", "EXPO"));
    billingService.upsertCharge(charge("E2", "EXPO"));
    ledger.credit(301, new BigDecimal("400"));
    billingService.makePaymentFromWallet(301,
        List.of(new OrderTransactionRequestDTO("E1", new BigDecimal("400"))));

    assertEquals(new BigDecimal("1600"), collectionService.getCompanyExposureAmount("EXPO"));
    // E1's due amount is its 1000 charge less the 400 paid from the wallet.
    assertEquals(new BigDecimal("600"), collectionService
        .getOrderAmountDetailByOrderBookingId(List.of("E1", "E2")).get("E1").getDueAmount());
  }
}
