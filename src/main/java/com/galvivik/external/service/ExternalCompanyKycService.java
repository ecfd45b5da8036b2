/*
 * Contract for writing and reading a user's company KYC record; both calls return a KycResponseDto
 * and may throw ProcessingException.
 */
package com.galvivik.external.service;

import com.rivigo.raas.metadata.dtos.kyc.KycVerificationUsingDocumentsRequestDto;
import com.rivigo.raas.metadata.dtos.kyc.response.KycResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

public interface ExternalCompanyKycService {

  KycResponseDto updateKycDetails(Integer userId, KycVerificationUsingDocumentsRequestDto request)throws ProcessingException ;

  /**
   * The fetchDirector flag is the only input besides the user id.
   */
  KycResponseDto getKycDetails(Integer userId,boolean fetchDirector) throws ProcessingException;
}
