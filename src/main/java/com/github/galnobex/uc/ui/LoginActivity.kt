/*
 * Shows the login screen for route /uc/login, building one of two scene pairs (third-platform and
 * mobile entry) by the channel extra and swapping them inside binding.sceneLayout with
 * TransitionManager. In initExtras the channel is read first, then the presenter is injected and
 * LoginController is built with it, and only then are scenes created, since every scene binding is
 * handed data and clickListener. Text watchers copy phone and code input into the controller, and
 * clickListener reads it back to call the presenter. The controller's mode records the flow step,
 * and a CountDownTimer writes the remaining seconds into it.
 */
package com.github.galnobex.uc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.appcompatservice.IAppCompatService
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.R
import com.github.galnobex.uc.databinding.UcActivityLoginDefaultSceneBinding
import com.github.galnobex.uc.databinding.UcSceneLoginSceneMobileBinding
import com.github.galnobex.uc.databinding.UcSceneLoginThirdPlatformBinding
import com.github.galnobex.uc.databinding.UcSisSceneMobileLoginBinding
import com.github.galnobex.uc.databinding.UcSisSceneThpLoginBinding
import com.github.galnobex.uc.di.UserCenterComponent
import com.github.galnobex.uc.di.UserCenterModule
import com.github.galnobex.uc.presenter.LoginPresenter

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * The path must match the one startLogin navigates to.
 */
@Route(path = "/uc/login")
class LoginActivity : RxBindingBaseActivity() {

    /**
     * Filled by injectComponent during initExtras and unusable before that.
     */
    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Its sceneLayout is the container both scenes are inflated for and shown in.
     */
    private lateinit var binding: UcActivityLoginDefaultSceneBinding
    /**
     * Both scenes are assigned only when channel is 0 or 1, the values switchScene handles.
     */
    private lateinit var defaultScene: Scene
    private lateinit var mobileScene: Scene
    /**
     * Created on the first startTimer call and reused afterwards; cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Shared by both scene bindings and clickListener; holds mode, mobile, verifyCode, wxUserInfo
     * and countdown.
     */
    lateinit var data: LoginController

