/*
 * Integer ids for data-binding variables, with 0 as the catch-all id.
 */
package com.renrovan.popchat;

public class BR {
  public static final int _all = 0;

  public static final int onCLickListener = 1;

  public static final int onClickListener = 2;
}
