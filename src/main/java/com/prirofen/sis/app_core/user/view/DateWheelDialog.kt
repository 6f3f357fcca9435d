/*
 * Empty PopupWindow subclass that adds no members or behavior of its own.
 */
package com.prirofen.sis.app_core.user.view

import android.widget.PopupWindow

class DateWheelDialog : PopupWindow()
