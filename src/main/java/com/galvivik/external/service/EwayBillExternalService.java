/*
 * Contract for looking up GSTIN details from a GSTIN string; a failed lookup surfaces as
 * ProcessingException.
 */
package com.galvivik.external.service;

import com.galvivik.common.response.dto.GstinDetailDto;
import com.vyom.athena.base.exception.ProcessingException;

public interface EwayBillExternalService {

  GstinDetailDto getGstinInfo(String gstin) throws ProcessingException;
}
