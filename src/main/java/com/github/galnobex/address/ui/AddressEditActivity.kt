/*
 * Screen for entering a new address or editing an existing one, opened through the router for a
 * result. The launch extras are turned into an AddressEditController, which is handed to the
 * layout binding. Text watchers and the default checkbox copy every edit into that controller, and
 * the province and street pickers write their choices into it too. On submit, checkValid vets the
 * mobile number and the optional ID card, then caseImpl.updateUserAddress sends the DTO built by
 * the controller. A successful save returns RESULT_OK so the caller can reload its list.
 */
package com.github.galnobex.address.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.address.R
import com.github.galnobex.address.databinding.AdActivityAddressEditBinding
import com.github.galnobex.address.di.AddressComponent
import com.github.galnobex.address.di.AddressModule
import com.github.galnobex.address.domain.AAddressCase
import com.github.galnobex.address.domain.AddrStreetDTO
import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.address.ui.dialog.showBottomDialog
import com.github.galnobex.address.ui.view.AddressPopWindow
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.SoftKeyBroadUtils
import com.github.galnobex.utils.StringUtils
import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 地址编辑
 */
@Route(path = "/address/edit")
class AddressEditActivity : RxBindingBaseActivity() {

    /**
     * Filled by injectComponent from the address subcomponent; used for the street lookup and for
     * saving.
     */
    @Inject
    lateinit var caseImpl: AAddressCase

