/*
 * Holds one contact row for a data-bound list: nickname and mobile, a group initial taken from the
 * nickname's pinyin, a masked mobile for display, and an observable selection flag that starts
 * true.
 */
package com.prirofen.sis.app_core.share

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.prirofen.sis.BR
import com.prirofen.sis.app_core.utils.PinyinUtils
import com.github.galnobex.utils.StringUtils

class ContactItemDTO(val nickName: String, val mobile: String) : BaseObservable() {

    private var initial = ""

    init {
        val pinyin = this.nickPinyin
        // The initial is the uppercased first pinyin letter, so pinyin "zhang" gives "Z"; an empty
        // pinyin falls into the "#" group.
        initial = if (pinyin.isEmpty()) "#" else pinyin.substring(0, 1).toUpperCase()

    }

    /**
     * 列表初始化头控制
     */
    constructor(splitName: String) : this("", "") {
        // Builds a header-only item with empty name and mobile, whose initial comes from splitName
        // instead of pinyin.
        this.initial = if (splitName.isEmpty()) "#" else splitName.substring(0, 1).toUpperCase()
    }


    /**
     * 获取名字全放
     */
    private val nickPinyin: String
        get() = PinyinUtils.toPinyin(nickName).substring(0)

    fun getInitial(): String {
        return initial
    }


    val maskedMobile: String
        get() = StringUtils.mobileSecurityChange(mobile)


    /**
     * 列表控制的
     */
    @get:Bindable
    var selected: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }
}
