package com.galvivik.common.demand.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * SMS templates with the template version sent by default and whether sending is switched on.
 */
@Getter
@AllArgsConstructor
public enum MessageTemplateEnum {
  ORDER_CONFIRMATION(2, true),
  PAYMENT_REMINDER(1, false);

  /**
   * Version sent when the caller gives none; a call may pass another version instead.
   */
  private final int smsVersion;
  /**
   * When false, sends of this template return false and send nothing.
   */
  private final boolean enabled;
}
