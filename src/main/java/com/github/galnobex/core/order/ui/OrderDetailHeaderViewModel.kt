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
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailHeaderBinding
import com.github.galnobex.core.order.domain.OrderItemDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Header row of the order detail list. It runs a one-second countdown while the order is in its
 * pay time and must get onItemDestroy so the ticker stops with the row.
 */
open class OrderDetailHeaderViewModel(data: OrderItemDTO,
                                 private val countDownRefresh: Action
) : BaseViewModel<OrderItemDTO>(data), OnRecyclerItemDestroyListener {

    /**
     * Display state for the countdown, seeded from the order's countdownTime. The ticker below
     * bumps count once per tick.
     */
    private val countDown: CountDownDTO = CountDownDTO(data.orderTimeOutTime)

    /**
     * Owns every ticker subscription this row starts. Clearing it is the only way they stop.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(com.github.galnobex.core.order.R.layout.oc_recycler_item_order_detail_header, group, false)
        return BaseHolder(view)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Each bind while in pay time replaces any earlier ticker in disposables, so a row bound
        // twice still ticks once per second.
        if (data.isUnpaidInTime) {
            disposables.clear()
            // ticks once a second until the order leaves its pay time, then refreshes the page
            disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The pay-time check runs again on every tick, so the page refresh fires
                        // on the first tick after the window closes.
                        if (data.isUnpaidInTime) {
                            countDown.count = countDown.count + 1
                        } else {
                            // Clear the tickers before the refresh callback so a rebuilt page does
                            // not inherit a running timer.
                            disposables.clear()
                            countDownRefresh.run()
                        }
                    }, {
                        it.printStackTrace()
                    }))
        }
        if (holder != null) {
            // Rows whose view has no binding of this layout's type are left unbound.
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            if (binding is OcRecyclerItemOrderDetailHeaderBinding) {
                binding.setCountDown(countDown)
                bindData(binding, data)
            }
        }
    }

    /**
     * Stops all countdown tickers. Without this call they keep running after the row is gone.
     */
    override fun onItemDestroy() {
        disposables.clear()
    }
}
