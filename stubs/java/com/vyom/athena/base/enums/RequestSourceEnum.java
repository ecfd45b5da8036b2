// Stand-in (stubs/) for the athena base library: the system a request comes from.
package com.vyom.athena.base.enums;

public enum RequestSourceEnum {
  DEMAND
}
