/*
 * Contract for sending SMS, either from a message template filled with parameters in a given
 * language or as raw text. The blocking methods return a boolean and declare TransportException.
 * The async variants return a CompletableFuture or nothing and declare no checked exception.
 */
package com.galvivik.external.service;

import com.galvivik.common.demand.enums.MessageTemplateEnum;
import com.vyom.athena.base.exception.TransportException;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface ExternalSmsSenderService {

  boolean sendTemplateSms(
      String phoneNumber, MessageTemplateEnum messageTemplate, Map<String, Object> params,
      String templateLanguage) throws TransportException;

  /**
   * Same as the overload above, with an explicit template version.
   */
  boolean sendTemplateSms(
      String phoneNumber, MessageTemplateEnum messageTemplate, int version,
      Map<String, Object> params, String templateLanguage) throws TransportException;

  /**
   * The async template send omits the version parameter, matching the first blocking overload.
   */
  CompletableFuture<Boolean> sendAsyncTemplateSms(
      String phoneNumber, MessageTemplateEnum messageTemplate, Map<String, Object> params,
      String templateLanguage);

  /**
   * Deprecated, as is sendAsyncSms below; the template methods are the non-deprecated way to send.
   */
  @Deprecated
  boolean sendSms(String phoneNumber, String message, String notificationType, Boolean isMarketingText)
      throws TransportException;

  @Deprecated
  void sendAsyncSms(String phoneNumber, String message, String notificationType, Boolean isMarketingText);
}
