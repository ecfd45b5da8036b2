// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company.response;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CompanyCreateOrUpdateResponseDto {

  private Integer id;
  private String name;
  private String code;
  private BigDecimal totalExposureAmountLimit;
}
