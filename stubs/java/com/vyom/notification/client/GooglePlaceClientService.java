// Stand-in (stubs/) for the address service's Google Places lookup, which can't be had here: a
// non-blank text is answered as the place's address with code 200, a blank one with code 400.
package com.vyom.notification.client;

import com.vyom.athena.base.exception.TransportException;
import com.vyom.athena.transport.RegisteredClient;
import com.vyom.notification.client.dto.response.GooglePlaceResponseDto;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class GooglePlaceClientService extends RegisteredClient {

  public void registerWebServiceUrl(String url) {
    registered(url);
  }

  public GooglePlaceResponseDto getPlace(String text, boolean detailed) throws TransportException {
    requireRegistered();
    return StringUtils.isBlank(text)
        ? new GooglePlaceResponseDto(400, null) : new GooglePlaceResponseDto(200, text.trim());
  }
}
