/*
 * Converts a GSTIN lookup result into the program's GSTIN detail DTO, returning null for null or
 * empty input, splitting the address around the pin code, and normalising name, pin code and
 * state.
 */
package com.galvivik.external.service.mapper;

import com.galvivik.common.enums.IndianStateEnum;
import com.galvivik.common.response.dto.GstinDetailDto;
import com.vyom.athena.adapter.AbstractDataAdapter;
import com.vyom.athena.base.utils.StringUtils;

import java.util.stream.Stream;

import org.ewaybill.bridge.client.dto.GspGstinDto;
import org.ewaybill.bridge.client.dto.GspGstinV2Dto;
import org.springframework.stereotype.Service;

@Service
public class GspGstinV2DtoToGstinDetailDtoAdapter
    extends AbstractDataAdapter<GspGstinV2Dto, GstinDetailDto> {

  @Override
  public GstinDetailDto from(final GspGstinV2Dto from) {
    // Only address, name, pin code and state are checked, so a result that has just a trade name
    // or GSTIN still counts as empty and yields null.
    if (from == null || isAllFieldsEmpty(from)) {
      return null;
    }
    GstinDetailDto to = new GstinDetailDto();
    String addressLine1 = "";
    String addressLine2 = "";
    // Split the full address around the pin code when it is present in it
    if (!StringUtils.isEmpty(from.getPinCode()) && !StringUtils.isEmpty(from.getAddress())
        && from.getAddress().contains(from.getPinCode())) {
      final String[] addressArray = from.getAddress().split(from.getPinCode());
      addressLine1 = addressArray.length > 0 ? addressArray[0].trim() : "";
      if (addressArray.length == 2) {
        addressLine2 = addressArray[1].trim();
      }
    } else {
      addressLine1 = from.getAddress1();
      addressLine2 = from.getAddress2();
    }
    to.setAddressLine1(addressLine1);
    to.setAddressLine2(addressLine2);
    to.setLatitude(from.getLatitude());
    to.setLongitude(from.getLongitude());
    to.setPlace(from.getState());
    to.setGstin(from.getGstinNumber());
    to.setName(!StringUtils.isEmpty(from.getTradeName()) ? from.getTradeName()
        : from.getLegalName());
    // A non-numeric pin code makes parseInt throw NumberFormatException out of this method.
    to.setPinCode(
        org.apache.commons.lang.StringUtils.isNotBlank(from.getPinCode())
            ? Integer.parseInt(from.getPinCode()) : null);
    // Underscores become spaces before the state-code lookup, so "TAMIL_NADU" becomes "TAMIL
    // NADU", while place keeps the raw value.
    final String state = from.getState() == null ? null : from.getState().replace("_", " ").trim();
    to.setState(state);
    to.setStateCode(IndianStateEnum.getStateCodeFromName(state));
    to.setNatureOfBusiness(from.getNatureOfBusiness());
    return to;
  }

  private boolean isAllFieldsEmpty(final GspGstinDto from) {
    return Stream
        .of(from.getAddress(), from.getName(), from.getPinCode(), from.getState())
        .allMatch(org.apache.commons.lang.StringUtils::isBlank);
  }
}
