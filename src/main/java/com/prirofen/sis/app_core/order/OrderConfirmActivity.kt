/*
 * Shows a confirmation screen for one SKU order, passed in as JSON, and submits it. initExtras
 * turns the extra into an OrderConfirmController bound to the layout. innerRequestData then builds
 * the list as the address item, the order items and the order summary, and the confirm button
 * reads the first and last of those items to build the submit request. A local broadcast receiver,
 * live from onCreate to onDestroy, lets an address choice replace the first item and lets price
 * events rewrite the controller's total. The controller holds the shared state: its totalAmount
 * and isConfirmEnabled drive the layout, and its address is filled just before submit.
 */
package com.prirofen.sis.app_core.order

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import com.prirofen.lib.ui.view.ToastCompat
import com.prirofen.sis.R
import com.prirofen.sis.app_core.home.ui.RecyclerEmptyViewModel
import com.prirofen.sis.databinding.ActivityOrderConfirmBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.address_protocol.IAddressProtocol
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.protocol.order.ISISOrderProtocol
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.kt.RDLogger
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

@Route(path = "/app_core/confirm")
class OrderConfirmActivity : RxRecyclerBindingBaseActivity(), RDLogger {

    /**
     * Set only in initExtras, and only when the intent carries order JSON; the confirm click, the
     * receiver's price callback and innerRequestData all read it, so each of them throws if it was
     * never set.
     */
    private lateinit var data: OrderConfirmController

