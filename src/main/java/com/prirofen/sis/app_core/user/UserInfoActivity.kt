/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, sex and
 * birthday. injectBinding wraps UserManager's user in a UserInfoUIController, binds it to the
 * layout, and sends every tap through one click listener that switches on the view id. Sex,
 * birthday and avatar edits call a UserCenter service from RouterManager on the io scheduler and
 * handle the result on the main thread. On success, they read the changed field back from
 * UserManager's user into the controller. The avatar path runs through the permission request, the
 * image selector started with code 515, onActivityResult, the picture upload and then
 * updateAvatar.
 */
package com.prirofen.sis.app_core.user

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.prirofen.sis.BR
import com.prirofen.lib.ui.matisse.ImageSelectorUtils
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.dialog.DataDialog
import com.prirofen.sis.app_core.utils.UserManager
import com.prirofen.sis.databinding.ActivityUserInfoBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basicpic.PicRepositoryImpl
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.ISISUserCenterProtocol
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.kt.shouldLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The route path matches the string that start navigates to.
 */
@Route(path = "/app_core/user_info")
class UserInfoActivity : RxBindingBaseActivity() {
    companion object {
        /**
         * @param context 启动上下文
         */
        fun start(context: Context, requestCode: Int) {
            // Passing requestCode lets the caller receive this screen's result, which only a
            // successful avatar change sets. Bundle.EMPTY carries no extras, which is why
            // initExtras reads nothing.
            RouterManager.getInstance().navigate(context, "/app_core/user_info",requestCode, Bundle.EMPTY)
        }
    }

    /**
     * Assigned in injectBinding from buildBinding's result.
     */
    lateinit var binding: ActivityUserInfoBinding

    /**
     * Created on the first nickname tap and reused after that.
     */
    lateinit var dialog: UserNickNameChangeDialog

    /**
     * Created on the first birthday tap and reused, so its listener is the one built that first
     * time.
     */
    lateinit var birthdayDialog: DataDialog

    /**
     * Replaced on every sex tap.
     */
    lateinit var sexDialog: UserSexSelWheel

