// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.user;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CompanyUserDto {

  private Integer id;
  private String name;
  private String phoneNumber;
  private Integer companyId;
  private String role;
  private Integer siteId;
}
