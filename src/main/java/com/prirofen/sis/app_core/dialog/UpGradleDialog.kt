/*
 * Dialog fragment for a version upgrade; the caller sets upgradeInfo and updateAction before the
 * view is created. initView binds the info and one click handler. The update-now button runs
 * updateAction, and any other click dismisses the dialog unless forceUpdate is true. A forced
 * update also turns off cancelling.
 */
package com.prirofen.sis.app_core.dialog

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import com.prirofen.sis.R
import com.prirofen.sis.databinding.DialogUpgradeLayoutBinding
import com.github.galnobex.basic.base.dialog.BaseDialogFragment
import io.reactivex.functions.Action

/**
 * 版本升级弹窗
 * @property upgradeInfo UpGradleDTO?
 * @property updateAction Action
 */
class UpGradleDialog : BaseDialogFragment() {
  var upgradeInfo: UpGradleDTO? = null
  var updateAction: Action? = null
  override fun getLayoutId(): Int {
    return R.layout.dialog_upgrade_layout
  }

  override fun initView(view: View?) {
    // Without upgradeInfo, the view stays unbound and cancelability is left unchanged.
    if (upgradeInfo == null)
      return
    view?.run {
      val mBinding: DialogUpgradeLayoutBinding? =
        DataBindingUtil.bind<ViewDataBinding>(this) as? DialogUpgradeLayoutBinding
      if (mBinding is DialogUpgradeLayoutBinding) {
        mBinding.setClickListener(object : View.OnClickListener {
          override fun onClick(clickedView: View) {
            // This branch does not dismiss the dialog; closing it is left to updateAction.
            if (clickedView.id == R.id.id_btn_update_now) {
              updateAction?.run()
            } else if (!upgradeInfo!!.forceUpdate()) {//非强制升级
              dismiss()
            }
          }

        })
        mBinding.setUpGradle(upgradeInfo)
      }
    }
    this.isCancelable = !upgradeInfo!!.forceUpdate()
  }
}
