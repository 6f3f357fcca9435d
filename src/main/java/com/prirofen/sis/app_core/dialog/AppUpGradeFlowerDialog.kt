package com.prirofen.sis.app_core.dialog

import android.content.Context

/**
 * show does nothing, so this dialog never appears, and clear only drops the callback.
 */
class AppUpGradeFlowerDialog : IFlowerDialog {


    private var callBack: IFlowerDialogCallBack? = null



    override fun clear() {
        callBack = null

    }

    override fun show(context: Context) {


    }

    override fun setCallBack(callBack: IFlowerDialogCallBack) {
        this.callBack = callBack
    }

    override fun dismiss() {
        clear()
    }
}
