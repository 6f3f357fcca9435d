/*
 * Divides by 100 and rounds to two places, so 1234.0 becomes 12.34 and null becomes 0.0.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.utils.kt.roundTo2DecimalDouble

fun Double?.fenToYuan(): Double {
  return when (this) {
    null -> 0.00
    else -> this.div(100).roundTo2DecimalDouble()
  }
}
