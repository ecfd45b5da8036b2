/*
 * Spring configuration holding the address service URL. It is a required property with no default,
 * and the field is public with a Lombok getter and setter too.
 */
package com.galvivik.external.service.config;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * @Description: Vyom Address service
 */

@Configuration
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Getter
@Setter
public class VyomAddressServiceConfig {

  @Value("${vyom.address.service.url}")
  public String vyomAddressServiceUrl;
}
