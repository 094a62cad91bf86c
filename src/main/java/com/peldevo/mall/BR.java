/*
 * Integer ids for the bindable variable names. InnerBrLookup in DataBinderMapperImpl maps these
 * numbers back to their names, with 0 meaning _all.
 */
package com.peldevo.mall;

public class BR {
  public static final int _all = 0;

  public static final int content = 1;

  public static final int fake = 2;

  public static final int first = 3;

  public static final int force = 4;

  public static final int hint = 5;

  public static final int item = 6;

  public static final int module = 7;

  public static final int spu = 8;
}
