/*
 * Fetches a product's SKU list from the SKU-list endpoint of IH5GraftingService, returning it as
 * an Observable.
 */
package com.prirofen.sis.app_core.cart

import com.prirofen.sis.app_core.global.IH5GraftingService
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import io.reactivex.Observable

class ProductNetController : ABaseController() {

    /**
     * 按商品ID获取SKU列表
     */
    fun requestProductSkuListByProductId(productId: String): Observable<List<ProductSkuEntity>> {
        // Creates the service for the base URL on every call and sends the product id as the
        // "productId" parameter.
        return ApiConnectionSingleImpl.getInstance().createService(IH5GraftingService.baseUrl, IH5GraftingService::class.java)
            .getSkuList(IH5GraftingService.skuListUrl, mapOf("productId" to productId))
            .flatMap {
                // Each raw response is passed through observableErrorMapper, whose Observable is
                // what callers receive.
                observableErrorMapper(it)
            }
    }
}
