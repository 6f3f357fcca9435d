package com.prirofen.sis.app_core.share

/**
 * Contract for one barrage entry: the caller moves it by pixel position and swaps its text.
 */
public interface IBarrageItem {
    fun updatePosition(x: Int, y: Int)
    fun setMessage(msg: String)
}
