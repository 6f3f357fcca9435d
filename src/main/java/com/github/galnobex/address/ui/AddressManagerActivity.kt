/*
 * Lists the user's addresses in a pull-to-refresh, load-more base activity and, in select mode,
 * lets the user pick one and return it. The base activity asks createDataObservable for data with
 * a refresh flag and a page index. caseImpl builds the list items and reports each item action
 * back through a callback. That callback selects the address, sets it as default or runs the other
 * update, then reloads the list. Adding an address opens AddressEditActivity for a result, and a
 * RESULT_OK reply triggers the same full reload.
 */
package com.github.galnobex.address.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.address.R
import com.github.galnobex.address.databinding.AdActivityAddressManagerBinding
import com.github.galnobex.address.di.AddressComponent
import com.github.galnobex.address.di.AddressModule
import com.github.galnobex.address.domain.AAddressCase
import com.github.galnobex.basic.base.RxObservableBindingActivity
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.router_service.RouterManager
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 地址管理
 */
@Route(path = "/address/manger")
class AddressManagerActivity : RxObservableBindingActivity() {
    /**
     * Injected in onCreate before the content view is set; it serves every list, select and update
     * call.
     */
    @Inject
    lateinit var caseImpl: AAddressCase

    private lateinit var binding: AdActivityAddressManagerBinding
    /**
     * Read from the launch intent in initExtras; false means the plain management screen.
     */
    private var isSelectMode: Boolean = false
    private val emptyViewModel = AddressDefaultEmptyViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        setContentView(R.layout.ad_activity_address_manager)
    }

    override fun initExtras(intent: Intent) {
        // Runs after injectBinding, so the title is chosen here once isSelectMode is known.
        isSelectMode = intent.getBooleanExtra(INTENT_KEY_SELECT_STATUS, false)
        binding.setTitle(if (isSelectMode) "选择地址" else "地址管理")
    }

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as AdActivityAddressManagerBinding

        // The add button launches the editor with type 0, no address and request code 1025, which
        // matches the check in onActivityResult.
        binding.setVariable(BR.clickListener, object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (v != null) {
                    AddressEditActivity.launch(context,0,null,1025)
                }
            }
        })
    }


    override fun createDataObservable(pullToRefresh: Boolean, pageIndex: Int): Observable<List<IRVItemDelegate>> {
        // The callback receives an item index, which is ignored here, and an AddressActionDTO
        // naming the action the item reported.
        return caseImpl.requestUserAddress(isSelectMode,pullToRefresh,pageIndex,BiConsumer<Int,AddressActionDTO>{ i,dto ->
            // -1：选中该地址并返回
            if (dto.action == -1){
                // A successful selection closes the screen with RESULT_OK; a failure only shows a
                // toast.
                caseImpl.selectUserAddress(dto.data,Consumer{
                    setResult(Activity.RESULT_OK)
                    finish()
                },Consumer{errorDTO ->
                    ToastCompat.makeText(this@AddressManagerActivity,errorDTO.message,Toast.LENGTH_SHORT).show()
                })
            }else{
                // 4：设为默认地址
                val type =
                        if (dto.action == R.id.ad_id_btn_set_default_address) 4 else 5

                // Any action id other than the set-default button maps to type 5; a failed update
                // only toasts and leaves the list as it is.
                caseImpl.updateUserAddress(type,dto.data, Action {
                    ToastCompat.makeText(context,"操作成功",Toast.LENGTH_LONG).show()

                    // After setting a default in select mode, the address is also selected, and
                    // the list reloads whether that selection succeeds or fails; every other
                    // successful path reloads directly.
                    if (type == 4){
                        if (isSelectMode){
                            caseImpl.selectUserAddress(dto.data,Consumer {
                                requestData(true)
                            },Consumer{
                                requestData(true)
                            })
                        }else{
                            requestData(true)
                        }
                    }else{
                        requestData(true)
                    }

                },Consumer{
                    ToastCompat.makeText(context,it.message,Toast.LENGTH_LONG).show()
                })
            }
        })
    }

    /**
     * binding.container must implement both container interfaces, or these casts throw
     * ClassCastException.
     */
    override fun getLMContainer(): IRecycleLoadMoreViewContainer? = binding.container as IRecycleLoadMoreViewContainer

    override fun getPTRContainer(): IPullToRefreshViewContainer? = binding.container as IPullToRefreshViewContainer

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The same instance is returned as both the empty item and the error item.
     */
    override fun getEmptyItemView(): IRVItemDelegate? = emptyViewModel

    override fun getErrorItemView(): IRVItemDelegate? = emptyViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 1025 reloads; any other result is ignored.
        if (requestCode == 1025 && resultCode == Activity.RESULT_OK){
            requestData(true)
        }
    }

    private fun injectComponent() {
        (RouterManager.getInstance().getSubComponent("Address_Manager", AddressModule()) as AddressComponent)
                .inject(this)
    }


    companion object {
        /**
         * Extra key written by launch and read in initExtras.
         */
        var INTENT_KEY_SELECT_STATUS = "INTENT_KEY_SELECT_STATUS"

        /**
         * isSelectMode 为 false：收货地址管理
         * isSelectMode 为 true：选择模式，可以选择收货地址
         */
        fun launch(context: Context, isSelectMode: Boolean, requestCode: Int) {
            val params = mapOf<String, Any>(INTENT_KEY_SELECT_STATUS to isSelectMode)
            // requestCode is passed through unchanged; this screen sets RESULT_OK only after a
            // successful selection.
            RouterManager.getInstance().navigate(context, "/address/manger", requestCode,params)

        }
    }
}
