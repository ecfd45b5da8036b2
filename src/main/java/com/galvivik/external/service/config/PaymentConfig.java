/*
 * Spring configuration for the payment service client: base URL, demand client password and
 * secret, and a config name, exposed through getters.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class PaymentConfig {

  /**
   * baseUrl for payment service
   */
  @Value("${payments.service.baseUrl:http://payments-stg.example}")
  private String paymentServiceBaseUrl;

  /**
   * Each property here has a fallback after the colon, so an unset property yields that default
   * instead of a startup failure.
   */
  @Value("${payment.client.demand.password:PASSWORD_PLACEHOLDER}")
  private String demandClientPassword;

  @Value("${payment.client.demand.secretkey:SECRET_KEY_PLACEHOLDER}")
  private String demandClientSecret;

  /**
   * Defaults to api.wallet when the property is unset.
   */
  @Value("${payment.config.name:api.wallet}")
  private String configName;

}
