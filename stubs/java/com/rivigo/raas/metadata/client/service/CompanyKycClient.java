// Stand-in (stubs/) for the metadata service's company KYC client, over the shared MetadataStore.
package com.rivigo.raas.metadata.client.service;

import static com.rivigo.raas.metadata.client.service.MetadataStore.answer;

import com.rivigo.raas.metadata.dtos.kyc.KycVerificationUsingDocumentsRequestDto;
import com.rivigo.raas.metadata.dtos.kyc.response.KycResponseDto;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.transport.RegisteredClient;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyKycClient extends RegisteredClient {

  @Autowired private MetadataStore store;

  public void registerWebServiceUrl(String url, String accessToken) {
    registered(url, accessToken);
  }

  public GenericResponseDto<KycResponseDto> updateKycDetailsUsingDocuments(
      Integer userId, KycVerificationUsingDocumentsRequestDto request) {
    requireRegistered();
    if (!store.users.containsKey(userId)) {
      return answer(null, "no user " + userId);
    }
    KycResponseDto kyc = new KycResponseDto(userId, request.getDocuments(), request.getDirectors());
    store.kyc.put(userId, kyc);
    return answer(kyc, null);
  }

  /** The directors are answered only when fetchDirector is set. */
  public GenericResponseDto<KycResponseDto> getKycDetails(Integer userId, boolean fetchDirector) {
    requireRegistered();
    return answer(Optional.ofNullable(store.kyc.get(userId))
        .map(kyc -> new KycResponseDto(userId, kyc.getDocuments(),
            fetchDirector ? kyc.getDirectors() : null))
        .orElse(null), "no KYC for user " + userId);
  }
}