    /**
     * Holds the values the layout shows. All success handlers write to it, so it must be assigned
     * in injectBinding before any click or activity result arrives.
     */
    private lateinit var controller: UserInfoUIController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 515 is the request code passed to the image selector
        if (requestCode == 515 && resultCode == -1) {
            val selected = Matisse.obtainPathResult(data)
            // An empty selection does nothing, and only the first path is uploaded.
            if (selected.isNotEmpty()) {
                showLoading()
                if(shouldLog(loggerTAG,Log.DEBUG)) {
                    Log.d(loggerTAG, "Lu Ban 压缩图片前 ${selected[0]}")
                }

                // The image is compressed and uploaded before the avatar is changed; a compression
                // or upload failure reports the same failure toast and clears the loading state.
                val repo = PicRepositoryImpl()
                // The upload's success value is passed unchanged to updateAvatar.
                repo.requestPicUpload(this, selected[0], null, Consumer {
                    RouterManager.getInstance()
                        .getService("UserCenter", IUserCenterProtocol::class.java)
                        .updateAvatar(it)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                            dismissLoading()
                            ToastCompat.makeText(this, "头像更新成功", Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_OK)
                            // The controller takes the avatar URL from UserManager rather than
                            // from the upload result.
                            controller.avatarUrl = UserManager.getInstance().user.avatarUrl
                        }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                            dismissLoading()
                            ToastCompat.makeText(this, "头像更新失败", Toast.LENGTH_SHORT).show()
                        }), Action {
                        }, Consumer { })
                }, Consumer<ErrorDTO> {
                    dismissLoading()
                    ToastCompat.makeText(this, "头像更新失败", Toast.LENGTH_SHORT).show()
                }, Consumer { })
            }
        }
        // Called for every request code so results meant for the base class still reach it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun injectBinding(layoutResId: Int) {
        // The cast fails if the layout id does not produce an ActivityUserInfoBinding.
        binding = buildBinding(layoutResId)!! as ActivityUserInfoBinding
        // The controller starts from the user as it is at binding time.
        val dto = UserManager.getInstance().user
        controller = UserInfoUIController(dto)
        binding.setController(controller)
        binding.setVariable(BR.listener,object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                // A null view is ignored.
                if(view!=null){
                    when(view.id){
                        R.id.id_btn_user_avatar->{
                            requestPermissionAndPickAvatar()
                        }
                        R.id.id_btn_user_nick_change->{
                            /*修改昵称*/
                            showNickNameChangeDialog()
                        }
                        R.id.id_btn_user_sex_change->{
                            // Built on each tap so the wheel opens on the user's current sex.
                            sexDialog = UserSexSelWheel(context, UserManager.getInstance().user.sex, Consumer { sex ->
                                RouterManager.getInstance()
                                    .getService("UserCenter", ISISUserCenterProtocol::class.java)
                                    .updateSex(sex)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                                        // Shows the sex through getSexStr rather than the raw
                                        // value the wheel returned.
                                        controller.sex = UserManager.getInstance().user.getSexStr()
                                        ToastCompat.makeText(context, "更新成功", Toast.LENGTH_SHORT).show()
                                    }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                                        ToastCompat.makeText(context, "更新失败", Toast.LENGTH_SHORT).show()
                                    }), Action {
                                    }, Consumer { })
                                // Dismissed right after subscribing, so the success or failure
                                // toast appears after the wheel has closed.
                                sexDialog.dismiss()
                            })
                            // Turns the dialog into a full-width sheet anchored to the bottom,
                            // with the shared dialog animation.
                            sexDialog.window!!.apply {
                                setWindowAnimations(R.style.ui_Window_Dialog_Anim)
                                setGravity(Gravity.BOTTOM)
                                attributes = attributes.apply {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                // Shown only after the window attributes are set.
                                sexDialog.show()
                            }
                        }
                        R.id.id_btn_user_birthday_change->{
                            // Qualified with the activity because inside the listener object a
                            // bare this would mean the listener.
                            if(!this@UserInfoActivity::birthdayDialog.isInitialized){
                                birthdayDialog = DataDialog(context, true, object : DataDialog.DateDialogListener{

                                    override fun onDateSelected(year: Int, month: Int, day: Int) {
                                        if(shouldLog(loggerTAG,Log.DEBUG)) {
                                            Log.d(loggerTAG, "Y[$year],M[$month],D[$day]")
                                        }

                                        // Pads single digits, so month 3 becomes 03 and day 12
                                        // stays 12, which gives a year-MM-dd string.
                                        val mStr = if(month<10) "0$month" else month.toString()
                                        val dStr = if(day<10) "0$day" else day.toString()

                                        RouterManager.getInstance()
                                            .getService("UserCenter", ISISUserCenterProtocol::class.java)
                                            .updateBirthday("${year}-$mStr-$dStr")
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                                                // The new birthday is read back from UserManager,
                                                // not from the string that was sent.
                                                controller.birthday = UserManager.getInstance().user.birthday
                                                ToastCompat.makeText(context, "更新成功", Toast.LENGTH_SHORT).show()
                                            }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                                                ToastCompat.makeText(context, "更新失败", Toast.LENGTH_SHORT).show()
                                            }), Action {
                                            }, Consumer { })
                                        // Dismissed without waiting for the request, as with the
                                        // sex wheel.
                                        birthdayDialog.dismiss()
                                    }
                                })
                            }

                            birthdayDialog.window!!.apply {
                                setWindowAnimations(R.style.ui_Window_Dialog_Anim)
                                setGravity(Gravity.BOTTOM)
                                attributes = attributes.apply {
                                    width = ViewGroup.LayoutParams.MATCH_PARENT
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                birthdayDialog.show()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun requestPermissionAndPickAvatar() {
        // The picker is opened only when the Consumer receives true, which RxPermissions emits
        // only when all three permissions are granted.
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if(it){
                    // 515 is the request code that onActivityResult checks.
                    ImageSelectorUtils.openImageSelector(this, 1, 515, "", "test")
                }else{
                    // A denial and an error in the request show the same toast.
                    ToastCompat.makeText(context,"权限异常", Toast.LENGTH_LONG).show()
                }

            }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                ToastCompat.makeText(context,"权限异常", Toast.LENGTH_LONG).show()
            }), Action {
            }, Consumer {  })
    }

    override fun doAfterView() {

    }

    override fun initExtras(intent: Intent) {

    }

    private fun showNickNameChangeDialog(){
        // The fragment is built once and shown again on later taps.
        if(!this::dialog.isInitialized){
            dialog = UserNickNameChangeDialog()
        }
        // The callback is reassigned before each show, and it only copies the new nickname into
        // the controller.
        dialog.onNickNameChanged = Consumer {
            controller.nickName = it
        }
        dialog.show(supportFragmentManager,"nick_name_dialog")
    }
}
