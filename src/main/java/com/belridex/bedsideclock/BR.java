package com.belridex.bedsideclock;

/**
 * Property ids for the data binding layouts. Each binding has a single variable, and all of them
 * use id 1 for it.
 */
public class BR {
  public static final int _all = 0;

  public static final int info = 1;

  public static final int settings = 1;

  public static final int viewModel = 1;

  public static final int weather = 1;
}
