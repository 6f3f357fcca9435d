package com.prirofen.sis.app_core.user.view

/**
 * One wheel item: the value it stands for and the text shown.
 */
class WheelItemDto(val value: Int, val text: String)
