// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.kyc.response;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class KycResponseDto {

  private Integer userId;
  private Map<String, String> documents;
  private List<String> directors;
}
