// Stand-in (stubs/) for the athena transport library: a failed request to a path.
package com.vyom.athena.transport.exception;

import lombok.Getter;

@Getter
public class TransportException extends Exception {

  private final String requestPath;
  private final TransportErrorCodes errorCode;

  public TransportException(String requestPath, String message, TransportErrorCodes errorCode) {
    super(message);
    this.requestPath = requestPath;
    this.errorCode = errorCode;
  }
}
