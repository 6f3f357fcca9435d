/*
 * Order counts per status, each paired with a drawable id, plus display strings capped at 99+.
 */
package com.prirofen.sis.app_core.user

import com.prirofen.sis.R

class UserOrderControllerDTO constructor(
        val count0: Int,
        val count3: Int,
        val count2: Int,
        val extra: Int
) {
    /**
     * Reads the keys "0", "3" and "2", using 0 for any missing key; extra is always 0 here.
     */
    constructor(map: Map<String, Int>) : this(
            map["0"] ?: 0,
            map["3"] ?: 0,
            map["2"] ?: 0,
            0
    )

    /**
     * Counts below 99 show as they are, so 98 gives "98", while 99 and above give "99+".
     */
    fun displayCount0() = if (count0 < 99) "$count0" else "99+"
    fun displayCount3() = if (count3 < 99) "$count3" else "99+"
    fun displayCount2() = if (count2 < 99) "$count2" else "99+"
    fun displayExtra() = if (extra < 99) "$extra" else "99+"

    fun hasCount(count: Int) = count > 0

    val pendingPayIcon = R.drawable.icon_uc_btn_pre_to_pay_nor
    val pendingShipIcon = R.drawable.icon_uc_btn_pre_to_ship_nor
    val pendingReceiptIcon = R.drawable.icon_uc_btn_pre_receipt_nor
    val serviceIcon = R.drawable.icon_uc_btn_server_nor
}
