/*
 * Wraps the billing, order-charge and payment service clients behind ExternalBillingService, and
 * turns each remote failure into a ProcessingException whose message is a ResponseDtoCodeEnum
 * name. Each public method makes one client call inside a try block. Wallet top-ups and wallet
 * payments first build a request DTO through convert or create, and charge results pass through
 * private convert overloads that handle null responses. The bulk-balance and bank-list calls also
 * reject any response whose code is not 0, and the class holds no state beyond its injected
 * clients.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.common.dto.ChargeResponseDto;
import com.galvivik.external.service.ExternalBillingService;
import com.rivigo.raas.billing.client.service.OrderChargeServiceClient;
import com.rivigo.raas.billing.client.service.WalletBillingServiceClient;
import com.rivigo.raas.billing.dto.OrderTransactionDTO;
import com.rivigo.raas.billing.dto.OrderTransactionRequestDTO;
import com.rivigo.raas.billing.dto.OrderTransactionUserRequestDTO;
import com.rivigo.raas.billing.dto.OrderUpdateDTO;
import com.rivigo.raas.billing.dto.PaymentInitiateResultDTO;
import com.rivigo.raas.billing.dto.WalletPaymentInitiateDTO;
import com.rivigo.raas.billing.dto.response.OrderChargeDTO;
import com.rivigo.vyom.payment.client.dto.response.BalanceDto;
import com.rivigo.vyom.payment.client.dto.response.BankInfoResponseDto;
import com.rivigo.vyom.payment.client.service.GetPaymentServiceClient;
import com.rivigo.vyom.payment.client.service.WalletPaymentServiceClient;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExternalBillingServiceImpl implements ExternalBillingService {

    private static final Logger log = LoggerFactory.getLogger(ExternalBillingServiceImpl.class);

    @Autowired
    private WalletBillingServiceClient walletBillingServiceClient;

    @Autowired
    private OrderChargeServiceClient orderChargeServiceClient;

    @Autowired
    private GetPaymentServiceClient paymentServiceClient;

    @Autowired
    private WalletPaymentServiceClient walletPaymentServiceClient;

    @Override
    public Integer getWalletBalance(Integer userId) throws ProcessingException {
        try {
            // The user id is sent as a string. A null userId fails inside the try and is reported
            // as WALLET_BALANCE_FETCH_FAILED with the cause attached.
            return walletBillingServiceClient.getBalance(userId.toString()).getBalance();
        } catch (Exception e) {
            throw new ProcessingException(ResponseDtoCodeEnum.WALLET_BALANCE_FETCH_FAILED.name(), e);
        }
    }

    @Override
    public BalanceDto getBulkUserWalletBalance(List<String> userIds) throws ProcessingException {
        BalanceDto balanceDto;
        try {
            balanceDto = walletPaymentServiceClient.getWalletBalanceSum(userIds);
        }catch (Exception ex){
            throw new ProcessingException(ResponseDtoCodeEnum.INTERNAL_SERVICE_DOWN.name());
        }
        // A reply is accepted only when it is present and has code 0; any other code is handled
        // the same way as a failed call.
        if(balanceDto == null || balanceDto.getCode()!=0){
            throw new ProcessingException(ResponseDtoCodeEnum.INTERNAL_SERVICE_DOWN.name());
        }
        return balanceDto;
    }

  @Override
  public PaymentInitiateResultDTO addFundToWallet(
      Integer userId,
      Long bankId,
      int type,
      String phoneNumber,
      String emailId,
      Integer amount)
      throws ProcessingException {

    try {
      // Any failure here, including one while building the request, is reported under
      // WALLET_BALANCE_FETCH_FAILED with the cause attached.
      return walletBillingServiceClient.addFundToWallet(
          convert(userId, bankId, type, phoneNumber, emailId, amount));
    } catch (Exception ex) {

      throw new ProcessingException(ResponseDtoCodeEnum.WALLET_BALANCE_FETCH_FAILED.name(), ex);
    }
  }

  /**
   * This is the public overload of convert. The same amount fills both amount and totalAmount, so
   * a top-up of 500 builds a request with amount 500 and totalAmount 500.
   */
  public WalletPaymentInitiateDTO convert(
      Integer userId,
      Long bankId,
      int type,
      String phoneNumber,
      String emailId,
      Integer amount) {

    return WalletPaymentInitiateDTO.builder()
        .userId(userId)
        .bankId(bankId)
        .amount(amount)
        .type(type)
        .phoneNumber(phoneNumber)
        .emailId(emailId)
        .clientTransactionId("")
        .totalAmount(amount)
        .build();
  }

    @Override
    public ChargeResponseDto upsertCharge(OrderUpdateDTO orderUpdateDTO) throws ProcessingException {
        try {
            return convert(orderChargeServiceClient.updateCharges(orderUpdateDTO));
        } catch (Exception ex) {
            // The order code and stack trace are logged here because the rethrown exception
            // carries only the code name, not the cause.
            log.error("Error occurred while upsert charges for order {} and exception is", orderUpdateDTO.getOrderCode(), ex);
            throw new ProcessingException(ResponseDtoCodeEnum.INTERNAL_SERVICE_DOWN.name());
        }
    }

    /**
     * Maps the order code to orderBookingId. A null charge result gives an empty ChargeResponseDto
     * from the no-argument constructor instead of null.
     */
    private ChargeResponseDto convert(OrderChargeDTO orderChargeDTO) {
        if (orderChargeDTO != null) {
            return ChargeResponseDto.builder()
                    .orderBookingId(orderChargeDTO.getOrderCode())
                    .charges(orderChargeDTO.getCharges())
                    .companyCode(orderChargeDTO.getCompanyCode())
                    .totalCharge(orderChargeDTO.getTotalCharge())
                    .build();
        }
        return new ChargeResponseDto();
    }

    @Override
    public BankInfoResponseDto getBanks(Integer userId) throws ProcessingException {
        BankInfoResponseDto responseDto;
        try {
            responseDto = paymentServiceClient.getbanksInfo(userId);
        } catch (Exception ex) {
            throw new ProcessingException(ResponseDtoCodeEnum.INTERNAL_SERVICE_DOWN.name());
        }
        // Same acceptance rule as the bulk balance: the response must be non-null and have code 0.
        if (responseDto == null || responseDto.getCode() != 0) {
            log.error("Unable to fetch bank list, ");
            throw new ProcessingException(ResponseDtoCodeEnum.INTERNAL_SERVICE_DOWN.name());
        }
        return responseDto;
    }

    @Override
    public Map<String, OrderChargeDTO> getOrderChargeDetailsMap(List<String> orderBookingIds) throws ProcessingException {
        try {
            // Any exception from the client or from building the map, including a duplicate-key
            // error, becomes ORDER_CHARGE_FETCH_FAILED with the cause attached.
            return convert(orderChargeServiceClient.getOrder(orderBookingIds));
        } catch (Exception ex) {
            throw new ProcessingException(ResponseDtoCodeEnum.ORDER_CHARGE_FETCH_FAILED.name(), ex);
        }
    }

    @Override
    public List<OrderTransactionDTO> makePaymentFromWallet(Integer userId, List<OrderTransactionRequestDTO> requestDTOs) throws ProcessingException {
        try {
            // All the transactions go to the client in one request, tied to the single user.
            return walletBillingServiceClient.requestTransaction(create(userId, requestDTOs));
        } catch (Exception ex) {
            throw new ProcessingException(ResponseDtoCodeEnum.PAYMENT_FAILED.name(), ex);
        }
    }

    private OrderTransactionUserRequestDTO create(Integer userId, List<OrderTransactionRequestDTO> requestDTOs) {
        return OrderTransactionUserRequestDTO.builder()
                .userId(userId)
                .transactions(requestDTOs)
                .build();
    }

    /**
     * Keys each charge by its order code, so charges for orders A and B give {A: chargeA, B:
     * chargeB}. Two entries with the same code make Collectors.toMap throw IllegalStateException,
     * and a null list gives an empty HashMap.
     */
    private Map<String, OrderChargeDTO> convert(List<OrderChargeDTO> orderChargeDTOS) {
        if (orderChargeDTOS != null) {
            return orderChargeDTOS.stream().collect(Collectors.toMap(OrderChargeDTO::getOrderCode, Function.identity()));
        }
        return new HashMap<>();
    }

}
