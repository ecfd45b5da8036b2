// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UsersWithSiteDetailListResponseDto {

  private Integer siteId;
  private List<CompanyUserDto> users;
}
