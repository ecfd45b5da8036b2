/*
 * Contract for creating a user from a phone number alone, with no company attached, and for
 * reading users back by id. Users are read singly as auth data or in bulk with company details.
 */
package com.galvivik.external.service;

import com.rivigo.raas.metadata.dtos.user.BaseUserWithCompanyDetailDto;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.rivigo.raas.metadata.dtos.user.UserAuthDto;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;

public interface ExternalUserCreationService {

  CompanyUserDto createUserWithoutCompanyId(String phoneNumber) throws ProcessingException;

  UserAuthDto getUserDtoFromId(Integer userId) throws ProcessingException;

  List<BaseUserWithCompanyDetailDto> getUserDetailsFromUserIds(List<Integer> userIds)
      throws ProcessingException;
}
