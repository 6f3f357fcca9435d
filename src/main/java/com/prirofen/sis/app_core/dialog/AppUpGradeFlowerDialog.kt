package com.prirofen.sis.app_core.dialog

import android.content.Context
import android.support.v4.app.FragmentActivity
import com.prirofen.sis.app_core.home.controller.MainController
import com.welrerio.upgrade.AppUpgradeService
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

/**
 * The upgrade check in the main screen's dialog queue: asks the server whether this version must or
 * may be upgraded and shows the upgrade dialog if so; otherwise (or on any error) hands over to the
 * next dialog. "Update now" starts the apk download; a forced upgrade keeps the dialog open.
 */
class AppUpGradeFlowerDialog : IFlowerDialog {


    private var callBack: IFlowerDialogCallBack? = null
    private var request: Disposable? = null


    override fun clear() {
        callBack = null
        request?.dispose()
        request = null
    }

    override fun show(context: Context) {
        request = MainController.getInstance().fetchAppVersion()
                .subscribe({ response ->
                    val info = if (response.isSuccess()) response.data?.toUpGradleDTO() else null
                    if (info != null && info.isNeedUpdate() && context is FragmentActivity) {
                        showDialog(context, info)
                    } else {
                        callBack?.onNextShow()
                    }
                }, { callBack?.onNextShow() })
    }

    private fun showDialog(activity: FragmentActivity, info: UpGradleDTO) {
        val upgrade = UpGradleDialog()
        upgrade.upgradeInfo = info
        upgrade.updateAction = Action {
            AppUpgradeService.startDownload(activity, info.apkUrl())
            if (!info.forceUpdate()) {
                upgrade.dismiss()
                callBack?.onNextShow()
            }
        }
        upgrade.show(activity.supportFragmentManager, "app_upgrade")
    }

    override fun setCallBack(callBack: IFlowerDialogCallBack) {
        this.callBack = callBack
    }

    override fun dismiss() {
        clear()
    }
}
