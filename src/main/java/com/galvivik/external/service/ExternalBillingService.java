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

/**
 * Wallet, charge and payment operations delegated to the billing and payment services; failures
 * surface as ProcessingException.
 */
public interface ExternalBillingService {

  Integer getWalletBalance(Integer userId) throws ProcessingException;

  BalanceDto getBulkUserWalletBalance(List<String> userIds) throws ProcessingException;

  /**
   * Two user identifiers are taken, userId and users_id; they are passed separately and need not
   * be the same value.
   */
  PaymentInitiateResultDTO addFundToWallet(Integer userId, Long amount,
      int paymentPurpose,
      String paymentMode, String remark,
      Integer users_id) throws ProcessingException;

  ChargeResponseDto upsertCharge(OrderUpdateDTO orderUpdate) throws ProcessingException;

  BankInfoResponseDto getBanks(Integer userId)
      throws ProcessingException;

  /**
   * Result is keyed by order booking id, so duplicate ids in the input collapse to one entry.
   */
  Map<String, OrderChargeDTO> getOrderChargeDetailsMap(
      List<String> orderBookingIds) throws ProcessingException;

  /**
   * Returns one transaction per processed request for the given customer's wallet.
   */
  List<OrderTransactionDTO> makePaymentFromWallet(
      Integer customerId, List<OrderTransactionRequestDTO> requestDtos) throws ProcessingException;
}
