/*
 * Holds invite-screen state that the activity writes and the result row reads; remainingCount is
 * the maximum count minus invitedCount, so 5 and 2 give 3.
 */
package com.prirofen.sis.app_core.share

import android.databinding.BaseObservable

import com.prirofen.sis.app_core.utils.UserManager

class InviteShowUIController : BaseObservable() {

    val remainingCount: Int
        get() = UserManager.getMaxRetryCount() - invitedCount


    var invitedCount: Int = 0

    var barrageNames: List<String> = emptyList()


}
