// Stand-in (stubs/) for the metadata service client library.
package com.rivigo.raas.metadata.dtos.kyc;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class KycVerificationUsingDocumentsRequestDto {

  private Map<String, String> documents;
  private List<String> directors;
}
