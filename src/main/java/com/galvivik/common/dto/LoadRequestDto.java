package com.galvivik.common.dto;

import com.rivigo.raas.metadata.dtos.AddressDto;

import lombok.Data;

/**
 * A load to be priced and booked: where it goes from and to, the vehicle and who books it.
 */
@Data
public class LoadRequestDto {

  /**
   * Start and end must differ; pricing a load with the same address at both ends is refused.
   */
  private AddressDto startAddress;
  private AddressDto endAddress;
  private Integer vehicleTypeId;
  private Integer vehicleLengthId;
  private Integer vehicleWeightId;
  private Integer materialTypeId;
  private Integer userId;
  private Integer companyId;
  private Integer sourceConsignorAddressId;
  private Integer destinationConsignorAddressId;
  private Long loadingTime;
}
