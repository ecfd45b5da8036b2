// Stand-in (stubs/) for the e-way bill bridge client library.
package org.ewaybill.bridge.client.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GspGstinDto {

  private String address;
  private String name;
  private String pinCode;
  private String state;
}
