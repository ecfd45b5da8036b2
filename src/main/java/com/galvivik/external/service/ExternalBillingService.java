/*
 * Declares the billing and payment operations the application calls. These cover wallet balances
 * for one user or many, topping up a wallet, upserting order charges, listing a user's banks,
 * reading charges for a batch of orders, and paying from a wallet. Every method declares
 * ProcessingException, so each caller must catch or propagate it.
 */
package com.galvivik.external.service;

import com.galvivik.common.dto.ChargeResponseDto;
import com.rivigo.raas.billing.dto.OrderTransactionDTO;
import com.rivigo.raas.billing.dto.OrderTransactionRequestDTO;
import com.rivigo.raas.billing.dto.OrderUpdateDTO;
import com.rivigo.raas.billing.dto.PaymentInitiateResultDTO;
import com.rivigo.raas.billing.dto.response.OrderChargeDTO;
import com.rivigo.vyom.payment.client.dto.response.BalanceDto;
import com.rivigo.vyom.payment.client.dto.response.BankInfoResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;
import java.util.Map;

public interface ExternalBillingService {

  /**
   * A single balance comes back as an Integer keyed by an Integer user id, while the bulk variant
   * below takes user ids as strings and returns a BalanceDto.
   */
  Integer getWalletBalance(Integer userId) throws ProcessingException;

  BalanceDto getBulkUserWalletBalance(List<String> userIds) throws ProcessingException;

  /**
   * type is a plain int, so no enum limits its values at compile time; the amount is an Integer
   * like the balance above.
   */
  PaymentInitiateResultDTO addFundToWallet(Integer userId, Long bankId,
      int type,
      String phoneNumber, String emailId,
      Integer amount) throws ProcessingException;

  ChargeResponseDto upsertCharge(OrderUpdateDTO orderUpdate) throws ProcessingException;

  BankInfoResponseDto getBanks(Integer userId)
      throws ProcessingException;

  /**
   * The result map has String keys, the same type as the order booking ids passed in.
   */
  Map<String, OrderChargeDTO> getOrderChargeDetailsMap(
      List<String> orderBookingIds) throws ProcessingException;

  /**
   * Returns one transaction per processed request for the given user's wallet.
   */
  List<OrderTransactionDTO> makePaymentFromWallet(
      Integer userId, List<OrderTransactionRequestDTO> requestDTOs) throws ProcessingException;
}
