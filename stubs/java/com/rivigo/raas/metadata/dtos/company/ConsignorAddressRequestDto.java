// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.company;

import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.enums.company.ShippingPointEnum;

import lombok.Data;

@Data
public class ConsignorAddressRequestDto {

  private AddressDto address;
  private ShippingPointEnum shippingPoint;
}
