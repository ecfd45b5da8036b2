// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company.response;

import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.enums.company.ShippingPointEnum;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConsignorAddressResponseDetailDto {

  private Integer id;
  private Integer consignorId;
  private AddressDto address;
  private ShippingPointEnum shippingPoint;
}
