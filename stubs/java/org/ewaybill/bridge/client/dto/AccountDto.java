// Stand-in (stubs/) for the e-way bill bridge client library.
package org.ewaybill.bridge.client.dto;

/** The GSP account a request is made for; empty for the public lookup. */
public class AccountDto {
}
