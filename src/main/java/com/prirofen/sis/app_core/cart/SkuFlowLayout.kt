/*
 * Shows a list of SKUs as wrapping, selectable child views, one per SKU, with at most one marked
 * selected. bindSkus fills the layout only while it has no children, so a caller must call
 * removeAllViews before binding a new list; removeAllViews also resets the selection state.
 * Clicking an unselected child moves the selection from the child at prepIndex to the clicked one.
 * It then reports the new index to the listener set through setItemSelectListener.
 */
package com.prirofen.sis.app_core.cart

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.FlowLayout
import com.prirofen.sis.R
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity
import com.prirofen.sis.databinding.LayoutSkuFlowItemBinding
import com.github.galnobex.utils.DisplayUtils
import io.reactivex.functions.Consumer

class SkuFlowLayout : FlowLayout {
  private var itemSelectListener: Consumer<Int>? = null
  /**
   * True once bindSkus has preselected some child; bindSkus returns it, and only removeAllViews
   * clears it.
   */
  private var hasSelection: Boolean = false

  constructor(context: Context) : super(context) {
  }

  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
  }

  constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
  }

  fun setItemSelectListener(onItemSel: Consumer<Int>) {
    this.itemSelectListener = onItemSel
  }

  /**
   * Child index of the selected item. It starts at 0 even when nothing is selected, so the first
   * click on another item unselects child 0, whatever its state.
   */
  private var prepIndex: Int = 0

  override fun removeAllViews() {
    super.removeAllViews()
    hasSelection = false
    prepIndex = 0
  }

  /**
   * @param selectedIndex the sku to show selected; by default the first enabled one
   * @return true if has selected sku
   */
  public fun bindSkus(skuList: List<ProductSkuEntity>?, selectedIndex: Int = skuList?.indexOfFirst { it.isSkuEnable } ?: -1): Boolean {
    if (skuList == null || skuList.isEmpty()) {
      visibility = View.GONE
      // An empty or null list hides the view and returns the earlier state, which is false right
      // after removeAllViews.
      return hasSelection
    }

    visibility = View.VISIBLE
    // If children already exist, the earlier binding stays and its state is returned; the new list
    // and selectedIndex are ignored.
    if (childCount != 0) {
      return hasSelection
    }
    // Only selectedIndex is preselected; by default with enabled flags [false, true, true] only
    // index 1 is selected and prepIndex becomes 1.
    skuList.forEachIndexed { index, skuData ->
      if (index != selectedIndex) {
        addSkuItem(skuData, false)
      } else {
        hasSelection = true
        prepIndex = index
        addSkuItem(skuData, true)
      }
    }
    return hasSelection
  }

  private fun addSkuItem(skuData: ProductSkuEntity, select: Boolean) {
    val inflater = LayoutInflater.from(context)
    // Inflated without a parent; the layout params come from the addView call below.
    val root = inflater.inflate(R.layout.layout_sku_flow_item, null)
    val itemBinding : LayoutSkuFlowItemBinding = DataBindingUtil.bind<LayoutSkuFlowItemBinding>(root)!!
    itemBinding.sku = skuData
    itemBinding.root.isSelected = select
    itemBinding.root.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View?) {
        view?.run {
          // Inside run, isSelected refers to the clicked view, while indexOfChild and getChildAt
          // resolve to this layout.
          val selectIndex = indexOfChild(view)
          // Clicking the item that is already selected changes nothing and does not notify the
          // listener.
          if (prepIndex != selectIndex) {
            getChildAt(prepIndex).isSelected = false
            isSelected = true
            prepIndex = selectIndex
            itemSelectListener?.accept(prepIndex)
          }
        }
      }
    })
    // Each item is 24dp tall, converted to pixels, and as wide as its content.
    val childH = DisplayUtils.dp2px(context, 24f)
    addView(root, FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, childH))
  }

}
