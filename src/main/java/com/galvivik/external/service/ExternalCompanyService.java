/*
 * Contract for company metadata operations. It covers creating companies and their sites, managing
 * team members, creating and reading document addresses, and handling consignors with their
 * addresses. It also reads exposure limits and batches of companies. Most calls are keyed by a
 * company id, and the creating calls also take the acting user id. Consignor address calls take
 * both the company id and the consignor id. getCompanyConsignor is the only method that also
 * declares TransportException and RaasDemandException, so its callers handle three checked
 * exceptions instead of one.
 */
package com.galvivik.external.service;

import com.galvivik.common.exception.RaasDemandException;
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
import com.vyom.athena.base.exception.ProcessingException;
import com.vyom.athena.transport.exception.TransportException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ExternalCompanyService {

  CompanyCreateOrUpdateResponseDto createCompany(
      Integer userId, CompanyRequestDto request) throws ProcessingException;

  /**
   * A site is created under a company id, with the acting user id passed first as in
   * createCompany.
   */
  CompanySiteDetailDto createCompanySite(Integer userId, Integer companyId, CompanySiteRequestDto request)
      throws ProcessingException;

  /**
   * The result is a Set, so each finance user id appears at most once.
   */
  Set<Integer> getFinanceUsersForCompany(Integer companyId) throws ProcessingException;

  List<CompanySiteDetailDto> getCompanySites(Integer companyId) throws ProcessingException;

  /**
   * Reads a single site, so both the company id and the site id are required, unlike
   * getCompanySites.
   */
  CompanySiteDetailDto getCompanySite(Integer companyId, Integer siteId) throws ProcessingException;

  /**
   * The parameter order here puts companyId before userId, unlike createCompany and
   * createCompanySite. Both are Integer, so swapped arguments still compile.
   */
  BasicUserDetailsListDto addTeamMember(
      Integer companyId, Integer userId, AddUserAdminDto addUserAdminDto) throws ProcessingException;

  /**
   * Keyed by user id and site id rather than by a company id.
   */
  UsersWithSiteDetailListResponseDto getTeamMember(Integer userId, Integer siteId)
      throws ProcessingException;

  /**
   * A single method serves both creating and updating a company's document address.
   */
  CompanyDocumentAddressResponseDto createOrUpdateDocumentAddress(Integer companyId, DocumentAddressRequestDto request) throws ProcessingException;

  /**
   * The document type selects which of the company's stored addresses is returned.
   */
  CompanyDocumentAddressResponseDto getDeliveryAddress(Integer companyId, CompanyDocumentType documentType) throws ProcessingException;

  ConsignorDetailResponseDto createConsignor(Integer userId, Integer companyId,
      ConsignorRequestDto consignorRequestDto) throws ProcessingException;

  /**
   * Besides ProcessingException, this method declares TransportException and RaasDemandException.
   */
  List<ConsignorDetailResponseDto> getCompanyConsignor(Integer companyId) throws ProcessingException,
      TransportException, RaasDemandException;

  /**
   * A consignor address is scoped by company and consignor together.
   */
  ConsignorAddressResponseDetailDto createConsignorAddress(Integer userId, Integer companyId, Integer consignorId, ConsignorAddressRequestDto addressRequestDto) throws ProcessingException;

  /**
   * The shipping point value narrows which consignor addresses are listed for the consignor.
   */
  List<ConsignorAddressResponseDetailDto> getConsignorAllAddresses(Integer companyId, Integer consignorId, ShippingPointEnum shippingPointEnum)
      throws ProcessingException;

  List<Integer> getUserIdsForLoadVisibility(Integer userId) throws ProcessingException;

  /**
   * A batch lookup. The map keyed by consignor id, not list order, ties each address to its
   * consignor.
   */
  Map<Integer, AddressDto> getConsignorIdToAddress(List<Integer> consignorIds)
      throws ProcessingException;

  CompanyExposureResponseDto getCompanyTotalExposureAmountLimit(Integer companyId)
      throws ProcessingException;

  /**
   * Takes a list of company ids and returns the same response DTO type that createCompany yields.
   */
  List<CompanyCreateOrUpdateResponseDto> getAllCompanies(List<Integer> companyIds)
      throws ProcessingException;
}
