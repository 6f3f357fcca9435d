/*
 * Holds the order pre-confirmation payload: point totals, a rate and the sku list. Its getters are
 * null-safe, and it adds a derived per-unit coin value and a total item count.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.net.domain.base.BaseEntity
import com.github.galnobex.utils.kt.orDefault
import com.google.gson.annotations.SerializedName

class OrderConfirmInfoEntity(
        @SerializedName("points") private val totalCoins: Int?,
        @SerializedName("pointsPreFen") private val coinsRate: Int?,
        @SerializedName("skuList") private val list: List<OrderSkuInfoEntity>?
) : BaseEntity() {
    fun totalCoins() = totalCoins ?: totalCoins.orDefault()
    fun coinsRate() = coinsRate ?: coinsRate.orDefault()
    fun list() = list.orEmpty()
    /**
     * Only the first sku's coins are read: with skus priced at 5 and 8 coins this returns 5, and
     * an empty list gives 0.
     */
    fun getUnitCoins(): Int {
        return if (list().isNotEmpty()) {
            list()[0].coins()
        } else {
            0
        }
    }
    fun productCount(): Int {
        return if (list().isNotEmpty()) {
            // Adds up the counts of all skus, so counts of 2 and 3 give 5.
            list().map { it.count() }.sum()
        } else {
            0
        }
    }
}
