/*
 * Dialog fragment for editing the user's nickname. Typed text is mirrored into a bindable DTO, and
 * the confirm button sends it to the user-center service, toasting the result and notifying
 * onNickNameChanged on success. Cancel just dismisses the dialog. The DTO and the click listener
 * are created with the fragment, so they already exist when initView binds them into the layout.
 */
package com.prirofen.sis.app_core.user

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.BR
import com.prirofen.sis.R
import com.prirofen.sis.databinding.DialogNickNameChangeBinding
import com.github.galnobex.basic.base.dialog.BaseDialogFragment
import com.github.galnobex.basic.base.exception.safeSubscribe
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class UserNickNameChangeDialog : BaseDialogFragment() {
    /**
     * Optional callback that receives the new nickname only after the server update succeeds.
     */
    var onNickNameChanged: Consumer<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_nick_name_change
    }

    override fun initView(view: View?) {
        if (view == null)
            return
        (DataBindingUtil.bind<ViewDataBinding>(view) as? DialogNickNameChangeBinding)?.also {
            it.nickNameEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit overwrites the DTO, so confirm always reads the latest text.
                    userNickName.nickName = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            it.setListener(clickListener)
            it.setVariable(BR.userNickName, userNickName)
        }
    }

    private val userNickName = UserNickNameDTO()
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.id_btn_cancel -> dismiss()
            // An empty nickname sends no request and shows a long toast instead.
            R.id.id_btn_confirm -> if (!TextUtils.isEmpty(userNickName.nickName)) {
                // The update runs on the IO scheduler, and its result is handled on the main
                // thread, where toasts and dismiss can run.
                RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java)
                    .updateNickName(userNickName.nickName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .safeSubscribe({
                        ToastCompat.makeText(v.context, "更新成功", Toast.LENGTH_SHORT).show()
                        this.onNickNameChanged?.accept(userNickName.nickName)
                        dismiss()
                    }) {
                        ToastCompat.makeText(v.context, it.message, Toast.LENGTH_SHORT).show()
                    }
            } else {
                ToastCompat.makeText(
                    v.context,
                    "请输入有效昵称",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

}
