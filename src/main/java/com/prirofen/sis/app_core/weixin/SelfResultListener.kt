/*
 * Wraps a ShareDialog's optional resultListener: each callback logs, usually forwards, then shows
 * a toast or updates and closes the dialog.
 */
package com.prirofen.sis.app_core.weixin

import com.prirofen.sis.app_core.utils.showToast
import com.github.galnobex.utils.kt.d

/**
 * 分享结果，用于统一处理提示信息
 */
class SelfResultListener(val dialog: ShareDialog) : OnResultListener {

    override fun onSuccess(type: Type) {
        dialog.loggerTAG.d("selfListener onSuccess $type")
        dialog.resultListener?.onSuccess(type)
        // A save keeps the dialog open and shows a toast; any other success sets the state to true
        // and dismisses.
        if (type == Type.SAVE) {
            dialog.context!!.showToast("保存成功")
        } else {
            dialog.updateState(true)
            dialog.dismiss()
        }
    }

    override fun onError(type: Type, msg: String) {
        dialog.loggerTAG.d("selfListener onError $type")
        dialog.resultListener?.onError(type, msg)
        dialog.context!!.showToast(msg) //分享错误
    }

    override fun onCancel(type: Type) {
        dialog.loggerTAG.d("selfListener onCancel $type")
        // A cancel reaches the outer listener only while isFlagSet is false.
        dialog.resultListener?.let { if (!dialog.isFlagSet) it.onCancel(type) }
        if (type != Type.CLOSE) {
            dialog.context!!.showToast("取消分享")
        }
    }

}
