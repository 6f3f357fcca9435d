/*
 * Bridges SDKCallBack outcomes to an OnResultListener: each success, cancel or failure is logged
 * via WXSDKManger.log and then forwarded with the Type fixed at construction.
 */
package com.prirofen.sis.app_core.webview

import com.prirofen.sis.app_core.weixin.OnResultListener
import com.prirofen.sis.app_core.weixin.Type
import com.prirofen.sis.app_core.weixin.WXSDKManger
import com.prirofen.sis.app_core.weixin.callback.SDKCallBack

class ShareDirectCallback internal constructor(
        private
        val listener: OnResultListener,
        private
        val type: Type
) : SDKCallBack {

    override fun onSuccess() {
        WXSDKManger.log("shareDirect onSuccess")
        listener.onSuccess(type)
    }

    override fun onCancel() {
        WXSDKManger.log("shareDirect onCancel")
        listener.onCancel(type)
    }

    override fun onFailure(errorMsg: String?) {
        WXSDKManger.log("shareDirect onFailure")
        // A null error message reaches the listener as an empty string.
        listener.onError(type, errorMsg ?: "")
    }
}
