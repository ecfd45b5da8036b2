/*
 * Tests SMS sending and Google place lookup. OutputCaptureExtension captures standard output, so
 * each SMS test checks the printed send lines, of the form "to <number>: <template> v<version>"
 * for templates or "to <number>: <text>" for plain text. Asynchronous sends are checked through
 * the thread name that appears on their line.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galvivik.common.demand.enums.MessageTemplateEnum;
import com.galvivik.common.demand.enums.ValidationErrorCodeEnum;
import com.vyom.athena.base.exception.ValidationException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class NotificationServicesTest {

  /**
   * Template parameters shared by every template send.
   */
  private static final Map<String, Object> PARAMS = Map.of("order", "ORD1");

  @Autowired private ExternalSmsSenderService smsService;
  @Autowired private GooglePlaceExternalService placeService;

  @Test
  void templateSmsIsSentWithItsOwnOrAGivenVersion(CapturedOutput output) throws Exception {
    // Without a version the template's own smsVersion is used, 2 for ORDER_CONFIRMATION; the
    // second call overrides it with 5.
    assertTrue(smsService.sendTemplateSms(
        "9800000101", MessageTemplateEnum.ORDER_CONFIRMATION, PARAMS, "en"));
    assertTrue(smsService.sendTemplateSms(
        "9800000102", MessageTemplateEnum.ORDER_CONFIRMATION, 5, PARAMS, "en"));

    assertTrue(output.getOut().contains("to 9800000101: ORDER_CONFIRMATION v2"));
    assertTrue(output.getOut().contains("to 9800000102: ORDER_CONFIRMATION v5"));
  }

  @Test
  void templateSmsIsSentAsynchronouslyOnTheShortLivedPool(CapturedOutput output) throws Exception {
    // The returned future is awaited for at most ten seconds before its result is checked.
    assertTrue(smsService.sendAsyncTemplateSms(
        "9800000103", MessageTemplateEnum.ORDER_CONFIRMATION, PARAMS, "en")
        .get(10, TimeUnit.SECONDS));

    // The line must come from a thread whose name starts with the prefix set on the
    // shortLivedThreadPool executor.
    assertTrue(output.getOut().lines().anyMatch(
        line -> line.contains(" short-lived-") && line.contains("to 9800000103")));
  }

  @Test
  void disabledTemplatesAndBlankNumbersAreNotSent(CapturedOutput output) throws Exception {
    // PAYMENT_REMINDER is marked disabled, so both the plain and the asynchronous send return
    // false; a blank number is refused the same way.
    assertFalse(smsService.sendTemplateSms(
        "9800000104", MessageTemplateEnum.PAYMENT_REMINDER, PARAMS, "en"));
    assertFalse(smsService.sendAsyncTemplateSms(
        "9800000104", MessageTemplateEnum.PAYMENT_REMINDER, PARAMS, "en").get());
    assertFalse(smsService.sendTemplateSms(" ", MessageTemplateEnum.ORDER_CONFIRMATION, PARAMS, "en"));

    // None of the refused sends may print anything for that number.
    assertFalse(output.getOut().contains("9800000104"));
  }

  @Test
  void plainTextSmsIsSentAndSentAsynchronously(CapturedOutput output) throws Exception {
    assertTrue(smsService.sendSms("9800000105", "Truck arriving", "en", false));
    // This send returns nothing to wait on, so the loop below polls the output up to 100 times at
    // 50 ms, about five seconds in all.
    smsService.sendAsyncSms("9800000106", "Truck loaded", "en", false);

    for (int wait = 0; wait < 100 && !output.getOut().contains("to 9800000106"); wait++) {
      Thread.sleep(50);
    }
    assertTrue(output.getOut().contains("to 9800000105: Truck arriving"));
    assertTrue(output.getOut().contains("to 9800000106: Truck loaded"));
  }

  @Test
  void placesAreLookedUpAndBlankAddressesRejected() throws Exception {
    // The surrounding spaces are expected to be trimmed before the lookup.
    assertEquals("Connaught Place, Delhi",
        placeService.getPlace(" Connaught Place, Delhi ").getFormattedAddress());
    // A blank address fails with the INVALID_GOOGLE_ADDRESS error text.
    assertEquals(ValidationErrorCodeEnum.INVALID_GOOGLE_ADDRESS.getValidationError(),
        assertThrows(ValidationException.class, () -> placeService.getPlace(" ")).getMessage());
  }
}
