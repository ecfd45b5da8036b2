// Stand-in (stubs/) for the athena transport library: a failed request to a path.
package com.vyom.athena.transport.exception;

import lombok.Getter;

public class TransportException extends Exception {

  @Getter private final String requestPath;

  public TransportException(String requestPath, String message, TransportErrorCodes errorCode) {
    super(message);
    this.requestPath = requestPath;
  }
}
