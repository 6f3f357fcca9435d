package com.prirofen.sis.app_core.user.view

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.view.wheel.adapter.WheelViewAdapter
import com.prirofen.sis.R

class AWheelAdapter : WheelViewAdapter {

    companion object {
        private val itemLayoutId = R.layout.layout_wheel_text
    }

    private var items: List<WheelItemDto>? = null

    /**
     * Throws if called before any items are set, since the list starts null and nothing in this
     * class assigns it.
     */
    override fun getItemsCount() = items!!.size

    override fun getEmptyItem(view: View?, group: ViewGroup?): View {
        TODO()
    }

    override fun getItemView(i: Int, view: View?, group: ViewGroup?): View? {
        // The range includes itemsCount itself, so index size is accepted too; a matching index
        // with no view passed in throws.
        return if (i in 0..itemsCount) {
            view ?: throw NullPointerException()
        } else null
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {

    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {

    }
}
