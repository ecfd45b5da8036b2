// Stand-in support (stubs/): what every stand-in client shares. It keeps the settings it is
// registered with, logs them, and refuses calls until it is registered.
package com.vyom.athena.transport;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RegisteredClient {

  protected final Logger log = LoggerFactory.getLogger(getClass());

  private Object[] settings;

  protected void registered(Object... settings) {
    this.settings = settings;
    log.info("{} registered with {}", getClass().getSimpleName(), Arrays.toString(settings));
  }

  protected void requireRegistered() {
    if (settings == null) {
      throw new IllegalStateException(getClass().getSimpleName() + " is not registered");
    }
  }
}
