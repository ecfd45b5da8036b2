// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConsignorDetailResponseDto {

  private Integer id;
  private Integer companyId;
  private String name;
}
