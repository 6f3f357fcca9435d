/*
 * Builds two Dialog-based prompts. One is a bottom sheet of delegate rows that reports a tapped
 * checkbox item. The other is a centered confirmation whose continue button runs the given Action.
 * Each one dismisses itself after its callback.
 */
package com.github.galnobex.core.aftersale

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.github.galnobex.basic.adapter.RecyclerBaseAdapter
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.aftersale.databinding.AsDialogContinueAffirmBinding
import com.github.galnobex.utils.DisplayUtils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

fun Context.showBottomDialog(
  items: List<IRVItemDelegate>,
  action: Consumer<DialogCheckBoxItemDTO>
) {

  // Rows are delegates; a tap on a checkbox row (AfterSaleDialogCheckBoxViewModel) passes its item to the callback
  // and closes the dialog.
  val dialog = Dialog(this, R.style.ui_pop_dialog)
  dialog.setContentView(R.layout.as_dialog_recycler_view)
  // Cancel only dismisses and never calls the callback.
  dialog.findViewById<TextView>(R.id.id_btn_cancel)!!.setOnClickListener { dialog.dismiss() }
  val recycView = dialog.findViewById<RecyclerView>(R.id.id_recycler_view)!!
  val adapter = RecyclerBaseAdapter(this, items)

  // Taps on rows that aren't checkbox view models, or that carry null data, are ignored and leave
  // the dialog open.
  adapter.setOnItemClickListener { view, itemData ->
    (itemData as? AfterSaleDialogCheckBoxViewModel)?.data?.let {
      action.accept(it)
      dialog.dismiss()
    }
  }
  recycView.adapter = adapter
  val window = dialog.window!!
  window.setGravity(Gravity.BOTTOM)
  window.setWindowAnimations(R.style.ui_Window_Dialog_Anim)
  val resources = resources
  val displayMetrics = resources.displayMetrics

  // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet is full width. With five or more
  // rows its height is capped at half the screen, for example 960 px on a 1920 px screen.
  window.setLayout(-1, if (items.size >= 5) displayMetrics.heightPixels / 2 else -2)
  dialog.setCanceledOnTouchOutside(true)
  dialog.show()
}

fun Context.showContinueReturnOrder(listener: Action) {

  val dialog = Dialog(this, com.prirofen.lib.ui.R.style.ui_pop_dialog)

  val view = LayoutInflater.from(this).inflate(R.layout.as_dialog_continue_affirm, null)

  (DataBindingUtil.bind<ViewDataBinding>(view) as? AsDialogContinueAffirmBinding)?.let {
    it.btnCancel.setOnClickListener {
      dialog.dismiss()
    }

    it.btnContinue.setOnClickListener {
      // The listener runs before dismiss, so it sees the dialog still open.
      listener.run()
      dialog.dismiss()
    }

    // The content is set only when the binding has this type; otherwise the dialog shows without
    // it.
    dialog.setContentView(it.getRoot())
  }

  val window = dialog.window!!
  window.setWindowAnimations(R.style.ui_Window_Dialog_Anim)
  dialog.window!!.setGravity(Gravity.CENTER)
  val attr = window.attributes
  // The width is a fixed 288 dp converted to pixels, and the height wraps the content.
  attr.width = DisplayUtils.dpToPx(this, 288f)
  attr.height = WindowManager.LayoutParams.WRAP_CONTENT
  window.attributes = attr
  dialog.setCancelable(true)
  dialog.show()
}
