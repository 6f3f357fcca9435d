/*
 * Non-clickable list row holding one invite-record text, inflated from recycler_item_barrage_info.
 * This class overrides no binding, so putting the text into the row is left to BaseViewModel.
 */
package com.prirofen.sis.app_core.share

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prirofen.sis.R
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

/**
 * 邀请页的一行邀请记录（竖排文案）。
 */
class UserInviteBarrageViewModel(text: String) : BaseViewModel<String>(text) {

    override fun createViewHolder(context: Context?, viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_barrage_info, viewGroup, false))
    }

    override fun isClickable(): Boolean = false
}
