// Stand-in (stubs/) for the athena base library: a remote call that could not be made.
package com.vyom.athena.base.exception;

public class TransportException extends Exception {

  public TransportException(String message) {
    super(message);
  }
}
