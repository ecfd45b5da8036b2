// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CompanyRequestDto {

  private String name;
  private String code;
  private BigDecimal totalExposureAmountLimit;
}
