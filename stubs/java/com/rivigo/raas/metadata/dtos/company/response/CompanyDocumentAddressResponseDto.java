// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company.response;

import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.enums.company.CompanyDocumentType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CompanyDocumentAddressResponseDto {

  private Integer companyId;
  private CompanyDocumentType documentType;
  private AddressDto address;
}
