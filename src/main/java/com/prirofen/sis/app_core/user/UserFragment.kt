/*
 * Builds the user center page: initView inflates the data binding, wraps the user cached in
 * UserManager in a UserPageUIController and sends each click, chosen by view id, to an address,
 * order, after-sale, store, settings or invite screen, or copies the service WeChat code to the
 * clipboard. Each time the page becomes visible, onVisible copies the cached user into the
 * controller again, and requestUserInviteInfo starts two background requests. Their results are
 * handled on the main thread, where they update the controller. binding.setController is called
 * again after every change so the layout reads the new values. Errors from both requests go to the
 * shared error delegate with empty handlers.
 */
package com.prirofen.sis.app_core.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.global.AppConfig
import com.prirofen.sis.app_core.settings.SettingsActivity
import com.prirofen.sis.app_core.share.InviteShowActivity
import com.prirofen.sis.app_core.share.ShareActivity
import com.prirofen.sis.app_core.store.StoreCodeActivity
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.app_core.webview.WebViewActivity
import com.prirofen.sis.databinding.FragmentUserPageBinding
import com.github.galnobex.address_protocol.IAddressProtocol
import com.github.galnobex.basic.base.RxBindingFragment
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.protocol.aftersale.IAfterSaleProtocol
import com.github.galnobex.protocol.order.ISISOrderProtocol
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.ISISUserCenterProtocol
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

/**
 * 用户中心页面
 *
 */
class UserFragment : RxBindingFragment() {

    /**
     * Assigned in initView; onVisible checks isInitialized because it can run before the view
     * exists.
     */
    private lateinit var controller: UserPageUIController
    private lateinit var binding: FragmentUserPageBinding
    /**
     * Built once per fragment instance; requestUserInviteInfo uses it for both the config request
     * and the gold and invite request.
     */
    private val userCenterCase: MainUserCenterCaseImpl = MainUserCenterCaseImpl(MainUserController())


    override fun getLayoutId(): Int {
        return R.layout.fragment_user_page
    }

