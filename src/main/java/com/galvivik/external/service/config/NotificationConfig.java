/*
 * Spring configuration exposing, through getters only, the notification service URL, system name
 * and access token, all read from properties with no defaults.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class NotificationConfig {

  @Value("${notification.url}")
  private String notificationUrl;

  @Value("${notification.system}")
  private String notificationSystem;

  @Value("${notification.access.token}")
  private String accessToken;

}
