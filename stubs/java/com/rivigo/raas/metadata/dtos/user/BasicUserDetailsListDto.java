// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.user;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BasicUserDetailsListDto {

  private List<CompanyUserDto> users;
}
