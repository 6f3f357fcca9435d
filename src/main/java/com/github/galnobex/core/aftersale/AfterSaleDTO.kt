/*
 * Turns one after-sale list entity into display state: its ids, its status code and a single
 * product item. The product item uses the entity's first picture, name, size and price, with a
 * count of 1. The status code drives the status text and the cancel and finished flags.
 */
package com.github.galnobex.core.aftersale

/**
 * 售后数据对象
 */
class AfterSaleDTO(entity: AfterSaleListItemEntity) {

    var orderId: String = ""
        private set
    var serviceNumber: String = ""
        private set
    private var status: Int = 0
    var productItem: AfterSaleProductItemDTO? = null
        private set

    init {
        orderId = entity.orderId()
        serviceNumber = entity.serviceNumber()
        status = entity.status()
        productItem = AfterSaleProductItemDTO(
                entity.productMainPic(),
                entity.productName(),
                entity.sizeInfo(), 1,
                entity.priceStr()).also {
            it.productId = entity.productId()
            it.sectionDetail = entity.productName()
            it.sectionNumber = entity.sectionNo()
        }
    }
    val statusText: String
        get() = com.github.galnobex.core.aftersale.statusText(status)
    val subtitle: String
        get() = ""

    fun hasProduct() = productItem != null


    fun getActionHint() = when (status) {
        0, 8 -> ""
        else -> ""
    }

    /**
     * Cancelling is allowed for every status except 2, 4 and 5; for example, status 0 returns
     * true.
     */
    fun canCancel() = when (status) {
        2, 4, 5 -> false
        else -> true
    }

    fun getIsFinished() = when (status) {
        9, 7 -> true
        else -> false
    }

    fun getIsLocked() = false
}
