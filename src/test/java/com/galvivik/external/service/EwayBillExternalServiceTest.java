/*
 * Tests GSTIN lookups through EwayBillExternalService in two contexts. Under the default profile
 * the service answers fixed mock details that echo the GSTIN. The nested class declares its own
 * @SpringBootTest with the production profile and so runs in a separate context, where the answers
 * are mapped into address lines, name, pin code and state code as the tests below expect.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galvivik.common.enums.IndianStateEnum;
import com.galvivik.common.response.dto.GstinDetailDto;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class EwayBillExternalServiceTest {

  @Autowired private EwayBillExternalService ewayBillService;

  @Test
  void theDefaultProfileAnswersMockDetailsForTheGstin() throws Exception {
    // The mock answer echoes the GSTIN asked for and always names "Test Transporter".
    GstinDetailDto detail = ewayBillService.getGstinInfo("06PQRSX5678K1Z2");

    assertEquals("06PQRSX5678K1Z2", detail.getGstin());
    assertEquals("Test Transporter", detail.getName());
  }

  @Nested
  @SpringBootTest(properties = "spring.profiles.active=production")
  class UnderAnotherProfile {

    @Autowired private EwayBillExternalService bridgedService;

    @Test
    void anAddressHoldingThePinCodeIsSplitAroundIt() throws Exception {
      // The expected pin code 600002 is cut out of the address, the text before and after it
      // becomes the two address lines, and the state name TAMIL NADU becomes TN.
      GstinDetailDto detail = bridgedService.getGstinInfo("33ABCDE1234F1Z5");

      assertEquals(List.of("12 Anna Salai", "Chennai", "Example Traders", "TAMIL NADU", "TN"),
          List.of(detail.getAddressLine1(), detail.getAddressLine2(), detail.getName(),
              detail.getState(), detail.getStateCode()));
      assertEquals(600002, detail.getPinCode());
    }

    @Test
    void addressLinesAreTakenAsGivenAndTheLegalNameStandsInForATradeName() throws Exception {
      // Here the address lines are expected exactly as registered, and the legal name is used as
      // the name because no trade name is given.
      GstinDetailDto detail = bridgedService.getGstinInfo("06PQRSX5678K1Z2");

      assertEquals(List.of("Plot 4, Sector 18", "Gurugram", "Sample Logistics Private Limited", "HR"),
          List.of(detail.getAddressLine1(), detail.getAddressLine2(), detail.getName(),
              detail.getStateCode()));
    }

    @Test
    void aRegistrationWithoutAStateHasNoStateCode() throws Exception {
      // A registration without a state still yields a name, but its state code stays null.
      GstinDetailDto detail = bridgedService.getGstinInfo("27LMNOP4321Q1Z8");

      assertEquals("Nowhere Stores", detail.getName());
      assertNull(detail.getStateCode());
    }

    @Test
    void unknownGstinsGiveNullAndMalformedOnesFail() throws Exception {
      // A well-formed GSTIN that is not found gives null, while a too-short one fails with the
      // validation code's name as message; a state name matching no constant likewise gives a null
      // code.
      assertNull(bridgedService.getGstinInfo("29ZZZZZ9999Z1Z9"));
      assertEquals("COULD_NOT_RETRIEVE_GSTIN_DETAILS_FOR_THE_GIVEN_GSTIN_NUMBER",
          assertThrows(ProcessingException.class, () -> bridgedService.getGstinInfo("29ZZZ"))
              .getMessage());
      assertNull(IndianStateEnum.getStateCodeFromName("ATLANTIS"));
    }
  }
}
