/*
 * Recycler item for a size chart string. It inflates its row layout without attaching it to the
 * parent and wraps it in a BaseHolder. This class overrides only holder creation and leaves
 * binding to BaseViewModel.
 */
package com.prirofen.sis.app_core.cart

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prirofen.sis.R
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel

/**
 * 尺码表
 */
class SkuSizePicViewModel constructor(data: String) : BaseViewModel<String>(data) {

  override fun createViewHolder(context: Context?, group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
    val root = LayoutInflater.from(context).inflate(R.layout.recycler_item_product_sku_size_table, group, false)
    return BaseHolder(root)
  }

}
