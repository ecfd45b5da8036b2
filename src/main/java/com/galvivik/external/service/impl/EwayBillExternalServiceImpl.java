/*
 * Looks up details for a GSTIN, either from fixed mock data or from the e-way bill bridge's public
 * GSTIN API, and picks between them by the active Spring profile. getGstinInfo is the only entry
 * point. Under the local or staging profile it returns getMockGstinInfo; otherwise it builds a
 * request, calls the bridge client and passes the response details through the injected adapter. A
 * failed remote call surfaces as a ProcessingException whose message is an error-code name.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ValidationErrorCodeEnum;
import com.galvivik.common.response.dto.GstinDetailDto;
import com.galvivik.external.service.EwayBillExternalService;
import com.galvivik.external.service.mapper.GspGstinV2DtoToGstinDetailDtoAdapter;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.ewaybill.bridge.client.dto.AccountDto;
import org.ewaybill.bridge.client.dto.GspGstinV2Dto;
import org.ewaybill.bridge.client.request.GstinRequestDto;
import org.ewaybill.bridge.client.response.GspDetailResponseDto;
import org.ewaybill.bridge.client.service.EWayBridgeClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EwayBillExternalServiceImpl implements EwayBillExternalService {

  @Autowired
  private EWayBridgeClient ewayBridgeClient;

  @Autowired
  private GspGstinV2DtoToGstinDetailDtoAdapter gspGstinV2DtoToGstinDetailDtoAdapter;

  /**
   * Defaults to local when the property is absent, so a run with no profile set gets mock data.
   */
  @Value("${spring.profiles.active:local}")
  private String profile;

  // Profiles that get mock GSTIN data instead of calling the e-way bill bridge
  private List<String> runProfiles = Arrays.asList("local", "staging");

  @Override
  public GstinDetailDto getGstinInfo(String gstin) throws ProcessingException {
    // The whole property string is compared, so the mock is chosen only when the value is exactly
    // local or staging.
    if(runProfiles.contains(profile)) {
      return getMockGstinInfo(gstin);
    }else {
      GstinRequestDto gstinRequestDto = new GstinRequestDto();
      gstinRequestDto.setAccount(new AccountDto());
      gstinRequestDto.setGstin(gstin);
      // Each call gets a fresh random UUID as its client transaction reference, so no two requests
      // share one.
      gstinRequestDto.setClientTransactionRef(UUID.randomUUID().toString());

      GspDetailResponseDto<GspGstinV2Dto> gstinDetail;
      try {
        gstinDetail = ewayBridgeClient.getGstinDetailFromPublicApi(gstinRequestDto);
      } catch (Exception e) {
        // The message is the enum constant's name, and the caught exception is not attached as the
        // cause.
        throw new ProcessingException(ValidationErrorCodeEnum.COULD_NOT_RETRIEVE_GSTIN_DETAILS_FOR_THE_GIVEN_GSTIN_NUMBER.name());
      }

      // A null response maps to null details, so the adapter receives null instead of this line
      // failing with a null pointer.
      return gspGstinV2DtoToGstinDetailDtoAdapter.from(
              Optional.ofNullable(gstinDetail).map(GspDetailResponseDto::getDetails).orElse(null)
      );
    }
  }

  /**
   * Every field is a constant except the GSTIN, which is echoed back from the argument.
   */
  private GstinDetailDto getMockGstinInfo(String gstin) {
    var gstinDetailDto = new GstinDetailDto();
    gstinDetailDto.setName("Test Transporter");
    gstinDetailDto.setAddressLine1("Building A");
    gstinDetailDto.setAddressLine2("Example Road");
    gstinDetailDto.setGstin(gstin);
    gstinDetailDto.setPinCode(122003);
    gstinDetailDto.setState("HARYANA");
    gstinDetailDto.setStateCode("HR");
    gstinDetailDto.setLatitude(23.1920132);
    gstinDetailDto.setLongitude(72.6343352);
    gstinDetailDto.setNatureOfBusiness(Arrays.asList("Service Provision"));

    return gstinDetailDto;
  }
}
