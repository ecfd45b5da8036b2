// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.enums.company.CompanyDocumentType;

import lombok.Data;

@Data
public class DocumentAddressRequestDto {

  private CompanyDocumentType documentType;
  private AddressDto address;
}
