// Stand-in (stubs/) for the metadata service's company client: companies, sites, team members,
// document addresses and consignors, over the shared MetadataStore.
package com.rivigo.raas.metadata.client.service;

import static com.rivigo.raas.metadata.client.service.MetadataStore.answer;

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
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.rivigo.raas.metadata.enums.company.CompanyDocumentType;
import com.rivigo.raas.metadata.enums.company.ShippingPointEnum;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.transport.RegisteredClient;
import com.vyom.athena.transport.exception.TransportException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyClient extends RegisteredClient {

  private static final String FINANCE_ROLE = "FINANCE";

  @Autowired private MetadataStore store;

  public void registerWebServiceUrl(String url, String accessToken) {
    registered(url, accessToken);
  }

  /** Creates the user's company, or updates it when the user has one, and the user joins it. */
  public GenericResponseDto<CompanyCreateOrUpdateResponseDto> createOrUpdateCompany(
      CompanyRequestDto request, Integer userId) {
    requireRegistered();
    CompanyUserDto user = store.users.get(userId);
    if (user == null) {
      return answer(null, "no user " + userId);
    }
    Integer companyId = user.getCompanyId() != null ? user.getCompanyId() : store.nextId();
    CompanyCreateOrUpdateResponseDto company = new CompanyCreateOrUpdateResponseDto(
        companyId, request.getName(), request.getCode(), request.getTotalExposureAmountLimit());
    store.companies.put(companyId, company);
    user.setCompanyId(companyId);
    return answer(company, null);
  }

  public GenericResponseDto<List<CompanyCreateOrUpdateResponseDto>> getAllCompanies(
      List<Integer> companyIds) {
    requireRegistered();
    List<CompanyCreateOrUpdateResponseDto> companies = companyIds.stream()
        .map(store.companies::get).filter(Objects::nonNull).collect(Collectors.toList());
    return answer(companies.size() == companyIds.size() ? companies : null,
        "unknown company in " + companyIds);
  }

  public GenericResponseDto<CompanyExposureResponseDto> getTotalExposureAmountLimit(
      Integer companyId) {
    requireRegistered();
    CompanyCreateOrUpdateResponseDto company = store.companies.get(companyId);
    return answer(company == null ? null
        : new CompanyExposureResponseDto(companyId, company.getTotalExposureAmountLimit()),
        noCompany(companyId));
  }

  public GenericResponseDto<CompanySiteDetailDto> createCompanySite(
      Integer userId, Integer companyId, CompanySiteRequestDto request) {
    requireRegistered();
    if (!store.companies.containsKey(companyId)) {
      return answer(null, noCompany(companyId));
    }
    CompanySiteDetailDto site = new CompanySiteDetailDto(
        store.nextId(), companyId, request.getName(), request.getAddress());
    store.sites.put(site.getId(), site);
    return answer(site, null);
  }

  public GenericResponseDto<List<CompanySiteDetailDto>> getCompanySites(Integer companyId) {
    requireRegistered();
    return answer(store.companies.containsKey(companyId)
        ? select(store.sites, site -> companyId.equals(site.getCompanyId())) : null,
        noCompany(companyId));
  }

  /** Refused when the site is not the company's. */
  public GenericResponseDto<CompanySiteDetailDto> getCompanySite(Integer companyId, Integer siteId) {
    requireRegistered();
    CompanySiteDetailDto site = store.sites.get(siteId);
    return answer(site != null && site.getCompanyId().equals(companyId) ? site : null,
        "no site " + siteId + " in company " + companyId);
  }

  /** Adds a user with the given role and site to the company; answers the company's users. */
  public GenericResponseDto<BasicUserDetailsListDto> addTeamMember(
      Integer companyId, Integer userId, AddUserAdminDto request) {
    requireRegistered();
    if (!store.companies.containsKey(companyId)) {
      return answer(null, noCompany(companyId));
    }
    CompanyUserDto member = new CompanyUserDto(store.nextId(), request.getName(),
        request.getPhoneNumber(), companyId, request.getRole(), request.getSiteId());
    store.users.put(member.getId(), member);
    return answer(new BasicUserDetailsListDto(usersOf(companyId, user -> true)), null);
  }

  /** The members of the user's company at the site. */
  public GenericResponseDto<UsersWithSiteDetailListResponseDto> getTeamMember(
      Integer userId, Integer siteId) {
    requireRegistered();
    CompanyUserDto user = store.users.get(userId);
    return answer(user == null ? null : new UsersWithSiteDetailListResponseDto(siteId,
        usersOf(user.getCompanyId(), member -> siteId.equals(member.getSiteId()))),
        "no user " + userId);
  }

  public GenericResponseDto<Set<Integer>> getFinanceUsersForCompany(Integer companyId) {
    requireRegistered();
    return answer(store.companies.containsKey(companyId)
        ? usersOf(companyId, user -> FINANCE_ROLE.equals(user.getRole())).stream()
            .map(CompanyUserDto::getId).collect(Collectors.toSet()) : null,
        noCompany(companyId));
  }

  /** The users of the same company as the given user. */
  public GenericResponseDto<List<Integer>> getUserIdsForLoadVisibility(Integer userId) {
    requireRegistered();
    CompanyUserDto user = store.users.get(userId);
    return answer(user == null || user.getCompanyId() == null ? null
        : usersOf(user.getCompanyId(), member -> true).stream().map(CompanyUserDto::getId)
            .collect(Collectors.toList()), "no company for user " + userId);
  }

  public GenericResponseDto<CompanyDocumentAddressResponseDto> generateDocumentAddressee(
      Integer companyId, DocumentAddressRequestDto request) {
    requireRegistered();
    if (!store.companies.containsKey(companyId)) {
      return answer(null, noCompany(companyId));
    }
    CompanyDocumentAddressResponseDto address = new CompanyDocumentAddressResponseDto(
        companyId, request.getDocumentType(), request.getAddress());
    store.documentAddresses.put(companyId + ":" + request.getDocumentType(), address);
    return answer(address, null);
  }

  public GenericResponseDto<CompanyDocumentAddressResponseDto> getDeliveryAddresses(
      Integer companyId, CompanyDocumentType documentType) {
    requireRegistered();
    return answer(store.documentAddresses.get(companyId + ":" + documentType),
        "no " + documentType + " address for company " + companyId);
  }

  public GenericResponseDto<ConsignorDetailResponseDto> createConsignor(
      Integer userId, Integer companyId, ConsignorRequestDto request) {
    requireRegistered();
    if (!store.companies.containsKey(companyId)) {
      return answer(null, noCompany(companyId));
    }
    ConsignorDetailResponseDto consignor =
        new ConsignorDetailResponseDto(store.nextId(), companyId, request.getName());
    store.consignors.put(consignor.getId(), consignor);
    return answer(consignor, null);
  }

  public GenericResponseDto<List<ConsignorDetailResponseDto>> getCompanyConsignors(
      Integer companyId) throws TransportException {
    requireRegistered();
    return answer(store.companies.containsKey(companyId)
        ? select(store.consignors, consignor -> companyId.equals(consignor.getCompanyId()))
        : null, noCompany(companyId));
  }

  public GenericResponseDto<ConsignorAddressResponseDetailDto> createConsignorAddress(
      Integer userId, Integer companyId, Integer consignorId, ConsignorAddressRequestDto request) {
    requireRegistered();
    if (!isCompanyConsignor(companyId, consignorId)) {
      return answer(null, noConsignor(companyId, consignorId));
    }
    ConsignorAddressResponseDetailDto address = new ConsignorAddressResponseDetailDto(
        store.nextId(), consignorId, request.getAddress(), request.getShippingPoint());
    store.consignorAddresses.put(address.getId(), address);
    return answer(address, null);
  }

  public GenericResponseDto<List<ConsignorAddressResponseDetailDto>> getConsignorAllAddresses(
      Integer consignorId, Integer companyId, ShippingPointEnum shippingPoint) {
    requireRegistered();
    return answer(isCompanyConsignor(companyId, consignorId)
        ? select(store.consignorAddresses, address -> consignorId.equals(address.getConsignorId())
            && shippingPoint == address.getShippingPoint()) : null,
        noConsignor(companyId, consignorId));
  }

  /** Each consignor's first address; a consignor without one has no key. */
  public GenericResponseDto<Map<Integer, AddressDto>> getConsignorAddressById(
      List<Integer> consignorIds) {
    requireRegistered();
    Map<Integer, AddressDto> addresses = new HashMap<>();
    for (ConsignorAddressResponseDetailDto address : select(store.consignorAddresses,
        address -> consignorIds.contains(address.getConsignorId()))) {
      addresses.putIfAbsent(address.getConsignorId(), address.getAddress());
    }
    return answer(addresses, null);
  }

  private boolean isCompanyConsignor(Integer companyId, Integer consignorId) {
    ConsignorDetailResponseDto consignor = store.consignors.get(consignorId);
    return consignor != null && consignor.getCompanyId().equals(companyId);
  }

  private List<CompanyUserDto> usersOf(Integer companyId, Predicate<CompanyUserDto> filter) {
    return select(store.users, user -> companyId.equals(user.getCompanyId()) && filter.test(user));
  }

  /** The values that pass the filter, in id order. */
  private static <T> List<T> select(Map<Integer, T> byId, Predicate<T> filter) {
    return byId.entrySet().stream().sorted(Map.Entry.comparingByKey())
        .map(Map.Entry::getValue).filter(filter).collect(Collectors.toList());
  }

  private static String noCompany(Integer companyId) {
    return "no company " + companyId;
  }

  private static String noConsignor(Integer companyId, Integer consignorId) {
    return "no consignor " + consignorId + " in company " + companyId;
  }
}
