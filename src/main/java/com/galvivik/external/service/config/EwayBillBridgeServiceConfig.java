/*
 * Spring configuration holding the client id, client key and URL of the e-way bill bridge service,
 * injected from properties.
 */
package com.galvivik.external.service.config;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class EwayBillBridgeServiceConfig {

  /**
   * These properties have no defaults after a colon, so an unset property fails placeholder
   * resolution at startup. The fields are public and also have Lombok setters.
   */
  @Value("${ewaybill.bridge.service.client.id}")
  public String clientId;

  @Value("${ewaybill.bridge.service.client.key}")
  public String clientKey;

  @Value("${ewaybill.bridge.service.url}")
  public String url;
}
