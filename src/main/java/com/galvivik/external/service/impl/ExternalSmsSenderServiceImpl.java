/*
 * Sends SMS through two notification clients: template messages named by a MessageTemplateEnum,
 * and deprecated free-text messages. Template sending checks the template's enabled flag first. A
 * disabled template returns false without contacting the service; otherwise an
 * SmsTemplateRequestDto tagged with RequestSourceEnum.DEMAND is sent. The async variants wrap the
 * synchronous ones, sendAsyncTemplateSms through Spring's @Async executor and sendAsyncSms through
 * AsyncService. A send reports true only when a response came back with code 0.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.MessageTemplateEnum;
import com.galvivik.external.service.ExternalSmsSenderService;
import com.galvivik.external.service.config.NotificationConfig;
import com.vyom.athena.base.async.AsyncService;
import com.vyom.athena.base.enums.RequestSourceEnum;
import com.vyom.athena.base.exception.TransportException;
import com.vyom.notification.client.SMSNotificationClientService;
import com.vyom.notification.client.TemplateSmsNotificationClientService;
import com.vyom.notification.client.dto.request.SMSRequestDTO;
import com.vyom.notification.client.dto.request.SmsTemplateRequestDto;
import com.vyom.notification.client.dto.response.SMSResponseDTO;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class ExternalSmsSenderServiceImpl implements ExternalSmsSenderService {

  private static final Logger log = LoggerFactory.getLogger(ExternalSmsSenderServiceImpl.class);

  @Autowired private NotificationConfig notificationConfig;

  @Autowired private SMSNotificationClientService smsNotificationClientService;

  @Autowired private TemplateSmsNotificationClientService templateSmsNotificationClientService;

  @Autowired private AsyncService asyncService;

  @Override
  public boolean sendTemplateSms(
      String phoneNumber,
      MessageTemplateEnum messageTemplateEnum,
      Map<String, Object> params,
      String language)
      throws TransportException {
    // Uses the template's own getSmsVersion(); callers that need a specific version call the
    // overload below.
    return sendTemplateSms(
        phoneNumber, messageTemplateEnum, messageTemplateEnum.getSmsVersion(), params, language);
  }

  @Override
  public boolean sendTemplateSms(
      String phoneNumber,
      MessageTemplateEnum messageTemplateEnum,
      int version,
      Map<String, Object> params,
      String language)
      throws TransportException {
    // A disabled template stops here, with an info log and no request sent.
    if (!messageTemplateEnum.isEnabled()) {
      log.info(messageTemplateEnum.name() + " Sms is disabled");
      return false;
    }
    SmsTemplateRequestDto smsTemplateRequestDto = new SmsTemplateRequestDto();
    smsTemplateRequestDto.setContactNumber(phoneNumber);
    smsTemplateRequestDto.setLanguage(language);
    smsTemplateRequestDto.setTemplateEnum(messageTemplateEnum.name());
    smsTemplateRequestDto.setTemplateParams(params);
    smsTemplateRequestDto.setTemplateVersion(version);
    // The requesting system is fixed to DEMAND here, whereas sendSms takes it from
    // NotificationConfig.
    smsTemplateRequestDto.setRequestingSystem(RequestSourceEnum.DEMAND);
    SMSResponseDTO smsResponseDTO = templateSmsNotificationClientService.sendSMS(smsTemplateRequestDto);
    log.info("SMSResponseDTO {} for MessageTemplateEnum {}", smsResponseDTO, messageTemplateEnum);
    // A null response and any non-zero code both count as failure; a TransportException from the
    // client goes to the caller instead.
    return smsResponseDTO != null && smsResponseDTO.getCode() == 0;
  }

  @Override
  @Async("shortLivedThreadPool")
  public CompletableFuture<Boolean> sendAsyncTemplateSms(
      String phoneNumber,
      MessageTemplateEnum messageTemplateEnum,
      Map<String, Object> params,
      String language) {
    if (!messageTemplateEnum.isEnabled()) {
      log.info(messageTemplateEnum.name() + " Sms is disabled");
      return CompletableFuture.completedFuture(Boolean.FALSE);
    }

    try {
      return CompletableFuture.completedFuture(
          this.sendTemplateSms(phoneNumber, messageTemplateEnum, params, language));
    } catch (TransportException e) {
      return CompletableFuture.completedFuture(Boolean.FALSE);
    }
  }

  @Override
  @Deprecated
  public void sendAsyncSms(String number, String text, String notificationType,
          Boolean isMarketingText) {
    // Fire-and-forget: the caller gets no result, and a TransportException is only logged at error
    // level inside the task.
    this.asyncService.doAsync(
        () -> {
          try {
            this.sendSms(number, text, notificationType, isMarketingText);
          } catch (TransportException e) {
            log.error("Error during sending sms", e);
          }
        });
  }

  @Override
  @Deprecated
  public boolean sendSms(
      String number, String text, String notificationType, Boolean isMarketingText)
      throws TransportException {
    SMSRequestDTO smsRequest = new SMSRequestDTO();
    smsRequest.setContactNumber(number);
    smsRequest.setMessage(text);
    smsRequest.setNotificationType(notificationType);
    // Free-text messages are always flagged for masking, and the requesting system comes from
    // configuration rather than a fixed value.
    smsRequest.setShouldMask(true);
    smsRequest.setRequestingSystem(notificationConfig.getNotificationSystem());
    smsRequest.setMarketing(isMarketingText);
    SMSResponseDTO response = smsNotificationClientService.sendSMS(smsRequest);
    // An empty reference number is only logged; the return value still depends on the response
    // code alone.
    if (response != null && StringUtils.isEmpty(response.getRefNum())) {
      log.info("Request was not saved");
    }
    return response != null && response.getCode() == 0;
  }
}
