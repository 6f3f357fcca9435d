/*
 * A header row for order details that runs a one-second countdown while the order is still within
 * its pay time. bindView starts the timer and binds the CountDownDTO and order data to the header
 * layout. Each tick increments the count, and the layout reads from it. Once the order leaves pay
 * time, the timer stops and countDownRefresh is called. onItemDestroy stops any running timer.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.delegate.OnRecyclerItemDestroyListener
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailV2HeaderBinding
import com.github.galnobex.core.order.domain.OrderItemDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Header row with a countdown; countDownRefresh runs once data.isUnpaidInTime turns false.
 */
class OrderV2DetailHeaderViewModel(
        data: OrderItemDTO,
        private val countDownRefresh: Action
) : BaseViewModel<OrderItemDTO>(data), OnRecyclerItemDestroyListener {

    /**
     * Built once from the order's timeout time. The same instance is bound on every bind, so ticks
     * keep adding to one count.
     */
    private val countDown: CountDownDTO = CountDownDTO(data.orderTimeOutTime)

    //定时器任务
    private val disposables = CompositeDisposable()

    override fun createViewHolder(context: Context?, group: ViewGroup?, position: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context)
                .inflate(R.layout.oc_recycler_item_order_detail_v2_header, group, false))
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (data.isUnpaidInTime) {
            // Each bind while in pay time replaces the previous one-second timer, so only one
            // ticks at a time.
            disposables.clear()
            disposables.add(
                    Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer {
                                // The pay state is checked again on each tick. Once it turns
                                // false, the timer is cleared before the callback, so the callback
                                // fires only once per timer.
                                if (data.isUnpaidInTime) {
                                    //依然在倒计时中
                                    countDown.count = countDown.count + 1
                                } else {
                                    //倒计时结束
                                    disposables.clear()
                                    countDownRefresh.run()
                                }
                            }, Consumer { it.printStackTrace() })
            )
        }
        // The timer is started before this null check, so it runs even when there is no holder to
        // bind.
        if (holder == null) return
        val itemView = holder.itemView
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        (binding as? OcRecyclerItemOrderDetailV2HeaderBinding)?.apply {
            setCountDown(this@OrderV2DetailHeaderViewModel.countDown)
            bindData(this, data)
        }
    }

    override fun onItemDestroy() {
        // Without this clear, the interval would keep ticking and could call countDownRefresh
        // after the row is gone.
        disposables.clear()
    }
}
