/*
 * Wraps the user client so that callers get plain data or a ProcessingException. Each method calls
 * one client operation, treats the reply as successful only when its code equals zero, and returns
 * the reply's data. A non-zero code raises an exception inside the try block, so that exception
 * and any other failure, such as a null reply, are caught by the same handler. The handler rewraps
 * them under a fixed response-code name, with the original as cause.
 */
package com.galvivik.external.service.impl;

import com.galvivik.common.demand.enums.ResponseDtoCodeEnum;
import com.galvivik.external.service.ExternalUserCreationService;
import com.rivigo.raas.metadata.client.service.UserClient;
import com.rivigo.raas.metadata.dtos.user.BaseUserWithCompanyDetailDto;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.rivigo.raas.metadata.dtos.user.UserAuthDto;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.base.exception.ProcessingException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExternalUserCreationServiceImpl implements ExternalUserCreationService {

  private static final Logger log = LoggerFactory.getLogger(ExternalUserCreationServiceImpl.class);

  @Autowired private UserClient userClient;

  /**
   * Response code that marks a successful client reply; it is compared with equals, so a null code
   * counts as failure instead of throwing.
   */
  private static final Integer SUCCESS = 0;

  @Override
  public CompanyUserDto createUserWithoutCompanyId(String phoneNumber) throws ProcessingException {
    try {
      // A null phone number returns null at once, without calling the client.
      if (phoneNumber == null) {
        return null;
      }

      CompanyUserDto companyUserDto = CompanyUserDto.builder().phoneNumber(phoneNumber).build();
      GenericResponseDto<CompanyUserDto> response =
          userClient.createUserWithoutCompany(companyUserDto);

      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      // Only the create path logs, and it logs without the exception itself; the cause is kept on
      // the rethrown exception.
      log.error("Exception occurred while creating user");
      throw new ProcessingException(ResponseDtoCodeEnum.USER_CREATION_FAILED.name(), ex);
    }
  }

  @Override
  public UserAuthDto getUserDtoFromId(final Integer userId) throws ProcessingException {
    try {
      GenericResponseDto<UserAuthDto> response = userClient.getUserDtoFromId(userId);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.USER_CREATION_FAILED.name(), ex);
    }
  }

  @Override
  public List<BaseUserWithCompanyDetailDto> getUserDetailsFromUserIds(final List<Integer> userIds)
      throws ProcessingException {
    try {
      GenericResponseDto<List<BaseUserWithCompanyDetailDto>> response =
          userClient.getUserDetailsFromUserIds(userIds);
      if (!SUCCESS.equals(response.getCode())) {
        throw new ProcessingException(response.getMessage());
      }
      return response.getData();
    } catch (Exception ex) {
      throw new ProcessingException(ResponseDtoCodeEnum.USER_DETAIL_FETCH_FAILED.name(), ex);
    }
  }
}
