// Stand-in (stubs/) for the athena base library: vehicle choices by id.
package com.vyom.athena.base.enums;

import java.util.Arrays;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum VehicleWeightEnum {
  TON_4(1), TON_9(2), TON_16(3);

  private final Integer id;

  public static VehicleWeightEnum findById(Integer id) {
    return Arrays.stream(values()).filter(value -> Objects.equals(value.id, id)).findFirst()
        .orElse(null);
  }
}
