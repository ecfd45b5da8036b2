// Stand-in (stubs/) for the metadata service's user client, over the shared MetadataStore.
package com.rivigo.raas.metadata.client.service;

import static com.rivigo.raas.metadata.client.service.MetadataStore.answer;

import com.rivigo.raas.metadata.dtos.user.BaseUserWithCompanyDetailDto;
import com.rivigo.raas.metadata.dtos.user.CompanyUserDto;
import com.rivigo.raas.metadata.dtos.user.UserAuthDto;
import com.vyom.athena.base.dto.GenericResponseDto;
import com.vyom.athena.transport.RegisteredClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserClient extends RegisteredClient {

  @Autowired private MetadataStore store;

  public void registerWebServiceUrl(String url, String accessToken) {
    registered(url, accessToken);
  }

  public GenericResponseDto<CompanyUserDto> createUserWithoutCompany(CompanyUserDto user) {
    requireRegistered();
    user.setId(store.nextId());
    store.users.put(user.getId(), user);
    return answer(user, null);
  }

  public GenericResponseDto<UserAuthDto> getUserDtoFromId(Integer userId) {
    requireRegistered();
    return answer(Optional.ofNullable(store.users.get(userId))
        .map(user -> new UserAuthDto(user.getId(), user.getPhoneNumber(), user.getCompanyId(),
            user.getRole()))
        .orElse(null), "no user " + userId);
  }

  public GenericResponseDto<List<BaseUserWithCompanyDetailDto>> getUserDetailsFromUserIds(
      List<Integer> userIds) {
    requireRegistered();
    List<BaseUserWithCompanyDetailDto> details = new ArrayList<>();
    for (Integer userId : userIds) {
      CompanyUserDto user = store.users.get(userId);
      if (user == null) {
        return answer(null, "no user " + userId);
      }
      String companyName = user.getCompanyId() == null ? null
          : store.companies.get(user.getCompanyId()).getName();
      details.add(new BaseUserWithCompanyDetailDto(user.getId(), user.getPhoneNumber(),
          user.getCompanyId(), companyName));
    }
    return answer(details, null);
  }
}
