/*
 * Wraps the remote company client for companies, sites, team members, document addresses,
 * consignors and their addresses, load visibility, exposure limits and bulk company lookup. Each
 * method forwards its arguments to exactly one companyClient call, treats the GenericResponseDto
 * as failed unless its code equals SUCCESS, and returns only the payload. A non-success code, a
 * null response or any exception from the client ends in a ProcessingException named by a
 * ResponseDtoCodeEnum. The one exception is getCompanyConsignor, which maps failures to
 * TransportException or RaasDemandException instead. The class keeps no state between calls beyond
 * the injected client.
 */
package com.galvivik.external.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.common.exception.RaasDemandException;
import com.galvivik.external.service.ExternalCompanyService;
import com.rivigo.raas.metadata.client.service.CompanyClient;
import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.dtos.company.CompanyRequestDto;
import com.rivigo.raas.metadata.dtos.company.CompanySiteRequestDto;
import com.rivigo.raas.metadata.dtos.company.ConsignorAddressRequestDto;
import com.rivigo.raas.metadata.dtos.company.ConsignorRequestDto;
import com.rivigo.raas.metadata.dtos.company.DocumentAddressRequestDto;
import com.rivigo.raas.metadata.dtos.company.UsersWithSiteDetailListResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanyCreateOrUpdateResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanyDocumentAddressResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanyExposureResponseDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanySiteDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorAddressResponseDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorDetailResponseDto;
import com.rivigo.raas.metadata.dtos.user.AddUserAdminDto;
import com.rivigo.raas.metadata.dtos.user.BasicUserDetailsListDto;
import com.rivigo.raas.metadata.enums.company.CompanyDocumentType;
import com.rivigo.raas.metadata.enums.company.ShippingPointEnum;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.base.exception.ProcessingException;
import com.vyom.athena.transport.exception.TransportErrorCodes;
import com.vyom.athena.transport.exception.TransportException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExternalCompanyServiceImpl implements ExternalCompanyService {

  /**
   * Written to only by createCompanySite.
   */
  private static final Logger log = LoggerFactory.getLogger(ExternalCompanyServiceImpl.class);

  /**
   * Remote metadata client that every method delegates to; nothing else is shared between methods.
   */
  @Autowired private CompanyClient companyClient;

  /**
   * Success code expected in GenericResponseDto. Comparing with SUCCESS.equals(...) rather than ==
   * makes a null code count as failure instead of throwing on unboxing.
   */
  private static final Integer SUCCESS = 0;

  @Override
  public CompanyCreateOrUpdateResponseDto createCompany(
      Integer userId, CompanyRequestDto companyRequestDto) throws ProcessingException {
    // A ProcessingException thrown inside this try for a non-success code is caught by the catch
    // below and rewrapped. The caller therefore gets the exception built from
    // COMPANY_CREATION_FAILED, with the server-message exception attached as its cause.
    try {
      GenericResponseDto<CompanyCreateOrUpdateResponseDto> response =
          companyClient.createOrUpdateCompany(companyRequestDto, userId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMPANY_CREATION_FAILED.name(), ex);
    }
  }

  @Override
  public CompanySiteDetailDto createCompanySite(
      Integer userId, Integer companyId, CompanySiteRequestDto companySiteRequestDto)
      throws ProcessingException {
    try {
      // A new ObjectMapper is built on every call only to log the request as JSON. If
      // serialization throws, the catch below reports COMPANY_SITE_CREATION_FAILED before the
      // client is ever called.
      ObjectMapper objectMapper = new ObjectMapper();
      log.info("request dto \n {}", objectMapper.writeValueAsString(companySiteRequestDto));
      GenericResponseDto<CompanySiteDetailDto> response =
          companyClient.createCompanySite(userId, companyId, companySiteRequestDto);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      // Only the message is logged, at info level; the full exception travels on as the cause of
      // the rethrown one.
      log.info("Exception occured in retrieving details {}", ex.getMessage());
      throw new ProcessingException(
          ResponseDtoCodeEnum.COMPANY_SITE_CREATION_FAILED.name(), ex);
    }
  }

  @Override
  public Set<Integer> getFinanceUsersForCompany(Integer companyId) throws ProcessingException {
    // Whatever getData() holds is returned as is, so a successful response without data yields
    // null rather than an empty set.
    try {
      GenericResponseDto<Set<Integer>> response =
          companyClient.getFinanceUsersForCompany(companyId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.USER_DETAIL_FETCH_FAILED.name(), ex);
    }
  }

  @Override
  public List<CompanySiteDetailDto> getCompanySites(Integer companyId) throws ProcessingException {
    try {
      GenericResponseDto<List<CompanySiteDetailDto>> response =
          companyClient.getCompanySites(companyId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMPANY_SITE_FETCH_FAILED.name(), ex);
    }
  }

  @Override
  public CompanySiteDetailDto getCompanySite(Integer companyId, Integer companySiteId)
      throws ProcessingException {
    try {
      // Shares COMPANY_SITE_FETCH_FAILED with getCompanySites, so that code alone does not show
      // whether the list or the single-site lookup failed.
      GenericResponseDto<CompanySiteDetailDto> response =
          companyClient.getCompanySite(companyId, companySiteId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMPANY_SITE_FETCH_FAILED.name(), ex);
    }
  }

  @Override
  public BasicUserDetailsListDto addTeamMember(
      Integer companyId, Integer userId, AddUserAdminDto addUserAdminDto)
      throws ProcessingException {
    try {
      // companyId, userId and the admin dto go to the client in the same order they arrive.
      GenericResponseDto<BasicUserDetailsListDto> response =
          companyClient.addTeamMember(companyId, userId, addUserAdminDto);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.ADD_TEAM_MEMBER_FAILED.name(), ex);
    }
  }

  @Override
  public UsersWithSiteDetailListResponseDto getTeamMember(Integer userId, Integer siteId)
      throws ProcessingException {
    try {
      GenericResponseDto<UsersWithSiteDetailListResponseDto> response =
          companyClient.getTeamMember(userId, siteId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.GET_TEAM_MEMBER_FAILED.name(), ex);
    }
  }

  @Override
  public CompanyDocumentAddressResponseDto createOrUpdateDocumentAddress(
      Integer companyId, DocumentAddressRequestDto documentAddressRequestDto) throws ProcessingException {
    try {
      // Create-or-update is served by the client's generateDocumentAddressee; a failure is
      // reported as ADD_DELIVERY_ADDRESS_FAILED.
      GenericResponseDto<CompanyDocumentAddressResponseDto> response =
          companyClient.generateDocumentAddressee(companyId, documentAddressRequestDto);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.ADD_DELIVERY_ADDRESS_FAILED.name(), ex);
    }
  }

  @Override
  public CompanyDocumentAddressResponseDto getDeliveryAddress(
      Integer companyId, CompanyDocumentType companyDocumentType) throws ProcessingException {
    try {
      // Addresses are filtered by the given document type on the remote side through
      // getDeliveryAddresses.
      GenericResponseDto<CompanyDocumentAddressResponseDto> response =
          companyClient.getDeliveryAddresses(companyId, companyDocumentType);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.GET_DELIVERY_ADDRESS_FAILED.name(), ex);
    }
  }

  @Override
  public ConsignorDetailResponseDto createConsignor(
      Integer userId, Integer companyId, ConsignorRequestDto consignorRequestDto)
      throws ProcessingException {
    try {
      GenericResponseDto<ConsignorDetailResponseDto> response =
          companyClient.createConsignor(userId, companyId, consignorRequestDto);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_CREATE_CONSIGNOR.name(), ex);
    }
  }

  @Override
  public List<ConsignorDetailResponseDto> getCompanyConsignor(Integer companyId)
      throws ProcessingException, TransportException, RaasDemandException {
    // Unlike the other methods, failures here are split by exception type rather than wrapped in a
    // ProcessingException.
    try {
      GenericResponseDto<List<ConsignorDetailResponseDto>> response =
          companyClient.getCompanyConsignors(companyId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (TransportException ex) {
      throw new TransportException(
          ex.getRequestPath(), ex.getMessage(), TransportErrorCodes.HTTP_CLIENT_ERROR_EXCEPTION);

    } catch (Exception ex) {
      // Everything else becomes RaasDemandException(COMMUNICATION_BREAKDOWN) with neither the
      // original exception nor the server message attached. That includes the ProcessingException
      // thrown above for a non-success code and the NullPointerException from a null response.
      throw new RaasDemandException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN);
    }
  }

  @Override
  public ConsignorAddressResponseDetailDto createConsignorAddress(
      Integer userId,
      Integer companyId,
      Integer consignorId,
      ConsignorAddressRequestDto consignorAddressRequestDto)
      throws ProcessingException {
    try {
      GenericResponseDto<ConsignorAddressResponseDetailDto> response =
          companyClient.createConsignorAddress(
              userId, companyId, consignorId, consignorAddressRequestDto);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_CREATE_CONSIGNOR_ADDRESS.name(), ex);
    }
  }

  @Override
  public List<ConsignorAddressResponseDetailDto> getConsignorAllAddresses(
      Integer companyId, Integer consignorId, ShippingPointEnum shippingPointEnum)
      throws ProcessingException {
    try {
      GenericResponseDto<List<ConsignorAddressResponseDetailDto>> response =
          companyClient.getConsignorAllAddresses(consignorId, companyId, shippingPointEnum);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.UNABLE_TO_FETCH_CONSIGNOR_ADDRESS.name(), ex);
    }
  }

  @Override
  public List<Integer> getUserIdsForLoadVisibility(Integer userId) throws ProcessingException {
    try {
      // One call returns the ids of users whose loads the given user may see, passed through
      // unchanged.
      GenericResponseDto<List<Integer>> response = companyClient.getUserIdsForLoadVisibility(userId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.LOAD_VISIBILITY_USER_FETCH_DETAIL_FAILED.name(), ex);
    }
  }

  @Override
  public Map<Integer, AddressDto> getConsignorIdToAddress(List<Integer> consignorIds) throws ProcessingException {
    try {
      // All consignor ids go out in a single bulk request, and the resulting map is keyed by
      // consignor id.
      GenericResponseDto<Map<Integer, AddressDto>> response = companyClient.getConsignorAddressById(consignorIds);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN.name(), ex);
    }
  }

  @Override
  public CompanyExposureResponseDto getCompanyTotalExposureAmountLimit(Integer companyId)
      throws ProcessingException {
    try {
      // Exposure limits for one company; any failure is reported under the generic
      // COMMUNICATION_BREAKDOWN name.
      GenericResponseDto<CompanyExposureResponseDto> response =
          companyClient.getTotalExposureAmountLimit(companyId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN.name(), ex);
    }
  }

  @Override
  public List<CompanyCreateOrUpdateResponseDto> getAllCompanies(List<Integer> companyIds) throws ProcessingException {
    try {
      // The whole id list is resolved in one remote call rather than one call per company.
      GenericResponseDto<List<CompanyCreateOrUpdateResponseDto>> response =
          companyClient.getAllCompanies(companyIds);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.COMMUNICATION_BREAKDOWN.name(), ex);
    }
  }
}
