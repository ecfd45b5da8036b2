// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.enums.company;

public enum CompanyDocumentType {
  INVOICE,
  DELIVERY_CHALLAN
}
