package com.prirofen.sis.app_core.user

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.prirofen.lib.ui.view.wheel.WheelView
import com.prirofen.sis.app_core.user.view.AWheelAdapter
import com.prirofen.sis.app_core.user.view.WheelItemDto
import io.reactivex.functions.Consumer

/**
 * Sex wheel dialog (男/女), laid out like the birthday DataDialog: confirm reports the picked value
 * (1 男, 2 女, as UserDTO.sex); the caller dismisses it.
 *
 * @param sex the current value, selected when the wheel opens (0 = not set, shows 男)
 */
class UserSexSelWheel(context: Context, sex: Int, private val listener: Consumer<Int>) : Dialog(context) {

    private val items = listOf(WheelItemDto(1, "男"), WheelItemDto(2, "女"))

    private val wheel = WheelView(context).apply {
        visibleItems = 3
        viewAdapter = AWheelAdapter(items)
        currentItem = items.indexOfFirst { it.value == sex }
    }

    init {
        setCanceledOnTouchOutside(true)
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            setOnClickListener { listener.accept(items[wheel.currentItem].value) }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(wheel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
