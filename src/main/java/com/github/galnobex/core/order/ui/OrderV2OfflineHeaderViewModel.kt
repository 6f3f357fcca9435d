/*
 * Supplies the header row of an offline order's detail list and runs its countdown. While the
 * order is still unpaid in time, bindView starts a timer that ticks on an io thread and increments
 * the shared countDown on the main thread. Once the order leaves that state, the timer is cleared
 * and countDownFinish runs. The same countDown object is handed to the row's binding each time it
 * binds. onItemDestroy clears the timer, so the owner must call it when the row goes away or
 * ticking continues.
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
import com.github.galnobex.core.order.databinding.OcRecyclerItemOrderDetailV2OfflineHeaderBinding
import com.github.galnobex.core.order.domain.OrderItemDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderV2OfflineHeaderViewModel(data: OrderItemDTO, private val countDownFinish: Action) : BaseViewModel<OrderItemDTO>(data), OnRecyclerItemDestroyListener {
    /**
     * One counter per view model, so its count carries over when the row is rebound.
     */
    private val countDown = CountDownDTO(data.orderTimeOutTime)
    private val composite = CompositeDisposable()

    override fun createViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BaseHolder(LayoutInflater.from(context).inflate(R.layout.oc_recycler_item_order_detail_v2_offline_header, parent, false))
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {

        // tick once a second while counting down; stop and notify once it is over
        if (data.isUnpaidInTime) {
            // Clearing first keeps a rebind from stacking a second timer, which would add 2 to
            // count each second.
            composite.clear()
            composite.add(Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Re-read on every tick, so the timer stops on the first tick after the order
                // leaves the unpaid-in-time state.
                if (data.isUnpaidInTime) {
                    countDown.count = countDown.count + 1
                } else {
                    composite.clear()
                    countDownFinish.run()
                }
            }, {
                it.printStackTrace()
            }))
        }

        if (holder != null) {
            // Anything other than this row's generated binding class, including null, is skipped.
            val binding: ViewDataBinding? = DataBindingUtil.bind(holder.itemView)
            if (binding is OcRecyclerItemOrderDetailV2OfflineHeaderBinding) {
                binding.setCountDown(countDown)
                bindData(binding, data)
            }
        }
    }

    override fun onItemDestroy() {
        composite.clear()
    }
}
