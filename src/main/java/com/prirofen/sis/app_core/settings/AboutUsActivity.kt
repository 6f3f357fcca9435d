/*
 * Shows the about screen, reachable through its router path, and binds the app channel as the logo
 * text.
 */
package com.prirofen.sis.app_core.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.prirofen.sis.R
import com.prirofen.sis.databinding.ActivityAboutUsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.router_service.RouterManager

@Route(path = "/app_core/about_us")
class AboutUsActivity : RxBindingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
    }

    companion object {
        /**
         * Navigates with the given request code and an empty bundle, so the path string must match
         * the Route annotation above.
         */
        fun open(context: Context, requestCode: Int) {
            RouterManager.getInstance()
                .navigate(context, "/app_core/about_us", requestCode, Bundle.EMPTY)
        }
    }

    /**
     * Assigned in injectBinding, so reading it before injectBinding runs throws.
     */
    lateinit var binding: ActivityAboutUsBinding
    override fun injectBinding(parent: Int) {
        binding = buildBinding(parent)!! as ActivityAboutUsBinding
        binding.setLogoName("" + EnvironmentController.getInstance().appChannel)
    }

    override fun doAfterView() {

    }

    override fun initExtras(intent: Intent) {

    }
}
