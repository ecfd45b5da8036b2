// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AddressDto {

  private String address;
  private Double latitude;
  private Double longitude;
}
