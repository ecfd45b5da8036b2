// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.user;

import lombok.Data;

@Data
public class AddUserAdminDto {

  private String name;
  private String phoneNumber;
  private String role;
  private Integer siteId;
}
