/*
 * A flow layout that shows a list of image URLs as 70 dp square tiles, one inflated data-bound
 * item per image. It hides itself when the list is null or empty.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.prirofen.lib.ui.view.FlowLayout
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.databinding.OcLayoutImageFlowItemBinding
import com.github.galnobex.utils.DisplayUtils

class ImageFlowLayout : FlowLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    fun setImages(images: List<String>?) {
        if (images != null && images.isNotEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            return
        }

        // Tiles are added only once: a later call with a different non-empty list keeps the first
        // tiles and only updates visibility.
        if (childCount != 0) {
            return
        }

        for (image in images) {
            addImage(image)
        }

    }

    private fun addImage(image: String?) {
        if (image == null) {
            return
        }

        // Inflated with no parent; addView below supplies square layout params of 70 dp converted
        // to pixels.
        var root = LayoutInflater.from(context).inflate(R.layout.oc_layout_image_flow_item, null)
        var binding = DataBindingUtil.bind<OcLayoutImageFlowItemBinding>(root)!!
        binding.setImageUrl(image)
        // position is given the default avatar drawable.
        binding.position = R.drawable.ui_icon_default_user_avatar
        val size = DisplayUtils.dpToPx(context, 70f)
        addView(root, FlowLayout.LayoutParams(size, size))
    }
}
