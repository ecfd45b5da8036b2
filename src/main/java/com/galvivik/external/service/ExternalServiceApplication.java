package com.galvivik.external.service;

import java.util.concurrent.Executor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * Starts the external-services module; the client packages are scanned so that their beans are
 * there for StartupService to register.
 */
@EnableAsync
@SpringBootApplication(
    scanBasePackages = {"com.galvivik", "com.rivigo", "com.vyom", "org.ewaybill"})
public class ExternalServiceApplication {

  public static void main(String[] args) {
    SpringApplication.run(ExternalServiceApplication.class, args);
  }

  // Async sends are expected to run here; tests find the short-lived- prefix in log lines, so keep
  // it.
  @Bean("shortLivedThreadPool")
  public Executor shortLivedThreadPool() {
    // Spring's defaults give one core thread and an unbounded queue, so tasks run one at a time.
    ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
    executor.setThreadNamePrefix("short-lived-");
    return executor;
  }
}
