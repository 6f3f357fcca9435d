package com.github.galnobex.core.order.data

import com.github.galnobex.utils.kt.roundTo2DecimalDouble

/**
 * note:分转元
 */
fun Double?.toYuan() = if (this == null) 0.0 else (this / 100).roundTo2DecimalDouble()
