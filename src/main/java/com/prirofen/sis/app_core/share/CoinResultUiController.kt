/*
 * Formats the invite count and derives a coin figure from both counts and UserManager's page size.
 */
package com.prirofen.sis.app_core.share

import com.prirofen.sis.app_core.utils.UserManager

class CoinResultUiController(private val inviteCount: Int, private val friendsCount: Int) {

    fun getInviteCountText(): String {
        return inviteCount.toString();
    }

    fun getCoinsText(): String {
        return (friendsCount * UserManager.getPageSize() - inviteCount).toString()
    }

}
