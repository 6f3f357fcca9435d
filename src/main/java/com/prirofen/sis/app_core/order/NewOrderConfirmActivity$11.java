/*
 * Builds, once when the class is first initialised, a table indexed by
 * NewOrderConfirmActivity.UIType ordinal that holds fixed case numbers 1 to 4 for Default, Error,
 * Loading and Success.
 */
package com.prirofen.sis.app_core.order;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

// Maps UIType ordinals to the case indices used by the activity's switch.
class NewOrderConfirmActivity$11 {
  static final int[] $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType;

  static {
    if (0 != 0)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Sized from values().length so every ordinal has a slot; a slot that is not assigned below
    // keeps the default 0, which differs from all of 1 to 4.
    $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType = new int[NewOrderConfirmActivity.UIType.values().length];
    // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) leaves
    // only its slot at 0 and does not abort the initialiser.
    try {
      $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType[NewOrderConfirmActivity.UIType.Default.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType[NewOrderConfirmActivity.UIType.Error.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType[NewOrderConfirmActivity.UIType.Loading.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$prirofen$sis$app_core$order$NewOrderConfirmActivity$UIType[NewOrderConfirmActivity.UIType.Success.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
