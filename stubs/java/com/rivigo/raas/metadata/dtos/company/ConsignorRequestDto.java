// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import lombok.Data;

@Data
public class ConsignorRequestDto {

  private String name;
}
