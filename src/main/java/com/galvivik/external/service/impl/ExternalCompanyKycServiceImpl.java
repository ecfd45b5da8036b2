/*
 * Fetches and updates a user's company KYC details through CompanyKycClient, and returns the
 * response data only when the response code equals SUCCESS. Both methods follow the same pattern,
 * and every failure reaches the caller as a ProcessingException named by a ResponseDtoCodeEnum
 * constant.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.external.service.ExternalCompanyKycService;
import com.rivigo.raas.metadata.client.service.CompanyKycClient;
import com.rivigo.raas.metadata.dtos.kyc.KycVerificationUsingDocumentsRequestDto;
import com.rivigo.raas.metadata.dtos.kyc.response.KycResponseDto;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExternalCompanyKycServiceImpl implements ExternalCompanyKycService {

    private static final Logger log = LoggerFactory.getLogger(ExternalCompanyKycServiceImpl.class);

    @Autowired
    private CompanyKycClient companyKycClient;

    /**
     * Response code that marks a successful KYC call; it is compared with equals, so a null code
     * counts as failure.
     */
    private static final Integer SUCCESS = 0;


    @Override
    public KycResponseDto updateKycDetails(Integer userId, KycVerificationUsingDocumentsRequestDto requestDto) throws ProcessingException {
        try {
            GenericResponseDto<KycResponseDto> response = companyKycClient.updateKycDetailsUsingDocuments(userId, requestDto);
            // This throw sits inside the try, so the catch replaces it and the caller sees
            // UNABLE_TO_ADD_KYC_DETAILS rather than the response message. A null response ends in
            // the same catch.
            if(!SUCCESS.equals(response.getCode())) {
              throw new ProcessingException(response.getMessage());
            }
            return response.getData();
        } catch (Exception ex) {
            throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_ADD_KYC_DETAILS.name());
        }
    }

    @Override
    public KycResponseDto getKycDetails(Integer userId, boolean fetchDirector) throws ProcessingException {
        try {
            GenericResponseDto<KycResponseDto> response = companyKycClient.getKycDetails(userId, fetchDirector);
            // Likewise, a non-success code or a null response reaches the caller only as
            // UNABLE_TO_FETCH_KYC_DETAILS, with the response message dropped.
            if(!SUCCESS.equals(response.getCode())) {
                throw new ProcessingException(response.getMessage());
            }
            return response.getData();
        } catch (Exception ex) {
            throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_FETCH_KYC_DETAILS.name());
        }
    }
}
