// Stand-in (stubs/) for the metadata service: the in-memory store that CompanyClient, UserClient
// and CompanyKycClient share, with ids from one counter.
package com.rivigo.raas.metadata.client.service;

import com.rivigo.raas.metadata.dtos.company.response.CompanyCreateOrUpdateResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanyDocumentAddressResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanySiteDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorAddressResponseDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorDetailResponseDto;
import com.rivigo.raas.metadata.dtos.kyc.response.KycResponseDto;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.vyom.athena.base.dto.GenericResponseDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.stereotype.Component;

@Component
class MetadataStore {

  private final AtomicInteger ids = new AtomicInteger();

  final Map<Integer, CompanyCreateOrUpdateResponseDto> companies = new ConcurrentHashMap<>();
  final Map<Integer, CompanySiteDetailDto> sites = new ConcurrentHashMap<>();
  final Map<Integer, CompanyUserDto> users = new ConcurrentHashMap<>();
  final Map<String, CompanyDocumentAddressResponseDto> documentAddresses = new ConcurrentHashMap<>();
  final Map<Integer, ConsignorDetailResponseDto> consignors = new ConcurrentHashMap<>();
  final Map<Integer, ConsignorAddressResponseDetailDto> consignorAddresses =
      new ConcurrentHashMap<>();
  final Map<Integer, KycResponseDto> kyc = new ConcurrentHashMap<>();

  Integer nextId() {
    return ids.incrementAndGet();
  }

  /** Code 0 with the data, or code 404 and the message when there is no data. */
  static <T> GenericResponseDto<T> answer(T data, String notFound) {
    return data == null
        ? new GenericResponseDto<>(404, notFound, null)
        : new GenericResponseDto<>(0, "SUCCESS", data);
  }
}
