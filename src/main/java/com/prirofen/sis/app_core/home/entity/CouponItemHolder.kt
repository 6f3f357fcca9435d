/*
 * A RecyclerView view holder with no members and a protected no-argument constructor.
 */
package com.prirofen.sis.app_core.home.entity

import android.support.v7.widget.RecyclerView

class CouponItemHolder protected constructor() : RecyclerView.ViewHolder(null) {
}
