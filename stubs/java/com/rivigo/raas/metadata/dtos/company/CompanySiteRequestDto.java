// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import lombok.Data;

@Data
public class CompanySiteRequestDto {

  private String name;
  private String address;
}
