/*
 * Tests the company, user and KYC services end to end in a Spring context: companies, sites, team
 * members, document addresses, consignors, users and KYC documents. Most tests begin with
 * newCompany, which creates an owner user and a company and leaves that user in the owner field
 * for the calls that follow. Expected failures are checked with assertFails, which requires a
 * ProcessingException whose message is the failure code's name; one case expects a
 * RaasDemandException instead.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galvivik.common.exception.RaasDemandException;
import com.rivigo.raas.metadata.dtos.AddressDto;
import com.rivigo.raas.metadata.dtos.company.CompanyRequestDto;
import com.rivigo.raas.metadata.dtos.company.CompanySiteRequestDto;
import com.rivigo.raas.metadata.dtos.company.ConsignorAddressRequestDto;
import com.rivigo.raas.metadata.dtos.company.ConsignorRequestDto;
import com.rivigo.raas.metadata.dtos.company.DocumentAddressRequestDto;
import com.rivigo.raas.metadata.dtos.company.response.CompanySiteDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorAddressResponseDetailDto;
import com.rivigo.raas.metadata.dtos.company.response.ConsignorDetailResponseDto;
import com.rivigo.raas.metadata.dtos.kyc.KycVerificationUsingDocumentsRequestDto;
import com.rivigo.raas.metadata.dtos.user.AddUserAdminDto;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.rivigo.raas.metadata.enums.company.CompanyDocumentType;
import com.rivigo.raas.metadata.enums.company.ShippingPointEnum;
import com.vyom.athena.base.exception.ProcessingException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class MetadataServicesTest {

  @Autowired private ExternalCompanyService companyService;
  @Autowired private ExternalUserCreationService userService;
  @Autowired private ExternalCompanyKycService kycService;

  /**
   * Overwritten by every newCompany call, so after two calls it holds the second company's owner.
   */
  private CompanyUserDto owner;

  /**
   * Creates a fresh owner with the same phone number each time, then a company for that owner with
   * an exposure limit of 50000 that is read back later.
   */
  private Integer newCompany(String name) throws ProcessingException {
    owner = userService.createUserWithoutCompanyId("9800000000");
    CompanyRequestDto request = new CompanyRequestDto();
    request.setName(name);
    request.setTotalExposureAmountLimit(new BigDecimal("50000"));
    return companyService.createCompany(owner.getId(), request).getId();
  }

  /**
   * Passes only when the call throws ProcessingException and its message equals the given code.
   */
  private static void assertFails(String code, Executable call) {
    assertEquals(code, assertThrows(ProcessingException.class, call).getMessage());
  }

  @Test
  void companiesAreCreatedForAUserAndReadBack() throws Exception {
    // Two calls give two owners; owner ends up as the one created with Zenith.
    Integer first = newCompany("Acme");
    Integer second = newCompany("Zenith");

    // Companies are expected back in the order their ids were requested.
    assertEquals(List.of("Acme", "Zenith"), companyService.getAllCompanies(List.of(first, second))
        .stream().map(company -> company.getName()).collect(Collectors.toList()));
    assertEquals(new BigDecimal("50000"),
        companyService.getCompanyTotalExposureAmountLimit(first).getTotalExposureAmountLimit());
    // The owner read back carries the id of the company created for it, which is Zenith's.
    assertEquals(second, userService.getUserDtoFromId(owner.getId()).getCompanyId());
  }

  @Test
  void companySitesAreListedAndFetchedOnlyWithinTheirCompany() throws Exception {
    Integer companyId = newCompany("Acme");
    CompanySiteRequestDto request = new CompanySiteRequestDto();
    request.setName("Pune plant");
    // The site is created by the owner for that owner's company.
    CompanySiteDetailDto site = companyService.createCompanySite(owner.getId(), companyId, request);

    assertEquals(List.of(site), companyService.getCompanySites(companyId));
    assertEquals("Pune plant", companyService.getCompanySite(companyId, site.getId()).getName());
    Integer otherCompany = newCompany("Other");
    // Fetching the site through a company it does not belong to must fail with
    // COMPANY_SITE_FETCH_FAILED.
    assertFails("COMPANY_SITE_FETCH_FAILED",
        () -> companyService.getCompanySite(otherCompany, site.getId()));
  }

  @Test
  void teamMembersAreAddedWithRolesAndSites() throws Exception {
    Integer companyId = newCompany("Acme");
    CompanySiteRequestDto siteRequest = new CompanySiteRequestDto();
    Integer siteId = companyService.createCompanySite(owner.getId(), companyId, siteRequest).getId();
    AddUserAdminDto finance = new AddUserAdminDto();
    finance.setRole("FINANCE");
    finance.setSiteId(siteId);
    AddUserAdminDto dispatcher = new AddUserAdminDto();
    dispatcher.setRole("DISPATCH");

    // After the two additions the company has three users: the owner first, then the finance
    // member, then the dispatcher, which is why index 1 is taken as the finance user.
    companyService.addTeamMember(companyId, owner.getId(), finance);
    List<CompanyUserDto> users =
        companyService.addTeamMember(companyId, owner.getId(), dispatcher).getUsers();

    assertEquals(3, users.size());
    Integer financeUser = users.get(1).getId();
    // Only the finance member was given the site, so the team of that site holds just that user.
    assertEquals(List.of(financeUser), companyService.getTeamMember(owner.getId(), siteId)
        .getUsers().stream().map(CompanyUserDto::getId).collect(Collectors.toList()));
    // Finance users are chosen by role, so the dispatcher and owner are left out.
    assertEquals(Set.of(financeUser), companyService.getFinanceUsersForCompany(companyId));
    // Load visibility for the owner covers all three team members in the same order as the team
    // list.
    assertEquals(users.stream().map(CompanyUserDto::getId).collect(Collectors.toList()),
        companyService.getUserIdsForLoadVisibility(owner.getId()));
  }

  @Test
  void documentAddressesAreKeptPerDocumentType() throws Exception {
    Integer companyId = newCompany("Acme");
    DocumentAddressRequestDto request = new DocumentAddressRequestDto();
    request.setDocumentType(CompanyDocumentType.INVOICE);
    request.setAddress(new AddressDto("7 Park Street, Kolkata", 22.55, 88.35));
    // The address is stored under the INVOICE document type only.
    companyService.createOrUpdateDocumentAddress(companyId, request);

    assertEquals(request.getAddress(), companyService
        .getDeliveryAddress(companyId, CompanyDocumentType.INVOICE).getAddress());
    // No address was stored for DELIVERY_CHALLAN, so reading it fails with
    // GET_DELIVERY_ADDRESS_FAILED.
    assertFails("GET_DELIVERY_ADDRESS_FAILED",
        () -> companyService.getDeliveryAddress(companyId, CompanyDocumentType.DELIVERY_CHALLAN));
  }

  @Test
  void consignorsAndTheirAddressesAreKeptByShippingPoint() throws Exception {
    Integer companyId = newCompany("Acme");
    ConsignorRequestDto consignorRequest = new ConsignorRequestDto();
    consignorRequest.setName("Mill");
    ConsignorDetailResponseDto mill =
        companyService.createConsignor(owner.getId(), companyId, consignorRequest);
    // The second consignor is made from an empty request and never gets an address.
    ConsignorDetailResponseDto depot =
        companyService.createConsignor(owner.getId(), companyId, new ConsignorRequestDto());
    AddressDto pickup = new AddressDto("Bhiwandi", 19.3, 73.06);
    ConsignorAddressRequestDto addressRequest = new ConsignorAddressRequestDto();
    addressRequest.setAddress(pickup);
    addressRequest.setShippingPoint(ShippingPointEnum.PICKUP);
    // The same request object is then switched to DROP and sent again, so the mill gets one pickup
    // and one drop address.
    ConsignorAddressResponseDetailDto address = companyService.createConsignorAddress(
        owner.getId(), companyId, mill.getId(), addressRequest);
    addressRequest.setShippingPoint(ShippingPointEnum.DROP);
    companyService.createConsignorAddress(owner.getId(), companyId, mill.getId(), addressRequest);

    // Consignors are expected in creation order.
    assertEquals(List.of(mill, depot), companyService.getCompanyConsignor(companyId));
    // Filtering by PICKUP keeps only the first of the mill's two addresses.
    assertEquals(List.of(address), companyService.getConsignorAllAddresses(
        companyId, mill.getId(), ShippingPointEnum.PICKUP));
    // Both of the mill's addresses hold the same AddressDto and the depot has none, so the map has
    // a single entry.
    assertEquals(Map.of(mill.getId(), pickup),
        companyService.getConsignorIdToAddress(List.of(mill.getId(), depot.getId())));
    // Company id -1 is expected to surface as a RaasDemandException with COMMUNICATION_BREAKDOWN
    // rather than a ProcessingException.
    assertEquals("COMMUNICATION_BREAKDOWN", assertThrows(RaasDemandException.class,
        () -> companyService.getCompanyConsignor(-1)).getMessage());
  }

  @Test
  void usersAreCreatedByPhoneNumberAndLookedUp() throws Exception {
    Integer companyId = newCompany("Acme");
    CompanyUserDto user = userService.createUserWithoutCompanyId("9811111111");

    // A null phone number creates no user and returns null.
    assertNull(userService.createUserWithoutCompanyId(null));
    assertEquals("9811111111", userService.getUserDtoFromId(user.getId()).getPhoneNumber());
    // The owner belongs to a company and is shown by company name; the new user has none and is
    // shown by phone number, in the order the ids were given.
    assertEquals(List.of("Acme", "9811111111"),
        userService.getUserDetailsFromUserIds(List.of(owner.getId(), user.getId())).stream()
            .map(detail -> detail.getCompanyId() == null ? detail.getPhoneNumber()
                : detail.getCompanyName()).collect(Collectors.toList()));
    assertEquals(companyId, userService.getUserDtoFromId(owner.getId()).getCompanyId());
    // One unknown id among valid ones makes the whole lookup fail with USER_DETAIL_FETCH_FAILED.
    assertFails("USER_DETAIL_FETCH_FAILED",
        () -> userService.getUserDetailsFromUserIds(List.of(user.getId(), -1)));
  }

  @Test
  void kycDocumentsAreReadBackWithDirectorsOnlyWhenAsked() throws Exception {
    CompanyUserDto user = userService.createUserWithoutCompanyId("9822222222");
    KycVerificationUsingDocumentsRequestDto request = new KycVerificationUsingDocumentsRequestDto();
    request.setDocuments(Map.of("PAN", "ABCDE1234F"));
    request.setDirectors(List.of("A. Director"));
    kycService.updateKycDetails(user.getId(), request);

    // Directors come back only when the flag is true; documents are returned either way, and
    // directors are null when the flag is false.
    assertEquals(List.of("A. Director"), kycService.getKycDetails(user.getId(), true).getDirectors());
    assertEquals(request.getDocuments(), kycService.getKycDetails(user.getId(), false).getDocuments());
    assertNull(kycService.getKycDetails(user.getId(), false).getDirectors());
    Integer withoutKyc = userService.createUserWithoutCompanyId("9833333333").getId();
    // A user who never submitted KYC cannot be read, failing with UNABLE_TO_FETCH_KYC_DETAILS.
    assertFails("UNABLE_TO_FETCH_KYC_DETAILS", () -> kycService.getKycDetails(withoutKyc, true));
  }
}