    override fun initView(view: View) {
        // The non-null assertion throws if inflateBinding returns null, so binding is always
        // assigned once initView returns.
        binding = inflateBinding(view)!! as FragmentUserPageBinding
        val info = UserManager.getInstance().user
        // Starts from the user cached at this moment; onVisible and the refreshUser callback later
        // replace userInfo with newer copies from UserManager.
        controller = UserPageUIController(info)
        binding.setController(controller)
        // One listener serves every clickable view in the layout; the branch is chosen by the
        // clicked view's id, and an id with no branch does nothing.
        binding.setClickListener(View.OnClickListener {
            when {

                R.id.id_btn_user_address == it.id -> {
                    //地址管理
                    RouterManager.getInstance().getService("Address_Manager", IAddressProtocol::class.java).openAddressManager(it.context, -1)
                }
                R.id.id_btn_user_settings == it.id -> {
                    //设置
                    SettingsActivity.open(context, -1)
                }
                // Both buttons copy the same code, so either one gives the same clipboard text and
                // toast.
                R.id.id_btn_user_sale_server == it.id || R.id.id_btn_user_sale_server1 == it.id -> {
                    //客服微信号
                    val clipboardManager = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The code is read from AppConfig again for the toast, so the text shown
                    // matches what was copied.
                    val clipData = ClipData.newPlainText("wx_code", AppConfig.getServiceWxCode())
                    clipboardManager.setPrimaryClip(clipData)
                    ToastCompat.makeText(context, "客服微信号" + AppConfig.getServiceWxCode() + "已复制", Toast.LENGTH_LONG).show()
                }
                R.id.id_btn_user_follow == it.id -> {
                    //关注小店
                    StoreCodeActivity.start(context)
                }
                R.id.id_btn_user_invite == it.id -> {
                    //进入邀请列表
                    openInviteEntry()
                }
                // Both invite buttons share this logic; a VIP member always goes to the invite
                // list, whatever the invite count.
                R.id.id_btn_invite_main_user == it.id || R.id.id_btn_go_to_invite == it.id -> {
                    //邀请成为团长
                    if (controller.userInfo.isVipMember) {
                        //团长进入邀请列表
                        openInviteEntry()
                    } else {
                        if (controller.getInviteCount() < 6) {
                            ShareActivity.launch(context, -1)
                        } else {
                            InviteShowActivity.start(context, -1)
                        }
                    }
                }
                // The third argument selects the order status: -1 here for all orders, then 0, 1
                // and 2 in the branches below for unpaid, awaiting receipt and finished, as their
                // labels say.
                R.id.id_btn_check_all == it.id -> {
                    //查看所有订单
                    RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).openOrderStatus(context, -1, -1, true)
                }
                R.id.id_btn_order_un_pay == it.id -> {
                    //待支付
                    RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).openOrderStatus(context, -1, 0, true)
                }
                R.id.id_btn_order_un_recieve == it.id -> {
                    //待收获
                    RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).openOrderStatus(context, -1, 1, true)
                }
                R.id.id_btn_order_done == it.id -> {
                    //已完结
                    RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).openOrderStatus(context, -1, 2, true)
                }
                R.id.id_btn_order_serve == it.id -> {
                    //售后
                    RouterManager.getInstance().getService("after_sale", IAfterSaleProtocol::class.java).openAfterSale(context, -1)

                }
                R.id.id_btn_my_glod == it.id -> {
                    //我的金币
                    UserManager.getInstance().openMyGold(context, -1)
                }
                R.id.id_im_user_avatar == it.id -> {
                    //用户信息
                    UserInfoActivity.start(context, 516)
                }
                R.id.id_btn_user_store == it.id || R.id.id_btn_user_store1 == it.id -> {
                    //我的小店
                    WebViewActivity.launch(context, context.getString(R.string.str_lab_my_store), AppConfig.getStoreUrl())
                }
                R.id.id_im_user_scan == it.id -> {
                    StoreCodeActivity.start(context)
                }
            }
        })
    }

    override fun onVisible() {
        super.onVisible()
        // Refresh the cached user only after initView has run; if onVisible comes first, the
        // fetch below still starts.
        if (::controller.isInitialized) {
            val info = UserManager.getInstance().user
            controller.userInfo = info
            binding.setController(controller)
        }
        // Runs on every visibility change to visible, so the gold count, invite count and order
        // counts are fetched again each time the page is shown.
        requestUserInviteInfo()

    }

    override fun onInvisible() {

    }

    /**
     * 获取用户详情,获取邀请团长数字请求
     */
    private fun requestUserInviteInfo() {
        //刷新用户信息
        RouterManager.getInstance().getService("UserCenter", ISISUserCenterProtocol::class.java)
                .refreshUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(
                        Consumer { _: Boolean ->
                            controller.userInfo = UserManager.getInstance().user
                            // The emitted Boolean is ignored; the callback reads the user back
                            // from UserManager and rebinds so the layout shows the refreshed
                            // values.
                            binding.setController(controller)
                        },
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { }),
                        Action { },
                        Consumer<Disposable> { }))

        //获取用户金币信息&邀请数字
        userCenterCase.requestUserConfigInfo()
        userCenterCase.requestUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(
                        Consumer { result: UserGoldWithInviteInfoDTO ->
                            controller.setCoinCount(result.goldAmount)
                            controller.setInviteCount(result.inviteCount)

                            //进度状态
                            controller.orderController = result.orderControllerDTO
                            // Rebinding after all fields are set lets the layout update once with
                            // consistent values.
                            binding.setController(controller)
                        },
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { }),
                        Action { },
                        Consumer<Disposable> { }))

    }

    /**
     * 进入邀请列表
     */
    private fun openInviteEntry() {
        // Passes -1 as the second argument, the same value used by most launches on this page.
        UserManager.getInstance().openInviteList(context, -1)
    }


}
