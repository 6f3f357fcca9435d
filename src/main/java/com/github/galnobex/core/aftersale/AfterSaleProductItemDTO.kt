/*
 * Product row entity built either from an after-sale result or from a request DTO. Both of those
 * constructors delegate to the five-argument constructor, which sets image, title, size, count and
 * price.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO

class AfterSaleProductItemDTO : BaseEntity {
    var isServerProvide: Boolean = false
    var sectionDetail: String = ""
    var sectionNumber: String = ""
    /**
     * These non-null fields have no initializer. Every constructor assigns them through the
     * five-argument constructor.
     */
    var sizeInfo: String
    var image: String
    var title: String
    var productCount: Int = 0
    var unitPrice: String
    var productId: String = ""
    var orderId: String = ""
    var skuId: String = ""
    var liveId: String = ""
    var idDiverShow: Boolean = true

    fun sectionDetailStr(): String {
        return "款式 $sectionDetail"
    }

    fun sectionNumberStr(): String {
        return "款号 $sectionNumber"
    }

    /**
     * A result entity always gives a count of 1. Its product description fills both title and
     * sectionDetail.
     */
    constructor(entity: AfterSaleResultEntity) : this(entity.productMainPic(), entity.productDesc(), entity.productSize(),
        1, entity.productPrice()) {
        sectionDetail = entity.productDesc()
    }

    constructor(dto: SISAfterSaleRequestDTO) : this(dto.productPicUrl, dto.getProductName(), dto.getProductSizeInfo(),
        dto.count, dto.unitPrice)

    constructor(image: String, title: String, sizeInfo: String, productCount: Int, unitPrice: String) {
        this.image = image
        this.title = title
        this.sizeInfo = sizeInfo
        this.productCount = productCount
        this.unitPrice = unitPrice
    }
}