    /**
     * Defaults to 0 when the extra is absent; picks the scene set and is passed to
     * UserCenterModule and LoginController.
     */
    private var channel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uc_activity_login_default_scene)
    }

    override fun injectBinding(layoutId: Int) {
        // The !! makes a null result from buildBinding fail here instead of at first use.
        binding = buildBinding(layoutId)!! as UcActivityLoginDefaultSceneBinding
    }

    override fun initExtras(intent: Intent) {
        channel = intent.getIntExtra("channel", 0)
        // Injection and the controller both take channel, so they must follow the read above, and
        // the scenes need data, so initScenes comes last.
        injectComponent()
        data = LoginController(channel)
        initScenes()
        // The third-platform scene is shown first; the mobile scene is reached only through
        // clickListener.
        TransitionManager.go(defaultScene)
    }

    override fun doAfterView() {
        bindClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the controller and cancelling the timer stops onTick from writing into data
        // after the screen is gone.
        data.resetCountdown()
        countDownTimer?.cancel()
    }

    /**
     * Gets the UserCenter subcomponent with a module built from channel, so channel must already
     * be read; inject then sets presenter.
     */
    private fun injectComponent() {
        (RouterManager.getInstance()
                .getSubComponent<UserCenterComponent>("UserCenter", UserCenterModule(channel)) as UserCenterComponent)
                .inject(this)
    }

    private fun bindClickListener() {
        // Root-layout buttons use the same listener as the scene buttons, so all clicks are
        // dispatched by view id.
        binding.setClickListener(clickListener)
    }

    private fun initScenes() {
        switchScene(channel)
    }

    /**
     * The span covers the last four characters: the text is 14 characters long, so startIndex 10
     * and endIndex 14 mark the agreement title after the space.
     */
    private fun initPrivacyView(view: TextView) {
        val contentText = "点击按钮即表示同意 用户协议"
        val startIndex = contentText.length - 4
        val endIndex = contentText.length
        val sText = SpannableString(contentText)
        val clickableSpan = object : ClickableSpan() {
            // Drops the underline that the default clickable-span styling adds.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        sText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sText.setSpan(ForegroundColorSpan(Color.parseColor("#68A6FF")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = sText
        // The agreement itself is opened by this listener on the whole view, through the
        // APP_COMPAT service; a null view does nothing.
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (v != null) {
                    RouterManager.getInstance()
                            .getService("APP_COMPAT", IAppCompatService::class.java)
                            .showUserAgreement(v.context)
                }
            }

        })
    }

    private fun startTimer() {
        if (countDownTimer == null) {
            // Runs 60 seconds, ticking each second; a tick with 59999 ms left gives countdown 59,
            // since integer division drops the remainder.
            countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onFinish() {
                    data.resetCountdown()
                }

                override fun onTick(millisUntilFinished: Long) {
                    data.countdown = (millisUntilFinished / 1000).toInt()
                }

            }
        }
        // Called on every verification request, so later requests start this same instance again.
        countDownTimer?.start()
    }

    private fun switchScene(channel: Int) {
        // Channel 0 builds the default layouts and 1 the sis layouts; any other value builds no
        // scene.
        if (channel == 0) {
            createScenes()
        } else if (channel == 1) {
            createLegacyScenes()
        }
    }

    /**
     * Wires the sis layouts the same way createScenes wires its own: click listener, controller,
     * privacy text and input watchers.
     */
    private fun createLegacyScenes() {
        // Inflated with attachToRoot false so the Scene, not the inflater, adds the view to
        // sceneLayout.
        val sceneThpLogin = DataBindingUtil.bind<UcSisSceneThpLoginBinding>(
                LayoutInflater.from(this)
                        .inflate(
                                R.layout.uc_sis_scene_thp_login,
                                binding.sceneLayout as ViewGroup, false
                        )
        )!!
        sceneThpLogin.setClickListener(clickListener)
        sceneThpLogin.setController(data)
        this.initPrivacyView(sceneThpLogin.privacyText)
        // Entering this Scene replaces sceneLayout's children with this root.
        defaultScene = Scene(binding.sceneLayout as ViewGroup, sceneThpLogin.root)

        val sceneMobileLogin = DataBindingUtil.bind<UcSisSceneMobileLoginBinding>(
                LayoutInflater.from(this)
                        .inflate(
                                R.layout.uc_sis_scene_mobile_login,
                                binding.sceneLayout as ViewGroup, false
                        )
        )!!
        sceneMobileLogin.setClickListener(clickListener)
        this.initPrivacyView(sceneMobileLogin.privacyText)
        sceneMobileLogin.setController(data)
        sceneMobileLogin.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged is used; for a null Editable, Kotlin's toString yields the
                // text "null".
                data.mobile = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        sceneMobileLogin.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The code is kept the same way as the mobile number, for the login and bind
                // calls.
                data.verifyCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mobileScene = Scene(binding.sceneLayout as ViewGroup, sceneMobileLogin.root)
    }

    /**
     * Same construction as createLegacyScenes but with the default-channel layouts and binding
     * classes.
     */
    private fun createScenes() {
        val sceneThpLogin = DataBindingUtil.bind<UcSceneLoginThirdPlatformBinding>(
                LayoutInflater.from(this)
                        .inflate(
                                R.layout.uc_scene_login_third_platform,
                                binding.sceneLayout as ViewGroup, false
                        )
        )!!
        sceneThpLogin.setClickListener(clickListener)
        sceneThpLogin.setController(data)
        this.initPrivacyView(sceneThpLogin.privacyText)
        defaultScene = Scene(binding.sceneLayout as ViewGroup, sceneThpLogin.root)

        val sceneMobileLogin = DataBindingUtil.bind<UcSceneLoginSceneMobileBinding>(
                LayoutInflater.from(this)
                        .inflate(
                                R.layout.uc_scene_login_scene_mobile,
                                binding.sceneLayout as ViewGroup, false
                        )
        )!!
        sceneMobileLogin.setClickListener(clickListener)
        this.initPrivacyView(sceneMobileLogin.privacyText)
        sceneMobileLogin.setController(data)
        // Input reaches data only through these watchers, so mobile and verifyCode stay unset
        // until their text changes.
        sceneMobileLogin.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.mobile = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        sceneMobileLogin.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                data.verifyCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mobileScene = Scene(binding.sceneLayout as ViewGroup, sceneMobileLogin.root)
    }

    // step 0: default scene, 1: mobile login input, 2: WeChat user info received, mobile binding pending
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.uc_id_btn_close     -> {
                // Goes through onBackPressed so that mode 2 still triggers logout.
                onBackPressed()
            }
            R.id.uc_id_login_with_wx -> {
                this.showLoading()
                // Three outcomes: the first Consumer receives user info that still needs a mobile
                // bound, so mode becomes 2 and the mobile scene opens; the Action means login
                // completed; the last Consumer shows the error. Each dismisses loading first.
                presenter.requestLoginWithWX(this, Consumer {
                    this.dismissLoading()
                    data.wxUserInfo = it
                    data.mode = 2
                    TransitionManager.go(mobileScene)
                }, Action {
                    this.dismissLoading()
                    setResult(RESULT_OK)
                    finish()
                }, Consumer {
                    this.dismissLoading()
                    ToastCompat.makeText(this@LoginActivity, it.message, Toast.LENGTH_SHORT).show()
                })
            }
            R.id.uc_id_login_by_mobile -> {
                // With mode 0 the first tap only reveals the inputs and sets mode 1; later taps
                // submit.
                if (data.mode == 0) {
                    TransitionManager.go(mobileScene)
                    data.mode = 1
                } else if (data.mode == 2) {
                    // Mode 2 is set together with wxUserInfo, but a null value still shows an
                    // error toast instead of calling the presenter.
                    if (data.wxUserInfo == null) {
                        ToastCompat.makeText(this, "内部错误", Toast.LENGTH_SHORT).show()
                    } else {
                        this.showLoading()
                        // A successful bind returns RESULT_OK, so the caller of startLogin sees a
                        // completed login.
                        presenter.bindMobileWithWX(data.mobile!!, data.verifyCode!!, data.wxUserInfo!!, Consumer {
                            this.dismissLoading()
                            ToastCompat.makeText(this, "绑定手机成功", Toast.LENGTH_SHORT).show()
                            setResult(RESULT_OK)
                            finish()
                        }, Consumer {
                            this.dismissLoading()
                            ToastCompat.makeText(this@LoginActivity, it.message, Toast.LENGTH_SHORT).show()
                        })
                    }
                } else {
                    // Mode 1: a plain login with the SMS code.
                    this.showLoading()
                    presenter.loginWithCode(data.mobile!!, data.verifyCode!!, Consumer {
                        this.dismissLoading()
                        ToastCompat.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
                        setResult(RESULT_OK)
                        finish()
                    }, Consumer {
                        this.dismissLoading()
                        ToastCompat.makeText(this@LoginActivity, it.message, Toast.LENGTH_SHORT).show()
                    })
                }
            }
            R.id.uc_id_request_verification -> {
                // The countdown is reset and the timer started before the request, so it shows at
                // once; a failed send resets it again.
                data.resetCountdown()
                startTimer()
                presenter.sendSmsCode(data.mobile!!, Consumer {
                    ToastCompat.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show()
                }, Consumer {
                    ToastCompat.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show()
                    data.resetCountdown()
                })
            }
        }
    }

    companion object {

        /**
         * channel travels as a route extra and is read back in initExtras; requestCode lets the
         * caller receive the RESULT_OK or RESULT_CANCELED set here.
         */
        fun startLogin(context: Context, requestCode: Int, channel: Int) {
            RouterManager.getInstance()
                    .navigate(context, "/uc/login", requestCode, mapOf("channel" to channel)
                    )
        }

    }

    override fun onBackPressed() {
        // Mode 2 means WX user info arrived but no mobile was bound, so presenter.logout runs
        // before leaving.
        if (data.mode == 2) {
            presenter.logout()
        }
        // Set before super.onBackPressed finishes the activity, so the caller receives it.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

}
