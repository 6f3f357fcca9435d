/*
 * Decides which screen a share tap leads to and hosts the contacts-share page. `launch` reads the
 * "KEY_SP_SHARE_INIT_CLICK" preference and the user's invited flag. A first-time, uninvited user
 * is sent to the contacts-share route, and the flag is stored so later calls skip that route.
 * Later calls choose between the permission prompt and the invite screen, depending on whether
 * RxPermissions reports READ_CONTACTS as revoked. On the page itself, either share button requests
 * READ_CONTACTS and then moves on to the contact list or the invite screen.
 */
package com.prirofen.sis.app_core.share

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivityShareBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route(path = ARouterConstant.AROUTER_PATH_SEND_SHARE)
class ShareActivity : RxBindingBaseActivity() {
    companion object {
        fun launch(context: Context, requestCode: Int) {
            val init2ClickContact = SPUtils.getInstance().getBooleanOrDefault("KEY_SP_SHARE_INIT_CLICK", false)
            // Example: on the very first call by a user who is not invited, both checks are false,
            // so the else branch runs. Every later call, and every call by an invited user, comes
            // here.
            if (init2ClickContact || UserManager.getInstance().userInfo.isInvited) {
                // 非第一次点击，或已被邀请
                if (RxPermissions(context as FragmentActivity).isRevoked(Manifest.permission.READ_CONTACTS)) {
                    OpenPermissionActivity.launch(context, requestCode)
                }else{
                    InviteShowActivity.start(context,requestCode)
                }
            } else {
                // The flag is written before navigating, so a second tap takes the branch above
                // even if the first share flow is left early.
                SPUtils.getInstance().putBoolean2("KEY_SP_SHARE_INIT_CLICK", true)
                RouterManager.getInstance().navigate(context, "/app_core/share_contacts", requestCode, Bundle.EMPTY)
            }
        }
    }

    private lateinit var binding: ActivityShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
    }

    override fun initExtras(intent: Intent) {

    }

    override fun injectBinding(contentView: Int) {
        // The result of `buildBinding` is asserted non-null and cast to the share layout's
        // binding. The title, page size and retry count are filled once, from string resources and
        // `UserManager`.
        binding = buildBinding(contentView)!! as ActivityShareBinding
        binding.setTitle(getString(R.string.lab_txt_share_vip))
        binding.setPageSize(UserManager.getPageSize())
        binding.setMaxRetryCount(UserManager.getMaxRetryCount())

    }

    override fun doAfterView() {
        binding.setVariable(BR.listener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (v == null) return
                when(v.id) {
                    R.id.id_btn_share_pic,R.id.id_btn_share -> {
                        // Both share buttons follow the same flow. Granted opens
                        // `ContactActivity`, denied opens `InviteShowActivity`, both with request
                        // code -1, and this screen finishes either way.
                        RxPermissions(this@ShareActivity as FragmentActivity).request(Manifest.permission.READ_CONTACTS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({aBoolean ->
                                    if (aBoolean){
                                        ContactActivity.launch(context,-1)
                                        finish()
                                    }else{
                                        InviteShowActivity.start(context,-1)
                                        finish()
                                    }
                                },ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { errorDTO -> ToastCompat.makeText(context, errorDTO.message, Toast.LENGTH_LONG).show() }))


                    }
                }
            }
        })

    }
}
