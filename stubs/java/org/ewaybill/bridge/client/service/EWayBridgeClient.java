// Stand-in (stubs/) for the e-way bill bridge client, a plain stand-in of the GST registry, which
// can't be had here: GSTINs are looked up in the made-up registrations of
// stubs/resources/ewaybill/gstin-registrations.json.
package org.ewaybill.bridge.client.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vyom.athena.transport.RegisteredClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.ewaybill.bridge.client.dto.GspGstinV2Dto;
import org.ewaybill.bridge.client.request.GstinRequestDto;
import org.ewaybill.bridge.client.response.GspDetailResponseDto;
import org.springframework.stereotype.Service;

@Service
public class EWayBridgeClient extends RegisteredClient {

  private static final int GSTIN_LENGTH = 15;

  private final Map<String, GspGstinV2Dto> registrations;

  public EWayBridgeClient() throws IOException {
    try (InputStream data = getClass().getResourceAsStream("/ewaybill/gstin-registrations.json")) {
      List<GspGstinV2Dto> list =
          new ObjectMapper().readValue(data, new TypeReference<List<GspGstinV2Dto>>() {});
      registrations = list.stream()
          .collect(Collectors.toMap(GspGstinV2Dto::getGstinNumber, Function.identity()));
    }
  }

  public void register(String url, String clientId, String clientKey) {
    registered(url, clientId, clientKey);
  }

  /** The registration of the GSTIN, null details when there is none; a malformed GSTIN is refused. */
  public GspDetailResponseDto<GspGstinV2Dto> getGstinDetailFromPublicApi(GstinRequestDto request) {
    requireRegistered();
    if (request.getGstin() == null || request.getGstin().length() != GSTIN_LENGTH) {
      throw new IllegalArgumentException("malformed GSTIN " + request.getGstin());
    }
    return new GspDetailResponseDto<>(registrations.get(request.getGstin()));
  }
}
