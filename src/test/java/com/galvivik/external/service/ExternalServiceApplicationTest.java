/*
 * Boots the whole ExternalServiceApplication and checks that a service reaches the user client
 * through the running context, while a UserClient built with new outside the context throws
 * IllegalStateException when called.
 */
package com.galvivik.external.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rivigo.raas.metadata.client.service.UserClient;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ExternalServiceApplication.class)
class ExternalServiceApplicationTest {

  @Autowired private ExternalUserCreationService userCreationService;

  @Test
  void startedContextServesCallsThroughClientsThatStartupServiceRegistered() throws Exception {
    // The phone number given at creation must come back when the user is read by id.
    CompanyUserDto user = userCreationService.createUserWithoutCompanyId("9800000001");
    assertEquals("9800000001", userCreationService.getUserDtoFromId(user.getId()).getPhoneNumber());

    UserClient unregisteredClient = new UserClient();
    assertThrows(IllegalStateException.class, () -> unregisteredClient.getUserDtoFromId(user.getId()));
  }
}
