// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.enums;

/** Which orders a feed holds, by their status. */
public enum OrderFeedType {
  ACTIVE,
  CANCELLED
}
