// Stand-in (stubs/) for the athena base library: input that failed validation.
package com.vyom.athena.base.exception;

public class ValidationException extends Exception {

  public ValidationException(String validationError) {
    super(validationError);
  }
}
