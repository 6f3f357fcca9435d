/*
 * Builds and shows a centered, cancelable pop-up from the oc_dialog_order_cancel layout. Its
 * btnCancel button runs the given action and then dismisses, while btnConfirm only dismisses;
 * tapping outside or pressing back also closes it without running the action.
 */
package com.github.galnobex.core.order.ui

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcDialogOrderCancelBinding

import io.reactivex.functions.Action

/**
 *
 * 县令您是否确认不想要这个神圣的订单了哦
 *
 */

fun showOrderCancelDialog(context: Context, action: Action) {
    val dialog = Dialog(context, R.style.ui_pop_dialog)

    val inflate = LayoutInflater.from(context).inflate(R.layout.oc_dialog_order_cancel, null)

    // If the bound view is not an OcDialogOrderCancelBinding, binding is null and the apply block
    // is skipped, so no listeners or content view get set.
    val binding = DataBindingUtil.bind<ViewDataBinding>(inflate) as? OcDialogOrderCancelBinding

    binding?.apply {

        btnCancel.setOnClickListener {
            action.run()
            dialog.dismiss()
        }

        btnConfirm.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(root)
    }



    // The non-null assertion throws if the dialog has no window.
    val window = dialog.window!!
    window.setWindowAnimations(R.style.ui_Window_Dialog_Anim)  // 添加动画

    dialog.window!!.setGravity(Gravity.CENTER)
    val attributes = window.attributes
    // Only the height is set to wrap the content; the width stays as the dialog style gives it.
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.attributes = attributes

    dialog.setCancelable(true)
    dialog.show()
}
