/*
 * Maps each bindable property name to a small fixed int id, from 0 for _all up to 6.
 */
package com.garnevo.glove.app.product;

public class BR {
  public static final int _all = 0;

  public static final int allowShowNoTemplateTips = 1;

  public static final int clickListener = 2;

  public static final int data = 3;

  public static final int debugMode = 4;

  public static final int scoreListData = 5;

  public static final int viewModel = 6;
}
