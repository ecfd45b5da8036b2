// Stand-in (stubs/) for the notification service's SMS gateway, which can't be had here: it logs
// each message and answers a new reference number; nothing registers it.
package com.vyom.notification.client;

import com.vyom.athena.base.exception.TransportException;
import com.vyom.notification.client.dto.request.SmsTemplateRequestDto;
import com.vyom.notification.client.dto.response.SMSResponseDTO;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TemplateSmsNotificationClientService {

  private static final Logger log =
      LoggerFactory.getLogger(TemplateSmsNotificationClientService.class);

  private final AtomicLong refNums = new AtomicLong();

  public SMSResponseDTO sendSMS(SmsTemplateRequestDto request) throws TransportException {
    return send(request.getContactNumber(), request.getTemplateEnum() + " v"
        + request.getTemplateVersion() + " " + request.getTemplateParams());
  }

  /** Code 0 and a new reference number, or code 400 for a blank number. */
  SMSResponseDTO send(String contactNumber, String text) {
    if (StringUtils.isBlank(contactNumber)) {
      return new SMSResponseDTO(400, null);
    }
    String refNum = "SMS" + refNums.incrementAndGet();
    log.info("SMS {} to {}: {}", refNum, contactNumber, text);
    return new SMSResponseDTO(0, refNum);
  }
}
