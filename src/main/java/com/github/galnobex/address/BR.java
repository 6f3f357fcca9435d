package com.github.galnobex.address;

/**
 * Binding property ids of the address module. The ids shared with other modules take their
 * values from those modules' BR, so one setVariable/notifyPropertyChanged id means the same
 * property everywhere.
 */
public class BR {
  public static final int _all = com.github.galnobex.basic.BR._all;
  public static final int data = com.github.galnobex.basic.BR.data;
  /**
   * clickListener comes from the UI library's BR, while onClickListener below is this module's own
   * id. They are different properties.
   */
  public static final int clickListener = com.prirofen.lib.ui.BR.clickListener;
  /**
   * These literals are compile-time constants and are copied into the classes that read them.
   * Changing one requires those classes to be rebuilt.
   */
  public static final int canSubmit = 3001;
  public static final int detailAddress = 3002;
  public static final int fullRegion = 3003;
  public static final int hasAreaCode = 3004;
  public static final int mobile = 3005;
  public static final int onClickListener = 3006;
  public static final int selected = 3007;
  public static final int streetText = 3008;
  public static final int streetTextColor = 3009;
  public static final int title = 3010;
  public static final int userName = 3011;
  public static final int userNo = 3012;
}
