/*
 * Spring configuration for the collections backend: a URL and key from properties with defaults,
 * plus a config name.
 */
package com.galvivik.external.service.config;

import lombok.Getter;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Getter
public class RaasOrderCollectionConfig {

  @Value("${raas.collection.url:http://collections-raas.stg.example}")
  private String url;

  @Value("${raas.collection.key:key}")
  private String key;

  /**
   * Not bound to any property; it starts as the empty string and has no setter.
   */
  private String configName = "";
}
