/*
 * Result screen that shows invite and coin figures built from the counts passed to open, with
 * buttons for my gold, the invite list, or closing. open sends both counts as router extras.
 * initExtras reads them back, defaulting to 0, and builds a CoinResultUiController. Because
 * initExtras calls binding.setUiController, the binding assigned in injectBinding must exist
 * before initExtras runs.
 */
package com.prirofen.sis.app_core.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.sis.R
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivityCoinsResultBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.router_service.RouterManager

@Route(path = "/app_core/coins_result")
class CoinResultActivity : RxBindingBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coins_result)
    }

    override fun initExtras(intent: Intent) {
        controller =
            CoinResultUiController(intent.getIntExtra("inviteCount", 0), intent.getIntExtra("friendsCount", 0))
        binding.setUiController(controller)
    }

    companion object {
        fun open(context: Context, requestCode: Int, inviteCount: Int, friendsCount: Int) {
            RouterManager.getInstance()
                .navigate(context, "/app_core/coins_result", requestCode, mapOf("inviteCount" to inviteCount, "friendsCount" to friendsCount))
        }
    }

    lateinit var binding: ActivityCoinsResultBinding
    lateinit var controller: CoinResultUiController

    override fun injectBinding(i: Int) {
        this.binding = buildBinding(i)!! as ActivityCoinsResultBinding
        // A single listener serves all three buttons and branches on the clicked view's id.
        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                v?.let {
                    if (it.id == R.id.id_btn_my_gold) {
                        UserManager.getInstance().openMyGold(context, -1)
                    } else if (it.id == R.id.id_btn_my_invite) {
                        UserManager.getInstance().openInviteList(context, -1)
                    } else if (it.id == R.id.id_btn_go_to_buy) {
                        // Go-to-buy only finishes this screen and returns to whichever screen
                        // opened it.
                        finish()
                    }
                }
            }
        })
    }

    override fun doAfterView() {
    }
}
