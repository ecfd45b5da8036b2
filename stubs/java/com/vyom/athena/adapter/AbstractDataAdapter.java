// Stand-in (stubs/) for the athena adapter library: maps one type to another.
package com.vyom.athena.adapter;

public abstract class AbstractDataAdapter<F, T> {

  public abstract T from(F from);
}
