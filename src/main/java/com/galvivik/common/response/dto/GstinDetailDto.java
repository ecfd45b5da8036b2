package com.galvivik.common.response.dto;

import java.util.List;

import lombok.Data;

/**
 * GST registration of one party: name, address lines, pin code, state with its code and location.
 */
@Data
public class GstinDetailDto {

  private String name;
  private String addressLine1;
  private String addressLine2;
  private String gstin;
  private Integer pinCode;
  private String state;
  /**
   * Null when the state is missing or its name matches no IndianStateEnum constant.
   */
  private String stateCode;
  private String place;
  private Double latitude;
  private Double longitude;
  private List<String> natureOfBusiness;
}