    private lateinit var binding: ActivityOrderConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)
        // binding is assigned only in injectBinding, so that method must already have run by this
        // point or this access throws.
        binding.setTitle(getString(R.string.lab_txt_order_confirm))
        val filter = IntentFilter()
        filter.addAction("KEY_EVENT_ORDER_PRICE_UPDATE")
        filter.addAction("KEY_EVENT_ORDER_CONFIRM_SUCCESS")
        filter.addAction("KEY_EVENT_ORDER_CONFIRM_FAILED")
        filter.addAction("ADDRESS_KEY_INTENT_ACTION_NAME")
        // Every matching broadcast goes to the same receiver, which hands it to the address and
        // order services in turn.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun initExtras(intent: Intent) {
        // A missing extra reads as empty, so no order is bound; start() is the way in.
        val intentData: String = intent.getStringExtra("KEY_INTENT_ORDER_CONFIRM_DATA") ?: ""
        if (intentData.isNotEmpty()) {
            val gson = Gson()
            val dto = gson.fromJson(intentData, SkuOrderItemDTO::class.java)
            // Set before the controller is built, so the DTO it wraps is in confirm mode from the
            // start.
            dto.isConfirmMode = true
            data = OrderConfirmController(dto)
        }
        // Binding is skipped without a controller, since reading the uninitialized lateinit field
        // would throw.
        if (this::data.isInitialized) binding.setController(data)
    }

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as ActivityOrderConfirmBinding
        binding.confirmButton.setOnClickListener {
            val map = RouterManager.getInstance().getService("Address_Manager", IAddressProtocol::class.java)
                    .getAddressParams(adapter.getItem(0))
            // Item 0 is the address item, because innerRequestData puts it first; an empty
            // parameter map means no address has been picked, so nothing is submitted.
            if (map.isEmpty()) {
                ToastCompat.makeText(this, "请先选择收货地址", 1).show()
            } else {
                showLoading()
                // Stored here so that buildRequest copies it into the request's address.
                data.address = map
                // The last item is the order summary, which the zip appends last; its parameters
                // are passed to buildRequest as the extra map.
                val find = RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).buildOrderParams(adapter.getItem(adapter.itemCount - 1))
                // Both callbacks dismiss the loading shown above. On success the result is set to
                // OK whatever the flag is, but the screen closes only when the flag is true.
                RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).submitOrder(this, data.buildRequest(find), -1, Consumer {
                    dismissLoading()
                    setResult(Activity.RESULT_OK)
                    if (it) {
                        onBackPressed()
                    }
                }, Consumer {
                    dismissLoading()
                    ToastCompat.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                })
            }
        }
    }

    // Handles address selection, price updates and order confirm results
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every broadcast is offered to all three handlers: an address result replaces item 0,
            // a price update overwrites the controller's total, and an order confirm event with
            // the first action closes the screen while the second action does nothing.
            RouterManager.getInstance().getService("Address_Manager", IAddressProtocol::class.java)
                    .parseAddressIntent(intent, Consumer {
                        adapter.replaceItem(it, 0)
                    })
            RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java)
                    .dispatchPriceUpdateEvent(intent, Consumer {
                        data.totalAmount = it
                    })
            RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java)
                    .dispatchOrderConfirmEvent(intent, Action {
                        onBackPressed()
                    }, Action {
                    })
        }
    }


    override fun innerRequestData(isPullToFresh: Boolean, pageNo: Int) {
        // Both subscribe paths below dismiss this loading.
        showLoading()
        // Items in list order: address, order items, order summary
        Observable.zip<IRVItemDelegate, List<IRVItemDelegate>, IRVItemDelegate, List<IRVItemDelegate>>(
                RouterManager.getInstance().getService("Address_Manager", IAddressProtocol::class.java)
                        .getAddressItem(0),
                Observable.just(data.order)
                        .map {
                            // The title and ship items wrap the same DTO and sit at indexes 1 and
                            // 2, after the address.
                            val recyclerItems = mutableListOf<IRVItemDelegate>(
                                    OrderEventTitleViewModel(it),
                                    OrderShipItemViewModel(it, Consumer {
                                        // Index 3 is the summary item, given one address item, the
                                        // two items above and the one summary from loadOrderItems;
                                        // a null result leaves the total unchanged.
                                        RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).getOrderItemTitle(it, adapter.getItem(3))?.also {
                                            data.totalAmount = it
                                        }
                                    })
                            )
                            recyclerItems
                        },
                RouterManager.getInstance().getService("order_center", ISISOrderProtocol::class.java).loadOrderItems(data.buildRequest()),
                Function3 { address, list, order ->
                    mutableListOf<IRVItemDelegate>().apply {
                        // zip emits only after each of the three sources has emitted, and if any
                        // source errors, the error path below runs instead.
                        add(address)
                        addAll(list)
                        add(order)
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // isConfirmEnabled is bound to the layout; the zip result always holds at least
                    // the address and summary items, so here it is true.
                    data.isConfirmEnabled = it.isNotEmpty()
                    onRefreshNextCall(it)
                    dismissLoading()
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
            // The delegate's transform turns the error into an ErrorDTO before onErrorCall, and
            // loading is dismissed on this path too.
            onErrorCall(isPullToFresh, it)
            dismissLoading()
        }))
    }


    override fun getErrorItemView(): IRVItemDelegate? {
        return RecyclerEmptyViewModel("")
    }

    override fun getEmptyItemView(): IRVItemDelegate? {
        return RecyclerEmptyViewModel("")
    }

    override fun onErrorCall(isPullToRefresh: Boolean, errorMsg: String) {
        super.onErrorCall(isPullToRefresh, errorMsg)
        if (isPullToRefresh) {
            // Only a pull-to-refresh failure shows a toast; any other failure gets only the
            // handling in super.
            ToastCompat.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }


    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * No load-more container; innerRequestData never reads pageNo.
     */
    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }

    companion object {
        /**
         * Serializes the order under the same extra key that initExtras reads, and navigates to
         * the same route path that this activity declares.
         */
        fun start(context: Context, requestCode: Int, order: SkuOrderItemDTO) {
            RouterManager.getInstance().navigate(context, "/app_core/confirm", requestCode, mapOf(
                    "KEY_INTENT_ORDER_CONFIRM_DATA" to Gson().toJson(order)
            ))
        }
    }
}
