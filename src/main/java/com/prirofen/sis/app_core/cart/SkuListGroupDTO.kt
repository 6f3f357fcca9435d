package com.prirofen.sis.app_core.cart

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity
import com.prirofen.sis.app_core.order.SkuOrderItemDTO

/**
 * 选中sku列表分组，某个具体商品
 * @property skuList List<ProductSkuEntity>
 * @property checked Boolean
 */
class SkuListGroupDTO constructor(val skuList: List<ProductSkuEntity>) : BaseObservable() {
  /**
   * Set by the list view model to true when no SKU could be preselected.
   */
  var isChecked = false
  /**
   * 当前选中的sku [skuList]
   */
  var selectedIndex: Int = skuList.indexOfFirst { it.isSkuEnable }
    set(value) {
      // Indices outside the list are ignored, and any accepted change resets the quantity to 1.
      if (value >= 0 && value < skuList.size) {
        field = value
        //数量重置为1
        updateQuantity(1)
      }
    }

  /**
   * The quantity starts at 1; changes go through updateQuantity so the bound views refresh.
   */
  private var quantity = 1

  private fun updateQuantity(count: Int) {
    quantity = count
    notifyPropertyChanged(BR.quantityText)
    notifyPropertyChanged(BR.canDecrease)
    notifyPropertyChanged(BR.canIncrease)
  }

  @Bindable
  fun getQuantityText(): String {
    return quantity.toString()
  }

  fun increaseQuantity() {
    // Capped by the selected SKU's stock (canIncrease), which also enables the + button.
    if (getCanIncrease()) {
      updateQuantity(quantity + 1)
    }
  }

  fun decreaseQuantity() {
    // Never below 1 (canDecrease), which also enables the - button.
    if (getCanDecrease()) {
      updateQuantity(quantity - 1)
    }
  }

  @Bindable
  fun getCanDecrease(): Boolean {
    return quantity > 1
  }

  @Bindable
  fun getCanIncrease(): Boolean {
    // The limit is the stock of the selected SKU; with no valid selection the limit is 0, so
    // increasing is never allowed.
    val max = if (selectedIndex >= 0 && selectedIndex < skuList.size) {
      skuList[selectedIndex].currentStock
    } else {
      0
    }
    return quantity < max
  }

  fun fillOrderItem(item: SkuOrderItemDTO): SkuOrderItemDTO {
    // With no SKU selectable (none enabled, selectedIndex -1) the item keeps its empty skuId.
    if (selectedIndex < 0) {
      return item
    }
    item.updateFromSku(quantity, skuList[selectedIndex])
    return item
  }
}
