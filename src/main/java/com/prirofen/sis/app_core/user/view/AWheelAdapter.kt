/*
 * Adapts a list of WheelItemDto to WheelViewAdapter; getItemView goes through getEmptyItem to
 * obtain a blank row and then writes the item's text into it.
 */
package com.prirofen.sis.app_core.user.view

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prirofen.lib.ui.view.wheel.adapter.WheelViewAdapter
import com.prirofen.sis.R

/**
 * Shows each item's text in a layout_wheel_text row; the items are fixed, so observers are not kept.
 */
class AWheelAdapter(private val items: List<WheelItemDto>) : WheelViewAdapter {

    companion object {
        private val itemLayoutId = R.layout.layout_wheel_text
    }

    override fun getItemsCount() = items.size

    /**
     * A recycled view is reused when one is given; otherwise group must be non-null or the !!
     * throws. The layout root must be a TextView for the cast, and its text is cleared so a reused
     * row shows nothing.
     */
    override fun getEmptyItem(view: View?, group: ViewGroup?): View =
        (view ?: LayoutInflater.from(group!!.context).inflate(itemLayoutId, group, false)).apply { (this as TextView).text = "" }

    override fun getItemView(i: Int, view: View?, group: ViewGroup?): View? {
        // Indexes outside 0 until size return null instead of throwing; for example, with 3 items,
        // index 3 or -1 yields null.
        return if (i in 0 until itemsCount) {
            (getEmptyItem(view, group) as TextView).apply { text = items[i].text }
        } else null
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {

    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {

    }
}
