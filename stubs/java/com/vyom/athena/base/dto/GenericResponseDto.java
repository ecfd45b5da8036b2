// Stand-in (stubs/) for the athena base library: a service answer, code 0 on success.
package com.vyom.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GenericResponseDto<T> {

  private Integer code;
  private String message;
  private T data;
}
