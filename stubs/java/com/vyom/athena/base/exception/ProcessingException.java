// Stand-in (stubs/) for the athena base library: a failed operation.
package com.vyom.athena.base.exception;

public class ProcessingException extends Exception {

  public ProcessingException(String message) {
    super(message);
  }

  public ProcessingException(String message, Throwable cause) {
    super(message, cause);
  }
}
