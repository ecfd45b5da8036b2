// Stand-in (stubs/) for the notification service's plain-text SMS client, sending through the
// template stand-in's gateway.
package com.vyom.notification.client;

import com.vyom.athena.base.enums.RequestSourceEnum;
import com.vyom.athena.base.exception.TransportException;
import com.vyom.athena.transport.RegisteredClient;
import com.vyom.notification.client.dto.request.SMSRequestDTO;
import com.vyom.notification.client.dto.response.SMSResponseDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SMSNotificationClientService extends RegisteredClient {

  @Autowired private TemplateSmsNotificationClientService gateway;

  public void registerWebServiceUrl(String url, RequestSourceEnum source, String accessToken) {
    registered(url, source, accessToken);
  }

  public SMSResponseDTO sendSMS(SMSRequestDTO request) throws TransportException {
    requireRegistered();
    return gateway.send(request.getContactNumber(), request.getMessage());
  }
}
