/*
 * Holds the state of a data-bound mobile login or account-binding form: the typed mobile number,
 * the verification code, a resend countdown and a mode, with labels and button states derived from
 * them. Each setter notifies its own property and every derived property that reads it, so bound
 * views refresh without extra calls. The constructor's type selects one of two sets of header
 * strings.
 */
package com.github.galnobex.uc.ui

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.annotation.DrawableRes

import com.prirofen.lib.ui.R
import com.github.galnobex.uc.BR
import com.github.galnobex.uc.protocol.WXUserInfoDTO

class LoginController(private val type: Int) : BaseObservable() {
    @Bindable
    fun getRequestLabelRes(): Int {
        return  if (mode == 2)
                    com.github.galnobex.uc.R.string.uc_label_request_bind
                else
                    com.github.galnobex.uc.R.string.uc_label_request_login
    }


    private var appNameRes: Int = R.string.ui_default_app_name

    private var sendCodeText: String = "获取验证码"

    @DrawableRes
    val logoRes: Int = R.drawable.rs_default_logo

    @get:Bindable
    var mobile: String? = null
        get() = field ?: ""
        set(value) {
            // The getter turns null into an empty string, so bindings and the validity check never
            // see null.
            field = value
            notifyPropertyChanged(BR.mobile)
            notifyPropertyChanged(BR.sendCodeEnabled)
            notifyPropertyChanged(BR.submitEnabled)
        }

    @get:Bindable
    var verifyCode: String? = null
        get() = field ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.verifyCode)
            notifyPropertyChanged(BR.submitEnabled)
        }

    // -1 means no countdown is running
    @get:Bindable
    var countdown: Int = -1
        set(value) {
            // A running countdown (any value other than -1) disables sending a code and changes
            // the button text, so sendCodeEnabled and codeText must be re-notified on every tick.
            field = value
            notifyPropertyChanged(BR.countdown)
            notifyPropertyChanged(BR.codeText)
            notifyPropertyChanged(BR.sendCodeEnabled)
            notifyPropertyChanged(BR.submitEnabled)
        }

    var wxUserInfo: WXUserInfoDTO? = null
        get() = if (mode == 2)
                    field
                else
                    null


    var mode: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.loginLabelRes)
            notifyPropertyChanged(BR.requestLabelRes)
        }



    @Bindable
    fun getLoginLabelRes(): Int {
        // For example, type 1 with mode 0 yields the empty-string resource, while any other type
        // with mode 0 falls back to appNameRes.
        return  if(type == 1)
                    when (mode) {
                        1 -> com.github.galnobex.uc.R.string.uc_sis_label_mobile_login
                        2 -> com.github.galnobex.uc.R.string.uc_sis_label_mobile_bind
                        else -> com.github.galnobex.uc.R.string.uc_str_empty
                    }
                else
                    when (mode) {
                        1 -> com.github.galnobex.uc.R.string.uc_label_login_mobile
                        2 -> com.github.galnobex.uc.R.string.uc_label_mobile_bind
                        else -> appNameRes
                    }
    }

    @Bindable
    fun isSubmitEnabled() = isMobileValid() && !verifyCode.isNullOrEmpty()

    @Bindable
    fun isSendCodeEnabled() = isMobileValid() && countdown == -1

    /**
     * While counting, a countdown of 30 renders as "30秒". At -1 the fixed prompt text is shown.
     */
    @Bindable
    fun getCodeText(): String = if (isCounting()) "${countdown}秒" else "获取验证码"

    private fun isCounting() = countdown != -1

    fun resetCountdown() {
        countdown = -1
    }

    /**
     * Only the length is checked, so any text of exactly 11 characters passes, whatever its
     * content.
     */
    private fun isMobileValid() = !mobile.isNullOrEmpty() && mobile?.length == 11
}
