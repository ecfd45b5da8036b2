// Stand-in (stubs/) for the e-way bill bridge client library.
package org.ewaybill.bridge.client.request;

import org.ewaybill.bridge.client.dto.AccountDto;

import lombok.Data;

@Data
public class GstinRequestDto {

  private AccountDto account;
  private String gstin;
  private String clientTransactionRef;
}
