/*
 * Spring configuration for the pricing engine: a base URL, a username and password, and a source
 * value. All are required properties with no defaults and are exposed through Lombok getters,
 * setters and toString.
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
@Getter
@Setter
@ToString
public class PricingConfig {

    @Value("${pricing.engine.baseUrl}")
    private String baseUrl;

    @Value("${pricing.engine.username}")
    private String username;

    @Value("${pricing.engine.password}")
    private String password;

    @Value("${pricing.engine.source}")
    private String source;
}
