// Stand-in (stubs/) for the athena base library: vehicle choices by id.
package com.vyom.athena.base.enums;

import java.util.Arrays;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum VehicleLengthEnum {
  FT_14(1), FT_19(2), FT_32(3);

  private final Integer id;

  public static VehicleLengthEnum findById(Integer id) {
    return Arrays.stream(values()).filter(value -> Objects.equals(value.id, id)).findFirst()
        .orElse(null);
  }
}
