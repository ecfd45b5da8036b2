// Stand-in (stubs/) for the e-way bill bridge client library.
package org.ewaybill.bridge.client.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GspDetailResponseDto<T> {

  private T details;
}
