// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SectionPriceDto {

  private int sectionNumber;
  private HubDto startHub;
  private HubDto endHub;
}
