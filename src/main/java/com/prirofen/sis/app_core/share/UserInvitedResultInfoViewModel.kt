/*
 * Non-clickable result row whose data is the whole InviteShowUIController, inflated from
 * layout_invite_show_member_detail. No bindView is overridden here, so showing the counts is left
 * to BaseViewModel.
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
 * 邀请人数未达上限时的结果行：已邀请人数与还差人数。
 */
class UserInvitedResultInfoViewModel(controller: InviteShowUIController) : BaseViewModel<InviteShowUIController>(controller) {

    override fun createViewHolder(context: Context?, viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.layout_invite_show_member_detail, viewGroup, false))
    }

    override fun isClickable(): Boolean = false
}
