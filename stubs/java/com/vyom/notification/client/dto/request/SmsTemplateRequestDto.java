// Stand-in (stubs/) for the notification service client library.
package com.vyom.notification.client.dto.request;

import com.vyom.athena.base.enums.RequestSourceEnum;

import java.util.Map;

import lombok.Data;

@Data
public class SmsTemplateRequestDto {

  private String contactNumber;
  private String language;
  private String templateEnum;
  private Map<String, Object> templateParams;
  private int templateVersion;
  private RequestSourceEnum requestingSystem;
}
