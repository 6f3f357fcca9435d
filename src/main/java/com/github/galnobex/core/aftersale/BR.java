package com.github.galnobex.core.aftersale;

/**
 * Binding property ids of the after-sale module. The ids shared with other modules take their
 * values from those modules' BR, so one setVariable/notifyPropertyChanged id means the same
 * property everywhere.
 */
public class BR {
  /**
   * _all stands for every property at once when a change is notified.
   */
  public static final int _all = com.github.galnobex.basic.BR._all;
  public static final int data = com.github.galnobex.basic.BR.data;
  public static final int clickListener = com.prirofen.lib.ui.BR.clickListener;
  /**
   * Local ids run from 1001 to 1021 in code-point order of name. Each must differ from the shared
   * ids above.
   */
  public static final int actionTitle = 1001;
  public static final int canIncrease = 1002;
  public static final int checked = 1003;
  public static final int count = 1004;
  public static final int expressCompany = 1005;
  public static final int expressNumber = 1006;
  public static final int failed = 1007;
  public static final int idReasonReminder = 1008;
  public static final int pending = 1009;
  public static final int price = 1010;
  public static final int reasonColor = 1011;
  public static final int reasonName = 1012;
  public static final int reasonSelected = 1013;
  public static final int reasonText = 1014;
  public static final int selectionComplete = 1015;
  public static final int statusText = 1016;
  public static final int subReasonName = 1017;
  public static final int submittable = 1018;
  public static final int subtotal = 1019;
  public static final int title = 1020;
  public static final int typeSelected = 1021;
}
