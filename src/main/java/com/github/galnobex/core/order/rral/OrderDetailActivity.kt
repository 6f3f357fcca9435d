/*
 * Shows one order's details as a list screen. The order arrives as JSON in the "data" extra, is
 * parsed into an OrderDetailController and bound to the layout, and one click listener handles the
 * action buttons. A refresh goes through orderUICase.loadOrderItems, whose callbacks rebind the
 * order, record where the "more" row sits and start a page load. Later page loads insert items
 * just above that row. Cancel and confirm-receipt set RESULT_OK and finish on success, and a
 * RESULT_OK from pages started with request code 1537 or 1543 triggers a refresh.
 */
package com.github.galnobex.core.order.rral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.github.galnobex.core.order.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcActivityOrderDetailBinding
import com.github.galnobex.core.order.di.OrderCenterComponent
import com.github.galnobex.core.order.di.OrderCenterModule
import com.github.galnobex.core.order.domain.AOrderCase
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.ui.OrderDetailItemMoreViewModel
import com.github.galnobex.core.order.ui.OrderEmptyItemViewModel
import com.github.galnobex.core.order.ui.showOrderCancelDialog
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * This path must match the one openOrderDetail navigates to, or the "data" extra never reaches
 * initExtras.
 */
@Route(
        path = "/order_center/orderDetail"
)
class OrderDetailActivity : RxRecyclerBindingBaseActivity() {

    /**
     * Set only in initExtras, and only when the JSON parses, so some readers check isInitialized
     * before using it.
     */
    private lateinit var controller: OrderDetailController
    // 更多菜单 PositionView 的位置
    private var moreItemPosition = RecyclerView.NO_POSITION

    private lateinit var binding: OcActivityOrderDetailBinding

    /**
     * Filled by injectComponent during onCreate.
     */
    @Inject
    lateinit var orderUICase: AOrderCase

