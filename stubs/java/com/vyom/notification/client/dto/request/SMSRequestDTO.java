// Stand-in (stubs/) for the notification service client library.
package com.vyom.notification.client.dto.request;

import lombok.Data;

@Data
public class SMSRequestDTO {

  private String contactNumber;
  private String message;
  private String notificationType;
  private boolean shouldMask;
  private String requestingSystem;
  private Boolean marketing;
}
