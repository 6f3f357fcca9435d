/*
 * Binds one SkuListGroupDTO to a recycler row. The plus and minus buttons call the DTO's quantity
 * methods, and a SkuFlowLayout shows its SKUs. On each bind the flow layout is cleared and
 * refilled, the DTO's isChecked is set from whether a SKU got preselected, and taps on SKU items
 * write the new index back to selectedIndex.
 */
package com.prirofen.sis.app_core.cart

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.BR
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.sis.R
import com.prirofen.sis.databinding.RecyclerItemProductSkuSelBinding
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import io.reactivex.functions.Consumer

/**
 * 选中sku列表
 */
class SkuItemListViewModel constructor(data: SkuListGroupDTO) : BaseViewModel<SkuListGroupDTO>(data) {

  override fun createViewHolder(context: Context?, group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
    val root = LayoutInflater.from(context).inflate(R.layout.recycler_item_product_sku_sel, group, false)
    return BaseHolder(root)
  }

  override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, i: Int) {
    holder ?: return
    // If the row's binding is not of this type, the row is left unbound.
    val mBinding: RecyclerItemProductSkuSelBinding? =
      DataBindingUtil.bind<ViewDataBinding>(holder.itemView) as? RecyclerItemProductSkuSelBinding
    if (mBinding is RecyclerItemProductSkuSelBinding) {

      mBinding.setVariable(BR.clickListener, object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
          view ?: return
          // Dispatches by button id; clicks on any other id are ignored.
          when (view.id) {
            R.id.id_btn_product_plus -> data.increaseQuantity()
            R.id.id_btn_product_div -> data.decreaseQuantity()
          }
        }
      })

      // Clearing is needed because bindSkus skips filling when children exist, so a reused holder
      // would keep the previous row's SKUs. For example, with selectedIndex -1 bindSkus returns
      // false, so isChecked becomes true.
      mBinding.skuFlow.removeAllViews()
      //sku为空则自动增加选中
      data.isChecked = !mBinding.skuFlow.bindSkus(data.skuList, data.selectedIndex)
      // 选中具体sku
      mBinding.skuFlow.setItemSelectListener(Consumer<Int> { selIndex ->
        data.selectedIndex = selIndex
      })
      bindData(mBinding, data)
    }

  }

}
