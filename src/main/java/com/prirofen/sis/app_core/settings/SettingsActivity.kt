/*
 * Settings screen that shows the user, the cache size, and buttons for profile, cache cleanup,
 * about and logout. injectBinding builds the SettingsUIController from the current user and binds
 * it. doAfterView then refreshes the cache size and attaches the click listener, so it relies on
 * binding and controller already being set. Returning from the user info screen with RESULT_OK
 * refreshes the avatar shown by the controller.
 */
package com.prirofen.sis.app_core.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.prirofen.sis.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.user.UserInfoActivity
import com.prirofen.sis.app_core.utils.DataCleanManager
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivitySettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.router_service.RouterManager
import io.reactivex.functions.Action

@Route(path = "/app_core/settings")
class SettingsActivity : RxBindingBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }

    override fun doAfterView() {
        controller.updateCacheSize(DataCleanManager.getTotalCacheSize(context))
        binding.setVariable(BR.listener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                v?.let {
                    if (it.id == R.id.id_user_avatar || it.id == R.id.id_btn_user_info) {
                        // 516 is the request code that onActivityResult checks to refresh the
                        // avatar.
                        UserInfoActivity.start(context, 516)
                    } else if (it.id == R.id.id_btn_clean_cache) {
                        DataCleanManager.clearAllCache(context)

                        ToastCompat.makeText(context, "", Toast.LENGTH_SHORT).show()
                        controller.updateCacheSize("")
                    } else if (it.id == R.id.id_btn_about_us) {
                        AboutUsActivity.open(context, -1)
                    } else if (it.id == R.id.id_btn_logout) {
                        // The loading indicator stays up until the logout Action calls
                        // onLogoutSuccess, which dismisses it and leaves the screen.
                        showLoading()
                        UserManager.getInstance().logout(Action {
                            onLogoutSuccess()
                        })
                    }
                }
            }

        })

    }

    companion object {
        fun open(context: Context, requestCode: Int) {
            RouterManager.getInstance()
                .navigate(context, "/app_core/settings", requestCode, Bundle.EMPTY)
        }
    }

    lateinit var binding: ActivitySettingsBinding
    /**
     * Holds the user info and cache size the layout shows. It must be set in injectBinding before
     * doAfterView or onActivityResult use it.
     */
    lateinit var controller: SettingsUIController

    override fun injectBinding(parent: Int) {
        binding = buildBinding(parent)!! as ActivitySettingsBinding
        val userInfo = UserManager.getInstance().user
        controller = SettingsUIController(userInfo)
        controller.updateCacheSize(DataCleanManager.getTotalCacheSize(context))
        binding.setController(controller)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 516: returning from the user info screen
        if (requestCode == 516 && resultCode == Activity.RESULT_OK){
            // The avatar is read again from UserManager's current user, not from the returned
            // intent.
            controller.updateAvatarUrl(UserManager.getInstance().user.avatarUrl)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onLogoutSuccess() {
        ToastCompat.makeText(this@SettingsActivity, "", Toast.LENGTH_SHORT).show()
        dismissLoading()
        // Closes the settings screen once logout has completed.
        onBackPressed()
    }

    override fun initExtras(intent: Intent) {
    }
}