    /**
     * Operation code from the launcher, passed unchanged to the controller and to
     * updateUserAddress; 0 when the extra is absent.
     */
    private var type: Int = 0
    /**
     * Address being edited, parsed from the JSON extra; stays null when no such extra arrives.
     */
    private var address: AddressDTO? = null
    /**
     * Both lateinit fields must be set before use: binding in injectBinding and controller in
     * initExtras, and reading either one earlier throws.
     */
    private lateinit var controller:AddressEditController
    private lateinit var binding:AdActivityAddressEditBinding
    /**
     * 当前用户是非实名认证用户
     */
    private var noVerify: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click reaches caseImpl, which is lateinit and would throw if still
        // unset.
        injectComponent()
        setContentView(R.layout.ad_activity_address_edit)
    }

    override fun initExtras(intent: Intent) {
        type = intent.getIntExtra("INTENT_KEY_IS_TYPE", 0)
        val json = intent.getStringExtra("INTENT_KEY_DATA")
        if (json != null) {
            this.address = Gson().fromJson(json, AddressDTO::class.java)
        }
        noVerify = intent.getBooleanExtra("INTENT_USER_NO_VERIFY", false)
        // The controller is built from all three extras and then handed to the binding, so
        // injectBinding must already have run.
        controller = AddressEditController(type,address,noVerify)

        binding.controller = controller
    }

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as AdActivityAddressEditBinding
    }

    override fun doAfterView() {
        bindListeners()
    }


    private fun bindListeners() {
        // One listener handles the three buttons by view id; any other id does nothing.
        binding.clickListener = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (v == null) return
                when (v.id) {
                    R.id.id_btn_province -> {
                        SoftKeyBroadUtils.hideSoftKeyboard(context, v)
                        // The popup opens on the currently chosen province, city and area names
                        // and codes, and its callback writes all six values back through
                        // setRegion.
                        val window = AddressPopWindow(
                                context,
                                controller.provinceName,
                                controller.provinceCode,
                                controller.cityName,
                                controller.cityCode,
                                controller.areaName,
                                controller.areaCode)
                        window.setOnAddressListener(AddressPopWindow.OnAddressCListener { province, city, area, provinceId, cityId, areaId ->
                            controller.setRegion(province, city, area, provinceId, cityId, areaId)
                        })
                        window.showAtLocation(v, Gravity.BOTTOM, 0, 0)
                    }
                    R.id.id_btn_street ->{
                        SoftKeyBroadUtils.hideSoftKeyboard(context, v)
                        showLoading()
                        // Streets are fetched for the selected area code. The loading indicator is
                        // dismissed on both success and error, and a street picked in the bottom
                        // dialog passes its name and code to setStreet.
                        caseImpl.getStreetListInfo(controller.areaCode,
                                Consumer<List<IRVItemDelegate>> { list ->
                                    dismissLoading()
                                    showBottomDialog(context,list, Consumer<AddrStreetDTO> {
                                        controller.setStreet(it.name,it.code)
                                    })
                                },
                                Consumer<ErrorDTO> {
                                    dismissLoading()
                                    ToastCompat.makeText(context,"无法获取街道相关数据", Toast.LENGTH_SHORT).show()
                                })
                    }
                    R.id.id_btn_add_address -> {

                        // Nothing is sent unless checkValid passes; checkValid shows its own toast
                        // when a check fails.
                        if (checkValid()) {
                            // On failure only the error message is toasted, and the screen stays
                            // open with its input intact.
                            caseImpl.updateUserAddress(type,
                                    controller.buildAddressDTO(),
                                    Action {
                                        // RESULT_OK lets the caller refresh;
                                        // AddressManagerActivity reloads when it receives this
                                        // result for request code 1025.
                                        setResult(Activity.RESULT_OK)
                                        ToastCompat.makeText(context, "操作成功", Toast.LENGTH_SHORT).show()
                                        finish()
                                    },
                                    Consumer { errorDTO ->
                                        ToastCompat.makeText(
                                                context,
                                                errorDTO.message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    })
                        }
                    }
                    else -> {
                    }
                }
            }
        }


        // Each watcher copies the full field text into the controller after every change, so the
        // controller holds the current input when submit is pressed.
        binding.editTextLayout.etName.addTextChangedListener(object : AEditTextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                controller.userName = editable.toString()
            }
        })

        binding.editTextLayout.etMobile.addTextChangedListener(object : AEditTextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                controller.mobile = editable.toString()
            }
        })

        binding.editTextLayout.etAddressDetail.addTextChangedListener(object : AEditTextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                controller.detailAddress = editable.toString()
            }
        })

        binding.editTextLayout.etIdCard.addTextChangedListener(object : AEditTextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                controller.userNo = editable.toString()
            }
        })

        binding.editTextLayout.cbSetDefault.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                controller.isDefault = isChecked
            }


        })
    }

    /**
     * Checks the mobile number first, then the ID card, and returns false at the first failure
     * after showing its toast.
     */
    private fun checkValid(): Boolean {
        var isChina = true

        // The user-center service chooses between the Chinese and the overseas mobile rule; any
        // exception while getting the service or the user info falls back to the Chinese rule.
        try {
            val service = RouterManager.getInstance().getService("UserCenter",
                    IUserCenterProtocol::class.java)
            isChina = service.getUserInfo().checkIsChina()
        } catch (e: Exception) {
            e.printStackTrace()
            isChina = true
        }

        if (isChina) {
            if (!StringUtils.isChinaMobile(controller.mobile)) {
                ToastCompat.makeText(context, R.string.ad_message_input_right_mobile, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            if (!StringUtils.isOverseasMobile(controller.mobile)) {
                ToastCompat.makeText(context, R.string.ad_message_input_right_mobile, Toast.LENGTH_SHORT).show()
                return false
            }

        }

        // 填写了身份证号时才校验
        if (!TextUtils.isEmpty(controller.userNo)) {
            if (!StringUtils.isIdCard(controller.userNo)) {
                ToastCompat.makeText(context, R.string.ad_message_please_input_idcard, Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }

    private fun injectComponent() {
        (RouterManager.getInstance().getSubComponent("Address_Manager", AddressModule()) as AddressComponent)
                .inject(this)
    }

    companion object {
        /**
         * Plain launch with the verification flag off.
         */
        fun launch(context: Context, type: Int, dto: AddressDTO?, requestCode: Int) {
            launchSkipVerify(
                    context,
                    type,
                    dto,
                    false,
                    requestCode
            )
        }

        fun launchSkipVerify(
                context: Context,
                type: Int,
                dto: AddressDTO?,
                noVerify: Boolean,
                requestCode: Int
        ) {
            // A requestCode of -1 becomes 1025, the code AddressManagerActivity checks in
            // onActivityResult; any other value is used as given.
            val finalRequestCode: Int
            if (requestCode == -1) finalRequestCode = 1025 else finalRequestCode =
                requestCode

            // These keys must match the ones read in initExtras; a null dto is sent as an empty
            // string instead of being left out.
            val params = mapOf<String, Any>(
                    "INTENT_KEY_IS_TYPE" to type,
                    "INTENT_KEY_DATA" to (if (dto == null) "" else Gson().toJson(dto)),
                    "INTENT_USER_NO_VERIFY" to noVerify)

            // This path must equal the @Route path on this class, or the router cannot find the
            // screen.
            RouterManager.getInstance()
                    .navigate(context, "/address/edit", finalRequestCode,params)

        }
    }

}
