package com.galvivik.common.exception;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;

/**
 * Checked failure of a demand-side operation; built from a code, its message is the code's name.
 */
public class RaasDemandException extends Exception {

  public RaasDemandException(String message) {
    super(message);
  }

  public RaasDemandException(ResponseDtoCodeEnum responseDtoCode) {
    // The message is the constant's name, so callers compare against names like
    // COMMUNICATION_BREAKDOWN.
    super(responseDtoCode.name());
  }
}
