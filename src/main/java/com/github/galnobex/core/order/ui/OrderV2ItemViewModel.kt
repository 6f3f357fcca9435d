/*
 * Drives one order row in a RecyclerView. It inflates the row, binds it through data binding,
 * fills a nested product list and runs a one-second countdown for orders that are unpaid in time.
 * bindView sets the click listener, the CountDownDTO with its interval subscription, and the
 * nested adapter and layout manager, then hands off to bindData. The countdown's Disposable and
 * the nested adapter are state that stopCounter and onItemDestroy release. A rebind stops the old
 * subscription before it starts a new one. Clicking a product opens the order detail screen.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.galnobex.core.order.BR
import com.github.galnobex.basic.adapter.RecyclerBaseAdapter
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.delegate.OnRecyclerItemDestroyListener
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderV2ListItemBinding
import com.github.galnobex.core.order.domain.AOrderCase
import com.github.galnobex.core.order.domain.OrderFixContentItemDTO
import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.rral.OrderDetailActivity
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import com.github.galnobex.utils.kt.i
import com.github.galnobex.utils.kt.w
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * @Description :订单V2列表Item Itme
 */
class OrderV2ItemViewModel(
    data: OrderItemDTO,
    internal val orderUICase: AOrderCase,
    internal val refreshViewCall: BiConsumer<Int, OrderItemDTO>
) : BaseViewModel<OrderItemDTO>(data), OnRecyclerItemDestroyListener, RDLogger {

    /**
     * A new adapter is built on every bind, and it is cleared in onItemDestroy.
     */
    private var adapter: RecyclerBaseAdapter<IRVItemDelegate>? = null

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_v2_list_item, parent, false))
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null) {
            return
        }
        // Returns without binding if the item view is not bound to this row's layout.
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView) as? OcRecyclerItemOrderV2ListItemBinding ?: return

        binding.setVariable(BR.clickListener, RefreshViewLambda(this, position, context))

        // 倒计时
        if (data.isUnpaidInTime) {
            // The CountDownDTO is created once for each view model. A later bind reuses it and
            // first disposes the old interval, so two timers never tick at once.
            if (!this::countDto.isInitialized) {
                countDto = CountDownDTO(data.orderTimeOutTime)
            } else {
                stopCounter()
            }
            binding.countDown = countDto
            startCounter()
        }

        // 列表
        val items: List<IRVItemDelegate> = buildItems(data)

        adapter = RecyclerBaseAdapter(context, items)

        binding.productList.apply {
            layoutManager = RefreshViewLayoutManager(context, RecyclerView.VERTICAL, false, this@OrderV2ItemViewModel, position, context)
            adapter = this@OrderV2ItemViewModel.adapter
        }

        bindData(binding, data)
    }

    /**
     * 列表构造
     */
    private fun buildItems(dto: OrderItemDTO): List<IRVItemDelegate> {
        // An online order gets one product row that holds the whole product list. An offline order
        // gets one row for each fix item, capped at three, plus a "more" row. For example, five
        // fix items give three rows and one more row, which is four delegates. No fix items give
        // an empty list.
        return if (!dto.isOfflineOrder) {
            listOf(OrderV2ProductItemViewModel(OrderFixContentItemDTO("", dto.productList, true, dto.isOfflineOrder), Consumer<View> { onItemClick(it, 0) }))
        } else {
            if (dto.fixItems.isEmpty()) {
                listOf()
            } else {
                if (dto.fixItems.size > 3) {
                    dto.fixItems
                            .take(3)
                            .map { OrderV2ProductItemViewModel(it, Consumer<View> { view -> onItemClick(view, 0) }) }
                            .plus(OrderV2ProductMoreViewModel(View.OnClickListener { OrderDetailActivity.openOrderDetail(it.context, dto, 1538) }))
                } else {
                    dto.fixItems
                            .map { OrderV2ProductItemViewModel(it, Consumer<View> { view -> onItemClick(view, 0) }) }
                }
            }
        }
    }

    /**
     * The position argument is ignored, so every call opens the detail of this view model's order
     * with the same 1538 argument as the more row.
     */
    override fun onItemClick(view: View?, position: Int) {
        view?.context?.apply {
            OrderDetailActivity.openOrderDetail(this@apply, data, 1538)
        }
    }

    /**
     * Runs when the row is destroyed: it stops the countdown and drops the nested adapter.
     */
    override fun onItemDestroy() {
        d(loggerTAG, "Count Close Destroy")
        stopCounter()
        adapter = null
    }

    /**
     * 计数器
     */
    private fun startCounter() {
        i(loggerTAG, "Count Start ${data.orderId}")
        // Emits once a second. While the order is still unpaid in time, each tick increments
        // count, which redraws the countdown text on the main thread. The first tick after the
        // order stops being unpaid in time disposes the subscription itself.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    d(loggerTAG, "Count Running $it ${data.orderId}")
                    if (data.isUnpaidInTime) {
                        countDto.count++
                    } else {
                        disposable.dispose()
                    }
                }, {
                    w(loggerTAG, "Count Start ${data.orderId} error")
                    it.printStackTrace()
                }, {
                    i(loggerTAG, "Count Complete ${data.orderId} ")
                })
        i(loggerTAG, "Count Start ${data.orderId} Success ")

    }

    private fun stopCounter() {
        i(loggerTAG, "Count Close Call ${data.orderId}")
        // 关闭订阅
        if (this::disposable.isInitialized)
            disposable.dispose()
    }

    private lateinit var countDto: CountDownDTO
    private lateinit var disposable: Disposable
}
