/*
 * Builds and shows a dialog anchored to the bottom of the screen that lists street rows in a
 * RecyclerView. Tapping a row hands its AddrStreetDTO to the callback and closes the dialog, while
 * the cancel button or a touch outside only closes it. The dialog is created, filled and shown in
 * one call and is not returned, so the caller cannot dismiss it later.
 */
package com.github.galnobex.address.ui.dialog

import android.app.Dialog
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.github.galnobex.address.R
import com.github.galnobex.address.domain.AddrStreetDTO
import com.github.galnobex.basic.adapter.RecyclerBaseAdapter
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.utils.DisplayUtils
import io.reactivex.functions.Consumer

fun showBottomDialog(
        mContext: Context,
        contents: List<IRVItemDelegate>,
        callback: Consumer<AddrStreetDTO>
) {
    val dialog = Dialog(mContext, R.style.ui_pop_dialog)
    dialog.setContentView(R.layout.ad_dialog_street_recycler)
    // The layout must hold a TextView with this id; a missing view is null, and the cast to a
    // non-null TextView then throws.
    val cancelBtn = dialog.findViewById<View>(R.id.id_btn_cancel) as TextView
    cancelBtn.setOnClickListener {
        dialog.dismiss()
    }
    val recyclerView = dialog.findViewById<View>(R.id.id_recycler_view) as RecyclerView
    val adapter = RecyclerBaseAdapter(mContext, contents)
    // Every item's data is cast to AddrStreetDTO, so contents must hold only such rows or a click
    // throws ClassCastException.
    adapter.setOnItemClickListener { _, item ->
        callback.accept((item as BaseViewModel<*>).data as AddrStreetDTO)
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dialog.dismiss()
    }
    recyclerView.adapter = adapter
    // Long lists are capped at half the screen height
    var height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    // With 7 rows the list wraps its content; with 8 or more rows on a screen 1920 pixels high it
    // is fixed at 960 pixels and scrolls.
    if (adapter.itemCount >= 8) {
        height = DisplayUtils.getScreenHeight(mContext) / 2
    }
    recyclerView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            height)
    val dialogWindow = dialog.window
    dialogWindow!!.setGravity(Gravity.BOTTOM)
    dialogWindow.setWindowAnimations(R.style.ui_Window_Dialog_Anim)
    // The window spans the full width, and its height wraps the content, so the list height chosen
    // above sets the dialog's height.
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
}
