package com.prirofen.sis.app_core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Date picker dialog (the user's birthday): confirm reports the picked date with a 1-based month;
 * the caller dismisses it. Dates after today can't be picked.
 *
 * @param cancelable whether back and a touch outside close the dialog
 */
class DataDialog(context: Context, cancelable: Boolean, private val listener: DateDialogListener) : Dialog(context) {

    interface DateDialogListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    private val datePicker = DatePicker(context)

    init {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        // Fixed at construction. A dialog left open past midnight still caps at that moment.
        datePicker.maxDate = System.currentTimeMillis()
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            // Padding is in pixels, not dp.
            setPadding(0, 24, 0, 24)
            // Confirm does not dismiss; the listener has to.
            setOnClickListener {
                // DatePicker months are 0-based, so March is reported as 3, not 2.
                listener.onDateSelected(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
            }
        }
        // The confirm text sits above the picker.
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(datePicker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
