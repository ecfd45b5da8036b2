/*
 * Spring configuration giving the metadata backend URL and access token; both properties have
 * defaults, so either may be left unset.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class RaasMetadataConfig {

  @Value("${raas.metadata.url:https://raas-metadata-backend-stg.example}")
  private String raasMetaDataUrl;

  @Value("${raas.metadata.access.token:ACCESS_TOKEN_PLACEHOLDER}")
  private String accessToken;
}
