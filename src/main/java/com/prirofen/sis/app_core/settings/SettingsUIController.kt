/*
 * Supplies the settings screen's bindable state from a UserDTO. Avatar URL and signature notify
 * the binding whenever they are assigned, and cache size changes only through updateCacheSize,
 * which sends its own notification. Nickname and the debug flag are read once at construction.
 */
package com.prirofen.sis.app_core.settings

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.utils.PropertyUtils

class SettingsUIController(private val user: UserDTO) : BaseObservable() {

    val isDebugEnabled: Boolean = PropertyUtils.isDebugOpen()
    var nickname: String = user.nickName
        private set


    @get:Bindable
    var avatarUrl: String = user.avatarUrl
        set(value) {
            field = value
            notifyPropertyChanged(BR.avatarUrl)
        }

    @get:Bindable
    var signature: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signature)
        }


    @get:Bindable
    var cacheSize: String = ""
        private set

    fun updateCacheSize(size: String) {
        cacheSize = size
        notifyPropertyChanged(BR.cacheSize)
    }

    fun updateAvatarUrl(url: String) {
        // Assigns through the avatarUrl setter, so the binding is notified.
        avatarUrl = url
    }

    fun getEnvironmentInfo(): String {
        // Joins the app version and version code, so "2.1.0" and 35 give "2.1.0 build 35".
        return EnvironmentController.getInstance().getAppVersion() + " build ${EnvironmentController.getInstance().getVersionCode()}"
    }


}
