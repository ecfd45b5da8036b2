// Stand-in (stubs/) for the pricing engine client library.
package com.rivigo.retail.pricing.engine.client.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HubDto {

  private String hubCode;
}
