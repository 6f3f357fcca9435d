/*
 * Shows an order screen for one product: it reads a JSON-encoded product from the launching
 * intent, wraps it in a CartDetailUIController, and fills the list with a shipping row, an
 * optional size-chart row and the product's SKU list fetched through ProductNetController. The
 * commit button folds the SKU selection from the list into the controller's order item and opens
 * OrderConfirmActivity only when a SKU id is set. A confirmed order is reported back to this
 * screen's caller, and then this screen closes.
 */
package com.prirofen.sis.app_core.cart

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
import com.prirofen.sis.R
import com.prirofen.sis.app_core.home.entity.ProductEntity
import com.prirofen.sis.app_core.home.ui.RecyclerEmptyViewModel
import com.prirofen.sis.app_core.order.OrderConfirmActivity
import com.prirofen.sis.app_core.order.OrderShipItemViewModel
import com.prirofen.sis.databinding.ActivityCartDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import com.github.galnobex.router_service.RouterManager
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

@Route(path = "/app_core/cart")
class CartDetailActivity : RxRecyclerBindingBaseActivity() {

    /**
     * Request code passed to OrderConfirmActivity on commit and matched again in onActivityResult.
     */
    private val requestCode = 1286
    lateinit var binding: ActivityCartDetailBinding
    private val productNetController = ProductNetController()
    lateinit var controller: CartDetailUIController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_detail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed order from the screen opened at commit closes this one, passing
        // RESULT_OK on to whoever started it.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
    }

    override fun initExtras(intent: Intent) {
        val entityJson = intent.getStringExtra("entity")
        // Without this extra, controller and binding.controller are left unset.
        if (!entityJson.isNullOrEmpty()) {
            val entity = Gson().fromJson(entityJson, ProductEntity::class.java)
            val item = toSkuOrderItem(entity)
            // A product without an id falls back to an empty id, so no other product's SKUs are
            // requested and the order cannot be placed without a chosen SKU.
            val productId = entity.productId ?: ""
            controller = CartDetailUIController(productId, item);
            controller.sizePicUrl = entity.specImgUrl ?: ""

            // binding is assigned in injectBinding, so this line relies on that method having run
            // first.
            binding.controller = controller
        }
    }

    override fun injectBinding(resId: Int) {
        binding = buildBinding(resId)!! as ActivityCartDetailBinding
        binding.setVariable(BR.listener, object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                v?.let {
                    when (it.id) {
                        R.id.id_btn_order_commit -> {
                            // Each SkuItemListViewModel in the adapter updates controller.item in
                            // turn, so with several such rows the last fillOrderItem result is
                            // kept.
                            for (i in 0 until adapter.itemCount) {
                                val item = adapter.getItem(i)
                                if (item != null && item is SkuItemListViewModel) {
                                    controller.item = item.data.fillOrderItem(controller.item)
                                }
                            }
                            // An empty skuId means no SKU was filled in, so a toast is shown
                            // instead of opening the order screen.
                            if (controller.item.skuId.isNotEmpty()) {
                                OrderConfirmActivity.start(this@CartDetailActivity.context, requestCode, controller.item)
                            } else {
                                ToastCompat.makeText(context, "订单信息不全", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.idRecyclerView
    }

    override fun getPTRContainer(): IPullToRefreshViewContainer? {//禁用下拉刷新
        return null
    }

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? {//禁用上拉加载
        return null
    }

    /**
     * The error and empty states both show a RecyclerEmptyViewModel with empty text.
     */
    override fun getErrorItemView(): IRVItemDelegate? {
        return RecyclerEmptyViewModel("")
    }

    override fun getEmptyItemView(): IRVItemDelegate? {
        return RecyclerEmptyViewModel("")
    }

    override fun innerRequestData(isRefresh: Boolean, page: Int) {
        showLoading()
        // Cleared before each load so the stock flag never carries over from an earlier SKU list.
        controller.hasAvailableStock = false;
        // The first row is the shipping item for the current order item, and the size-chart row
        // follows only when sizePicUrl is not empty.
        val baseList = Observable.just(controller.item).map {
            val deList: MutableList<IRVItemDelegate> = ArrayList()
            deList.add(OrderShipItemViewModel(controller.item, Consumer { }))
            if (controller.sizePicUrl.isNotEmpty()) {
                deList.add(SkuSizePicViewModel(controller.sizePicUrl))
            }
            deList
        }

        val skuList = productNetController.requestProductSkuListByProductId(controller.productId)

        // A failed SKU request becomes an empty SKU group, so the page still shows its other rows
        // and hasAvailableStock stays false.
        val skuListVM: Observable<SkuItemListViewModel> = skuList.map {
            // True when any SKU has stock: currentStock values [0, 3] give true, while [0, 0] or
            // an empty list give false.
            controller.hasAvailableStock = it.firstOrNull { sku -> sku.currentStock > 0 } != null
            SkuItemListViewModel(SkuListGroupDTO(it))
        }.onErrorReturn { throwable ->
            SkuItemListViewModel(SkuListGroupDTO(listOf()))
        }

        // Each source emits one value, so zip emits once: the base rows with the SKU row appended,
        // for example [shipping, size chart, SKUs].
        val zipList = Observable.zip(baseList, skuListVM, BiFunction<MutableList<IRVItemDelegate>, IRVItemDelegate, MutableList<IRVItemDelegate>> { t1, t2 ->
            t1.add(t2);
            t1;
        })


        // The work runs on the io scheduler and the results arrive on the main thread, where
        // loading is dismissed before the rows or the error go to the base class.
        zipList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LambdaObserver(
                Consumer<MutableList<IRVItemDelegate>> { data ->
                    dismissLoading()
                    onRefreshNextCall(data)
                },
                ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { error ->
                    dismissLoading()
                    onErrorCall(true, error)
                }),
                Action { },
                Consumer<Disposable> { }
            ))
    }

    override fun getShowLoadingDelayTime(): Long {
        return 300
    }

    companion object {
        fun start(context: Context, requestCode: Int, entity: ProductEntity) {
            // Stores the product as JSON under the "entity" key that initExtras reads back, and
            // routes to this activity's path with requestCode so the caller receives its result.
            val params = mapOf("entity" to Gson().toJson(entity))
            RouterManager.getInstance().navigate(context, "/app_core/cart", requestCode, params)
        }
    }
}
