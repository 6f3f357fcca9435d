package com.github.galnobex.uc;

/**
 * Bindable property ids of the user-center module, in the data-binding compiler's order (_all
 * first, then by name).
 */
public class BR {
  /**
   * 0 is the reserved id: notifying it refreshes every bound property at once.
   */
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int codeText = 2;

  public static final int controller = 3;

  public static final int countdown = 4;

  public static final int loginLabelRes = 5;

  public static final int mobile = 6;

  public static final int requestLabelRes = 7;

  public static final int sendCodeEnabled = 8;

  public static final int submitEnabled = 9;

  public static final int verifyCode = 10;
}
