// Stand-in (stubs/) for the pricing engine client: prices a load by the great-circle distance from
// origin to destination at a fixed rate per km, as one section between hubs named after them.
package com.rivigo.retail.pricing.engine.client;

import com.rivigo.retail.pricing.engine.client.dto.HubDto;
import com.rivigo.retail.pricing.engine.client.dto.PriceRequestDto;
import com.rivigo.retail.pricing.engine.client.dto.PriceResponseDto;
import com.rivigo.retail.pricing.engine.client.dto.SectionPriceDto;
import com.rivigo.retail.pricing.engine.client.dto.TransitPointDto;
import com.rivigo.retail.pricing.engine.client.enums.PricingStrategy;
import com.vyom.athena.transport.RegisteredClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PricingClientService extends RegisteredClient {

  private static final BigDecimal RATE_PER_KM = BigDecimal.valueOf(32);
  private static final double EARTH_RADIUS_KM = 6371.0;

  private final AtomicLong refNos = new AtomicLong();

  public void register(String url, String username, String password, String source) {
    registered(url, username, password, source);
  }

  public PriceResponseDto getPrice(PriceRequestDto request) {
    requireRegistered();
    TransitPointDto origin = request.getOrigin();
    TransitPointDto destination = request.getDestination();
    BigDecimal totalPrice = BigDecimal.valueOf(distanceKm(origin, destination))
        .multiply(RATE_PER_KM).setScale(2, RoundingMode.HALF_UP);
    return new PriceResponseDto("PR" + refNos.incrementAndGet(), totalPrice,
        List.of(new SectionPriceDto(0, hub(origin), hub(destination))), PricingStrategy.DISTANCE);
  }

  /** Haversine distance between the two points. */
  private static double distanceKm(TransitPointDto from, TransitPointDto to) {
    double latitudeDelta = Math.toRadians(to.getLatitude() - from.getLatitude());
    double longitudeDelta = Math.toRadians(to.getLongitude() - from.getLongitude());
    double a = Math.pow(Math.sin(latitudeDelta / 2), 2)
        + Math.cos(Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude()))
        * Math.pow(Math.sin(longitudeDelta / 2), 2);
    return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
  }

  /** A hub coded by the first three letters of the point's address. */
  private static HubDto hub(TransitPointDto point) {
    return new HubDto(StringUtils.left(point.getAddress().replaceAll("[^A-Za-z]", ""), 3)
        .toUpperCase());
  }
}
