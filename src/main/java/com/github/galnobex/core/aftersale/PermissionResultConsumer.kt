/*
 * Acts on the combined permission result: if granted, it opens the image selector with the view
 * model's picType. Otherwise it shows a long permission-error toast.
 */
package com.github.galnobex.core.aftersale

import android.support.v4.app.FragmentActivity
import android.widget.Toast

import com.prirofen.lib.ui.matisse.ImageSelectorUtils
import com.prirofen.lib.ui.view.ToastCompat

import io.reactivex.functions.Consumer

class PermissionResultConsumer(private val viewModel: ASSelfReasonWithPicsEditViewModel,
                               private val activity: FragmentActivity,
                               private val count: Int) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        if (granted) {
            // The count is clamped to 1..MAX_CNT, so 0 becomes 1 and 5 becomes 3.
            ImageSelectorUtils.openImageSelector(activity, count.coerceIn(1, MAX_CNT), viewModel.picType, null, "test")
        } else {
            ToastCompat.makeText(activity, "权限异常", Toast.LENGTH_LONG).show()
        }
    }

}
