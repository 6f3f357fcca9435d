package com.prirofen.sis.app_core.dialog

import android.content.Context

/**
 * Declares how an external caller shows, wires up, clears and dismisses a queued dialog step.
 */
interface IFlowerDialog {

    fun clear()

    fun show(context: Context)

    fun setCallBack(callBack: IFlowerDialogCallBack)

    fun dismiss()

}
