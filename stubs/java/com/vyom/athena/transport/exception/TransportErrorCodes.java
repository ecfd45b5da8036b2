// Stand-in (stubs/) for the athena transport library: kinds of transport failure.
package com.vyom.athena.transport.exception;

public enum TransportErrorCodes {
  HTTP_CLIENT_ERROR_EXCEPTION
}
