// Stand-in (stubs/) for the notification service client library.
package com.vyom.notification.client.dto.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GooglePlaceResponseDto {

  private int code;
  private String formattedAddress;
}
