/*
 * Spring configuration for the billing backend: a URL and key from properties with defaults.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class WalletBillingConfig {

  @Value("${raas.billing.url:http://raas-billing-develop.stg.example}")
  private String url;

  @Value("${raas.billing.key:key}")
  private String key;

  /**
   * Not bound to any property; it starts as the empty string.
   */
  private String config = "";
}
