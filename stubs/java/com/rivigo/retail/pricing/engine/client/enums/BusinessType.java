// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.enums;

public enum BusinessType {
  INDUSTRIAL
}
