// Stand-in (stubs/) for the athena base library: vehicle choices by id.
package com.vyom.athena.base.enums;

import java.util.Arrays;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum VehicleTypeEnum {
  OPEN(1), CONTAINER(2), TRAILER(3);

  private final Integer id;

  public static VehicleTypeEnum findById(Integer id) {
    return Arrays.stream(values()).filter(value -> Objects.equals(value.id, id)).findFirst()
        .orElse(null);
  }
}
