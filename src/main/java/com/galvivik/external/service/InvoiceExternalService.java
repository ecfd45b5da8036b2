/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.galvivik.external.service;

public interface InvoiceExternalService {
}
