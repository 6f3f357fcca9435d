package com.github.galnobex.core.order;

/**
 * Binding property ids of the order module. The ids shared with other modules take their values
 * from those modules' BR, so one setVariable/notifyPropertyChanged id means the same property
 * everywhere.
 */
public class BR {
  /**
   * Aliasing the shared ids means a value set under BR.data or BR.clickListener from any module
   * matches this module's checks.
   */
  public static final int _all = com.github.galnobex.basic.BR._all;
  public static final int data = com.github.galnobex.basic.BR.data;
  public static final int clickListener = com.prirofen.lib.ui.BR.clickListener;
  /**
   * Module ids start at 2001. Each must differ from every other id here, shared ones included,
   * because setVariable matches ids with ==.
   */
  public static final int aliPay = 2001;
  public static final int availableBalance = 2002;
  public static final int balanceEnabled = 2003;
  public static final int balanceSelected = 2004;
  public static final int controller = 2005;
  public static final int countDown = 2006;
  public static final int countDownText = 2007;
  public static final int discountText = 2009;
  public static final int drawable = 2010;
  public static final int hidden = 2011;
  public static final int imageUrl = 2012;
  public static final int item = 2013;
  public static final int model = 2014;
  public static final int orderItem = 2015;
  public static final int pointsDeductionText = 2016;
  public static final int pointsHint = 2017;
  public static final int position = 2018;
  public static final int secondMethodSelected = 2019;
  public static final int thirdMethodSelected = 2020;
  public static final int title = 2021;
  public static final int totalText = 2022;
  public static final int uiController = 2023;
  public static final int visible = 2024;
  public static final int wxPay = 2025;
}
