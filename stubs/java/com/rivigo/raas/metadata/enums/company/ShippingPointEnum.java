// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.enums.company;

public enum ShippingPointEnum {
  PICKUP,
  DROP
}
