package com.galvivik.common.demand.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Validation failures with the error text that is handed to ValidationException.
 */
@Getter
@AllArgsConstructor
public enum ValidationErrorCodeEnum {
  /**
   * Tests expect the constant's name, not this text, as the ProcessingException message.
   */
  COULD_NOT_RETRIEVE_GSTIN_DETAILS_FOR_THE_GIVEN_GSTIN_NUMBER(
      "Could not retrieve GSTIN details for the given GSTIN number"),
  INVALID_GOOGLE_ADDRESS("Invalid Google address");

  /**
   * Used as the exception message, so tests compare messages against this text.
   */
  private final String validationError;
}
