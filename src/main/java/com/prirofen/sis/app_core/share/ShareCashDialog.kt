/*
 * Shows a dialog fragment whose layout is data-bound to a `ContactUIController` and offers close
 * and open buttons. `setContactController` must be called before the view is built; without a
 * controller `initView` binds nothing. Open runs the optional `Action` given through `setListener`
 * and then dismisses; close only dismisses.
 */
package com.prirofen.sis.app_core.share

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.sis.R
import com.prirofen.sis.databinding.DialogContactsShareBinding
import com.github.galnobex.basic.base.dialog.BaseDialogFragment
import io.reactivex.functions.Action

class ShareCashDialog : BaseDialogFragment() {
    private var listener: Action? = null
    fun setContactController(contactController: ContactUIController?) {
        this.contactController = contactController
    }

    private var contactController: ContactUIController? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_contacts_share
    }

    override fun initView(parent: View) {
        // With no controller, the method returns early, leaving the layout unbound and both
        // buttons without a listener.
        val controller = contactController ?: return
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(parent)
        // Binding happens only when `DataBindingUtil` returns the contacts-share binding type for
        // this layout.
        if (dataBinding is DialogContactsShareBinding) {
            dataBinding.setController(controller)
            dataBinding.setVariable(BR.listener, object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    if (v == null) return
                    when (v.id) {
                        R.id.id_btn_close_red_cash -> this@ShareCashDialog.dismiss()
                        R.id.id_btn_open_cash -> {
                            // Runs the callback only when one was set, so the dialog still
                            // dismisses when no listener exists.
                            listener?.run { run() }
                            this@ShareCashDialog.dismiss()
                        }
                        else-> {}
                    }
                }
            })
        }
    }

    fun setListener(callback: Action) {
        this.listener = callback
    }
}
