/*
 * Holds one SKU line of an order for data binding. Product and price fields are fixed by the
 * constructor, while SKU id, spec, stock and quantity are filled in later through updateFromSku.
 * Every quantity change goes through setQuantity, which refreshes the bound count and both button
 * flags. increaseQuantity and decreaseQuantity keep the count between 1 and stock.
 */
package com.prirofen.sis.app_core.order

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity

/**
 * <pre>
 *     desc   : sku单个详情，带sku id
 * </pre>
 */
class SkuOrderItemDTO(
    private val brandName: String,//商品品牌
    private val brandLogo: String,//商品品牌logo url
    private val productPic: String,//商品主图
    private val productDesc: String,//商品描述
    private val unit: String,//单位
    private val priceLab: String,//价格标签
    private val price: Double,
    private val marketPrice: Double,//市场价
    private val vipPrice: Double,//VIP价
    private var stock: Int
) : BaseObservable() {

    /**
     * 商品id
     */
    var skuId: String = ""
        private set

    /**
     * 数量
     */
    var quantity: Int = 0
        private set

    /**
     * 规格
     */
    var spec: String = ""
        private set

    /**
     * 是否选中
     */
    var isSelected: Boolean = false
        private set

    /**
     * Set when the item is shown on the order confirm screen.
     */
    var isConfirmMode: Boolean = false

    fun getBrandName(): String {
        return brandName
    }

    fun getBrandLogo(): String {
        return brandLogo
    }

    fun getProductPic(): String {
        return productPic
    }

    fun getProductDesc(): String {
        return productDesc
    }

    fun getUnit(): String {
        return unit
    }

    fun getPriceLab(): String {
        return priceLab
    }

    fun getPrice(): Double {
        return price
    }

    /**
     * Uses Double's string form, so 12.0 gives "12.0" and 12.5 gives "12.5"; getMarketPriceText
     * formats the same way.
     */
    fun getPriceText(): String {
        return "$price"
    }

    fun getMarketPrice(): Double {
        return marketPrice
    }

    fun getVipPrice(): Double {
        return vipPrice
    }

    @Bindable
    fun getQuantityText(): String {
        return quantity.toString()
    }

    /**
     * Notifies quantityText, canDecrease and canIncrease because all three are computed from
     * quantity; no range check is made here.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        notifyPropertyChanged(BR.quantityText)
        notifyPropertyChanged(BR.canDecrease)
        notifyPropertyChanged(BR.canIncrease)
    }

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    fun getMarketPriceText(): String {
        return "" + marketPrice;
    }

    /**
     * 增加数量
     */
    fun increaseQuantity(): Boolean {
        // Adds one only while below a positive stock: with stock 3, quantity 2 becomes 3 and
        // returns true, then the next call returns false; stock 0 always refuses.
        if (quantity < stock && stock > 0) {
            setQuantity(quantity + 1)
            notifyPropertyChanged(BR.quantityText)
            return true
        }
        return false
    }

    /**
     * 减少数量
     */
    fun decreaseQuantity(): Boolean {
        // Never goes below 1: quantity 2 becomes 1, while 1 or 0 stays unchanged and returns
        // false.
        if (quantity > 1) {
            setQuantity(quantity - 1)
            notifyPropertyChanged(BR.quantityText)
            return true
        }
        return false
    }

    /**
     * 是否可以减少
     * @return Boolean
     */
    @Bindable
    fun canDecrease(): Boolean {
        return quantity > 1
    }

    /**
     * 是否可以增加
     * @return Boolean
     */
    @Bindable
    fun canIncrease(): Boolean {
        // Uses the same test as increaseQuantity, so the enable flag matches whether a tap would
        // succeed.
        return quantity < stock && stock > 0
    }

    /**
     * Stock is replaced after setQuantity has already sent its notifications, and nothing is
     * notified for skuId, spec or stock.
     */
    fun updateFromSku(quantity: Int, skuEntity: ProductSkuEntity) {
        setQuantity(quantity)
        this.skuId = skuEntity.skuId
        this.spec = skuEntity.spec
        this.stock = skuEntity.currentStock
    }

}
