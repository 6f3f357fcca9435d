/*
 * Shows a screen asking the user to enable contacts access, whose confirm button moves on to the
 * invite screen. `launch` opens it through `RouterManager` with the caller's request code and an
 * empty bundle. `injectBinding` puts one single-click listener on the layout, and that listener
 * ends this screen once it has started `InviteShowActivity`.
 */
package com.prirofen.sis.app_core.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.sis.R
import com.prirofen.sis.databinding.ActivityOpenPermissionBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.router_service.RouterManager

/**
 * 开启通讯录权限
 */
@Route(path = ARouterConstant.AROUTER_PATH_SEND_OPEN_PERMISSION)
class OpenPermissionActivity: RxBindingBaseActivity() {
    companion object {
        /**
         * The caller's `requestCode` is passed on to `RouterManager.navigate` unchanged, with no
         * extras.
         */
        fun launch(context: Context, requestCode: Int) {
            RouterManager.getInstance().navigate(context, "/app_core/open_permission", requestCode, Bundle.EMPTY)
        }
    }
    lateinit var binding: ActivityOpenPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_open_permission)
    }

    override fun initExtras(intent: Intent) {

    }

    override fun injectBinding(contentView: Int) {
         // buildBinding is asserted non-null; the listener below is bound to the layout's
         // "clickListener" variable.
         binding = buildBinding(contentView)!! as ActivityOpenPermissionBinding
        binding.setVariable(BR.clickListener,object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (v == null) return
                // Only the confirm button reacts. The invite screen is started with request code
                // -1 rather than the code this screen was launched with.
                if (v.id == R.id.id_btn_sure){
                    InviteShowActivity.start(context,-1)
                    finish()
                }
            }
        })
    }

    override fun doAfterView() {

    }
}
