/*
 * Barrage item contract: set message text, animate by x/y translation.
 */
package com.prirofen.sis.app_core.share

public interface IBarrageItem {
    fun startAnim(transX: Int, transY: Int)
    fun setMessage(msg: String)
}
