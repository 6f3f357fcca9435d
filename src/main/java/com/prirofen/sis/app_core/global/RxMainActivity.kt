/*
 * Runs the app's main screen, a bottom tab host with home, order and user tabs, together with a
 * dialog queue and handlers for login broadcasts and EventBus messages. onCreate registers a local
 * broadcast receiver and registers this activity on EventBus, and onDestroy undoes both. The
 * base-class hook doAfterView builds the tabs and the dialog manager, which onResume starts and
 * onPause clears. Switching to the order or user tab asks UserManager whether someone is logged in
 * and starts login if not. Logout-action broadcasts are passed to the user-center service, whose
 * callbacks post EventBus messages or return to the home tab.
 */
package com.prirofen.sis.app_core.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.prirofen.sis.app_core.webview.NewWebFragment
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.CustomTabHost
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.dialog.AppUpGradeFlowerDialog
import com.prirofen.sis.app_core.dialog.FlowerDialogManager
import com.prirofen.sis.app_core.home.ui.MainPageFragment
import com.prirofen.sis.app_core.user.UserFragment
import com.prirofen.sis.app_core.utils.MessageEvent
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivityRxMainBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.util.statusbar.StatusBar
import com.github.galnobex.protocol.order.ISISOrderProtocol
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.kt.isLoggable

import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app_core/main")
class RxMainActivity : RxBindingBaseActivity(), NewWebFragment.OnFragmentInteractionListener {
    //region 成员变量
    companion object {
        fun launch(context: Context) {
            RouterManager.getInstance().navigate(context, "/app_core/main", Bundle.EMPTY)
        }

    }


    private lateinit var binding: ActivityRxMainBinding
    /**
     * Assigned only in setupDialogManager, so onResume and onPause check isInitialized first;
     * touching it before assignment would throw UninitializedPropertyAccessException.
     */
    private lateinit var dialogManager: FlowerDialogManager
    /**
     * Time in milliseconds of the back press that last showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    private var lastBackPressTime = 0L

    //endregion

    private val receiver: BroadcastReceiver =  object : BroadcastReceiver() {
        // Hands each logout-action broadcast to the user-center service's dispatchLoginEvent with
        // two callbacks; that service decides which one runs.
        override fun onReceive(context: Context, intent: Intent) {
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).dispatchLoginEvent(intent, BiConsumer
            { t1, t2 ->
                if (isLoggable(loggerTAG, Log.DEBUG)) {
                    Log.d(loggerTAG, "onLoginReceive: $t1   $t2")
                }
                EventBus.getDefault().post(MessageEvent("MESSAGE_UPDATE_URL"))
            }, Action {
                if (isLoggable(loggerTAG, Log.DEBUG)) {
                    Log.d(loggerTAG, "onLogoutReceive")
                }
                // Index 0 is home, the first tab added in setupTabs; the refresh message that
                // follows is the same one the home indicator posts when tapped on home.
                binding.tabHost.setCurrentTab(0)
                EventBus.getDefault().post(MessageEvent("message_event_refresh_category"))
            })
        }
    }

    /** Context handed to the sign-in dialog callbacks. */
    internal val dialogContext: Context
        get() = context

    //region Activity生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rx_main)
        // Registered here and unregistered in onDestroy, so the receiver is tied to this
        // activity's lifetime.
        registerLogoutReceiver()
        // EventBus accepts this registration because onEventMainThread carries @Subscribe;
        // registering a class with no subscriber methods makes register throw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Both onCreate registrations are removed before super.onDestroy, so neither the receiver
        // nor this activity gets further broadcasts or events.
        unregisterLogoutReceiver()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initExtras(extras: Intent) {
    }

    override fun doAfterView() {
        setupTabs()
        setupDialogManager()
    }

    override fun onResume() {
        super.onResume()
        if (this::dialogManager.isInitialized) {
            // Paired with cleanDialog in onPause, so the dialog manager is started on every return
            // to the foreground.
            dialogManager.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::dialogManager.isInitialized) {
            dialogManager.cleanDialog()
        }
    }

    override fun injectBinding(layoutId: Int) {
        // Binding is needed before setupTabs, which reads binding.tabHost; a null result from the
        // base class throws here.
        binding = super.buildBinding(layoutId)!! as ActivityRxMainBinding
    }


