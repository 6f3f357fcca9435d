/*
 * Exposes a UserDTO to data binding as an observable. Nickname, birthday, sex and avatar URL are
 * copied from the DTO when it is constructed and can be changed afterwards; each setter calls
 * notifyPropertyChanged with its BR id so bound views refresh. The mobile number is kept raw and
 * masked on every read.
 */
package com.prirofen.sis.app_core.user

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.utils.StringUtils

/**
 * 用户管理UI控制器
 *
 * @param user UserDTO
 * @constructor
 */
class UserInfoUIController(user: UserDTO) : BaseObservable() {

    /**
     * Copied once and never changed, so getMobile needs no change notification.
     */
    private val mobileRaw = user.mobile

    @get:Bindable
    var nickName: String = user.nickName
        set(value) {
            field = value
            notifyPropertyChanged(BR.nickName)
        }

    @Bindable
    fun getMobile(): String {
        return StringUtils.mobileSecurityChange(mobileRaw)
    }

    /**
     * 备注,用户暂无备注
     */
    @get:Bindable
    val remark: String = ""

    @get:Bindable
    var birthday: String = user.birthday
        set(value) {
            field = value
            notifyPropertyChanged(BR.birthday)
        }

    /**
     * Shown as 男/女 (UserDTO.getSexStr), null while the user has not chosen.
     */
    @get:Bindable
    var sex: String? = user.getSexStr()
        set(value) {
            field = value
            notifyPropertyChanged(BR.sex)
        }

    @get:Bindable
    var avatarUrl: String = user.avatarUrl
        set(value) {
            field = value
            notifyPropertyChanged(BR.avatarUrl)
        }


}
