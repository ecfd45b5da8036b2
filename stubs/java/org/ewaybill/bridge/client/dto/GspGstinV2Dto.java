// Stand-in (stubs/) for the e-way bill bridge client library.
package org.ewaybill.bridge.client.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GspGstinV2Dto extends GspGstinDto {

  private String address1;
  private String address2;
  private Double latitude;
  private Double longitude;
  private String gstinNumber;
  private String tradeName;
  private String legalName;
  private List<String> natureOfBusiness;
}