    /**
     * Created on first request and then shared, so the empty view and the error view return the
     * same instance with the same text.
     */
    private var emptyItem: OrderEmptyItemViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before the layout is set, so orderUICase is
        // ready for the later steps.
        injectComponent()
        setContentView(R.layout.oc_activity_order_detail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // reload after a child page reported success
        if ((requestCode == 1537
                || requestCode == 1543) && resultCode == Activity.RESULT_OK) {
            // Only a successful result for one of these two request codes reloads the order. Other
            // results pass straight to super.
            requestData(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun injectBinding(layoutId: Int) {
        // The cast ties this activity to the order-detail layout, and the non-null assertion
        // throws if buildBinding returns null.
        binding = buildBinding(layoutId)!! as OcActivityOrderDetailBinding
        // One listener serves every button in the layout and branches on the clicked view's id.
        // Ids that match no branch do nothing.
        binding.setVariable(BR.clickListener, object : OnSingleClickListener() {

            override fun onSingleClick(view: View?) {
                view?.let {
                    val id = it.id
                    if (id == R.id.id_btn_cancel_order) {
                        // The cancel request is sent only through the Action given to showOrderCancelDialog.
                        showOrderCancelDialog(it.context, Action {
                            // Runs only after the dialog invokes the Action. The call runs on the
                            // io scheduler and delivers on the main thread. True gives a success
                            // toast, RESULT_OK and finish, so the opener can react. False gives a
                            // retry toast and keeps the page open. Errors are mapped to ErrorDTO
                            // and their message is toasted.
                            orderUICase.cancelOrder(controller.item)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Consumer {
                                        if (it) {
                                            ToastCompat.makeText(this@OrderDetailActivity, "操作成功", Toast.LENGTH_SHORT).show()
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        } else {
                                            ToastCompat.makeText(this@OrderDetailActivity, "订单取消操作失败，请重新尝试", Toast.LENGTH_SHORT).show()
                                        }
                                    }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                                        ToastCompat.makeText(this@OrderDetailActivity, it.message, Toast.LENGTH_SHORT).show()
                                    }))
                        })
                    } else if (id == R.id.id_btn_go_pay) {
                        // Payment starts only while isUnpaidInTime holds. It uses request code
                        // 1537, which onActivityResult watches so that a successful payment
                        // reloads this page.
                        if (controller.item.isUnpaidInTime) {
                            // 未超时
                            controller.item.startPayFlow(this@OrderDetailActivity.context, 1537)
                        } else {
                            // 不可支付
                            ToastCompat.makeText(this@OrderDetailActivity, "抱歉该订单已经超时", Toast.LENGTH_SHORT).show()
                        }
                    } else if (id == R.id.id_btn_check_fee) {
                        // 查看物流
                        orderUICase.openLogisticsInfo(view.context, controller.item)
                    } else if (id == R.id.id_btn_confirm_receipt) {
                        // 确认收货
                        orderUICase.confirmReceipt(controller.item)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // Same result handling as the cancel flow: true finishes with
                                    // RESULT_OK, false keeps the page open with a retry message.
                                    if (it) {
                                        ToastCompat.makeText(this@OrderDetailActivity, "操作成功", Toast.LENGTH_SHORT).show()
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    } else {
                                        ToastCompat.makeText(this@OrderDetailActivity, "确认收货操作失败，请重新尝试", Toast.LENGTH_SHORT).show()
                                    }
                                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                                    ToastCompat.makeText(this@OrderDetailActivity, it.message, Toast.LENGTH_SHORT).show()
                                }))

                    }
                }
            }

        })
    }

    override fun onBackPressed() {
        // When a controller exists but is not visible, back reloads the order instead of leaving.
        // When no controller was ever parsed, back behaves normally.
        if (this::controller.isInitialized && !controller.isVisible) {
            requestData(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun initExtras(intent: Intent) {
        // A missing or empty extra skips parsing entirely, so controller stays uninitialized.
        val dataJson = intent.getStringExtra("data")
        if (!dataJson.isNullOrEmpty()) {
            try {
                // Any exception from Gson is caught, which also leaves controller unset.
                val finalDTO = Gson().fromJson(dataJson, OrderItemDTO::class.java)
                controller = OrderDetailController(finalDTO)
            } catch (e: Exception) {
            }
        }
    }

    override fun doAfterView() {
        // Without an order, only a toast is shown and super.doAfterView is skipped, so controller
        // is never bound.
        if (!this::controller.isInitialized) {
            // 获取不到订单对象
            ToastCompat.makeText(this, "获取不到订单数据", Toast.LENGTH_SHORT).show()
        } else {
            binding.setController(controller)
            super.doAfterView()
        }
    }

    override fun innerRequestData(isRefresh: Boolean, page: Int) {
        if (isRefresh) {
            // The refresh wires three callbacks. The first replaces the order and rebinds it. The
            // second stores the "more" row index and starts a page load with requestData(false).
            // The third requests another refresh. Emitted results go to onRefreshNextCall, and
            // errors go to onErrorCall.
            val requestData = orderUICase.loadOrderItems(controller.item, isRefresh, page, Consumer {
                controller.item = it as OrderItemDTO
                binding.setController(controller)
            }, Consumer {
                // Each refresh rebuilds the list, so the reported index replaces where the "more"
                // row sits. Staying at NO_POSITION means load-more calls never hit the
                // network.
                moreItemPosition = it as Int
                requestData(false)
            }, Action {
                requestData(true)
            })
            requestData
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onRefreshNextCall(it) },
                            ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                                // 做下异常处理
                                onErrorCall(isRefresh, it)
                            }))
        } else {
            // Without a known "more" row position, page loads do nothing.
            if (moreItemPosition != RecyclerView.NO_POSITION) {
                orderUICase.loadItemsForOrder(controller.item, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    if (it.isNotEmpty()) {
                                        // New items go just before the "more" row, and the index
                                        // then moves past them. For example, with the row at 5 and
                                        // 3 items returned, the items fill 5 to 7 and
                                        // moreItemPosition becomes 8.
                                        adapter.items.addAll(this.moreItemPosition, it)
                                        adapter.notifyItemRangeInserted(moreItemPosition, it.size)
                                        moreItemPosition += it.size
                                    } else {
                                        // 没有有效的更多
                                        if (adapter.getItem(moreItemPosition) is OrderDetailItemMoreViewModel) {
                                            // An empty page removes the "more" row, but only if
                                            // the item at that index is still the "more" view
                                            // model. moreItemPosition is left unchanged.
                                            adapter.items.removeAt(moreItemPosition)
                                            adapter.notifyItemRemoved(moreItemPosition)
                                        }
                                    }
                                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                            // 做下异常处理
                            onErrorCall(isRefresh, it)
                        })
                        )
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.idRecyclerView
    }

    override fun getEmptyItemView(): IRVItemDelegate? {
        // The view model is built with a fixed "no related orders" text on first use.
        if (emptyItem == null) emptyItem = OrderEmptyItemViewModel("没有相关订单")
        return emptyItem!!
    }

    override fun getErrorItemView(): IRVItemDelegate? {
        if (emptyItem == null) emptyItem = OrderEmptyItemViewModel("没有相关订单")
        return emptyItem!!
    }

    private fun injectComponent() {
        // Fetches the order_center subcomponent through the router and injects this activity's
        // @Inject fields.
        RouterManager.getInstance()
                .getSubComponent<OrderCenterComponent>("order_center", OrderCenterModule())
                .injectOrderDetailActivity(this)
    }

    /**
     * Open Order Detail Activity
     */
    companion object {

        /**
         * The order is serialized to JSON under "data", which initExtras parses back. requestCode
         * is handed to the router so the caller can receive this page's result.
         */
        fun openOrderDetail(context: Context, orderInfo: OrderItemDTO, requestCode: Int) {
            RouterManager.getInstance()
                    .navigate(context, "/order_center/orderDetail", requestCode,
                            mapOf("data" to Gson().toJson(orderInfo))
                    )
        }
    }

    /**
     * Both container getters return null, so this screen supplies neither a load-more nor a
     * pull-to-refresh container. Paging is driven by moreItemPosition instead.
     */
    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {
        return null
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {
        return null
    }
}
