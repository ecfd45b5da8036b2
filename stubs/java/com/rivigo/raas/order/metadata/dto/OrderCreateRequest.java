// Stand-in (stubs/) for the order metadata service client library.
package com.rivigo.raas.order.metadata.dto;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class OrderCreateRequest {

  private Integer numberOfTrucks;
  private Integer companyId;
  private Integer userId;
  private Integer sourceConsignorAddressId;
  private Integer destinationConsignorAddressId;
  private String sourceConsignorLaneCode;
  private String destinationConsignorLaneCode;
  private Integer vehicleTypeId;
  private Integer vehicleLengthId;
  private Integer vehicleWeightId;
  private Integer materialTypeId;
  private Long loadingTime;
  private BigDecimal basePrice;
  private String pricingRefNo;
}