    //region 初始化
    private fun registerLogoutReceiver() {
        val filter = IntentFilter()
        filter.addAction("ACTION_KEY_ON_LOGOUT")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private fun unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun setupTabs() {
        // Uses this activity's fragment manager, with android.R.id.tabcontent as the container for
        // tab fragments.
        binding.tabHost.setup(this, supportFragmentManager, android.R.id.tabcontent)
        // Tabs are added as home, order, user, which gives them indexes 0, 1 and 2; logout and the
        // home indicator both depend on home being index 0.
        binding.tabHost
                .addTab(binding.tabHost.newTabSpec("首页").setIndicator(createTabIndicator(resources.getString(R.string.lab_tab_main), R.drawable.selector_home_tab_main)), MainPageFragment::class.java, null)

       // Only this fragment's class goes to addTab; the service-provided instance itself is never
       // added to the host.
       val fragment = RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).getFragment()

        binding.tabHost
                .addTab(binding.tabHost.newTabSpec("订单").setIndicator(createTabIndicator(resources.getString(R.string.lab_tab_order), R.drawable.selector_home_tab_order)), fragment.javaClass, null)

        binding.tabHost
                .addTab(binding.tabHost.newTabSpec("我").setIndicator(createTabIndicator(resources.getString(R.string.lab_tab_my), R.drawable.selector_home_tab_my)), UserFragment::class.java, null)

        setupTabChangeListener()

        // Child 0 is the home indicator; tapping it while on home refreshes the categories instead
        // of reselecting the tab. A host whose TabWidget holds no indicator views (Robolectric's
        // TabHost) gets no such listener.
        binding.tabHost.tabWidget.getChildAt(0)
                ?.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (v != null) {
                            if (binding.tabHost.getCurrentTab() == 0) {
                                EventBus.getDefault().post(MessageEvent("message_event_refresh_category"))
                            } else {
                                binding.tabHost.setCurrentTabByTag("首页")
                            }
                        }
                    }
                })
    }

    /**
     * 添加彈窗
     */
    private fun setupDialogManager() {
        dialogManager = FlowerDialogManager(this@RxMainActivity)
        dialogManager.addDialog(AppUpGradeFlowerDialog())
    }

    private fun setupTabChangeListener() {
        binding.tabHost.setOntabChangeControllerListener(object : CustomTabHost.OnTabChangeControllerListener {
            override fun onTabChange(tabId: String?): Boolean {
                // Stays true unless the order or user tab is chosen while logged out; any other
                // id, including home or null, just sets the status bar to color_D00E36.
                var returnValue = true
                when (tabId) {
                    "订单", "我" ->
                        if (!UserManager.getInstance().isLogin2()) {
                            UserManager.getInstance()
                                    .startLogin(this@RxMainActivity, -1)
                            returnValue = false
                        } else {
                            // Once logged in, the order tab gets a white status bar and the user
                            // tab gets color_D00E36.
                            if ("订单" == tabId) {
                                StatusBar.setStatusBarColor(this@RxMainActivity, ContextCompat.getColor(this@RxMainActivity, R.color.ui_color_white))
                            } else {
                                StatusBar.setStatusBarColor(this@RxMainActivity, ContextCompat.getColor(this@RxMainActivity, R.color.color_D00E36))
                            }

                        }
                    else -> StatusBar.setStatusBarColor(this@RxMainActivity, ContextCompat.getColor(this@RxMainActivity, R.color.color_D00E36))
                }
                // The result is returned to CustomTabHost's controller listener.
                return returnValue
            }

        })

        binding.tabHost.setOnTabChangedListener {

        }
    }


    /**
     * 创建底部导航按钮
     * @param name 名称
     * @param drawable 图标
     */
    private fun createTabIndicator(name: String, drawable: Int): View {
        // The tabs container only supplies layout parameters here; with attachToRoot false the
        // view is not added to it.
        val view = layoutInflater
                .inflate(R.layout.layout_tab_indicator, findViewById(android.R.id.tabs), false)
        // The !! makes a layout that lacks tab_indicator_name or tab_indicator_img fail at once
        // with a NullPointerException.
        val textView = view.findViewById<TextView>(R.id.tab_indicator_name)!!
        textView.text = name
        val imageView = view.findViewById<ImageView>(R.id.tab_indicator_img)!!
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(drawable)
        return view
    }


    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MessageEvent) {
        // Only the jump-home type changes anything, selecting the home tab by tag; ThreadMode.MAIN
        // delivers the event on the main thread, where view changes are allowed.
        when (event.type) {
            "message_event_jump_task" -> {
            }
            "message_event_jump_home" -> binding.tabHost.setCurrentTabByTag("首页")
        }
    }


    override fun onBackPressed() {
        // Two presses within 1500 ms exit the app. A press at 10000 after one stored at 9000
        // differs by 1000, so it calls finish and then System.exit(0). A press at 11000 after 9000
        // differs by 2000, so the toast shows again and 11000 is stored. Because the test is
        // strictly greater, a gap of exactly 1500 also exits.
        val time = System.currentTimeMillis()
        if (time - lastBackPressTime > 1500) {
            ToastCompat.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            lastBackPressTime = time
        } else {
            finish()
            System.exit(0)
        }
    }

    override fun getShowLoadingDelayTime(): Long {
        return 100L
    }
}
