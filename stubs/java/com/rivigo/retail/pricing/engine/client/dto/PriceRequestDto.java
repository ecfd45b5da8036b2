// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.dto;

import com.rivigo.retail.pricing.engine.client.enums.BusinessType;
import com.vyom.athena.base.enums.VehicleLengthEnum;
import com.vyom.athena.base.enums.VehicleTypeEnum;
import com.vyom.athena.base.enums.VehicleWeightEnum;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PriceRequestDto {

  private TransitPointDto origin;
  private TransitPointDto destination;
  private BusinessType businessType;
  private VehicleTypeEnum vehicleType;
  private VehicleLengthEnum vehicleLength;
  private VehicleWeightEnum vehicleWeight;
  private List<TransitPointDto> transitPoints;
  private Long demandUserId;
  private Long demandCompanyId;
}
