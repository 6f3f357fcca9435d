/*
 * Result callbacks, each given the Type of the action; onError also carries a message.
 */
package com.prirofen.sis.app_core.weixin

interface OnResultListener {

    fun onSuccess(type: Type)

    fun onError(type: Type, msg: String)

    fun onCancel(type: Type)

}
