/*
 * Spring configuration giving the order-metadata backend URL and access token; both properties
 * have defaults, so either may be left unset.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class RaasOrderMetadataConfig {

  @Value("${raas.order.metadata.url:https://raas-order-metadata-backend-stg.example}")
  private String raasOrderMetaDataUrl;

  @Value("${raas.order.metadata.access.token:ACCESS_TOKEN_PLACEHOLDER}")
  private String accessToken;
}
