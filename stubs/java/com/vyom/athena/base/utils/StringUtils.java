// Stand-in (stubs/) for the athena base library's string helpers.
package com.vyom.athena.base.utils;

public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }
}
