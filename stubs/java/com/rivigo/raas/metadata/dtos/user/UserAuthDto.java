// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.user;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserAuthDto {

  private Integer id;
  private String phoneNumber;
  private Integer companyId;
  private String role;
}
