// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.dto;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class TransitPointDto {

  private Double latitude;
  private Double longitude;
  private String address;
}
