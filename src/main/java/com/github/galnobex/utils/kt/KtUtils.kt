/*
 * Double rounding helpers built on BigDecimal, plus empty() defaults that ignore the receiver and
 * return a fixed fallback value for each type.
 */
package com.github.galnobex.utils.kt

import java.math.BigDecimal
import java.util.Collections

inline fun Double.roundTo2DecimalPlaces(): Int = if (this == 0.0) 0 else BigDecimal(this.toString()).setScale(2,
        BigDecimal.ROUND_HALF_UP).toInt()

/**
 * Going through toString rounds the decimal text rather than the binary value. With half-even,
 * 2.345 gives 2.34 and 2.355 gives 2.36.
 */
fun Double.roundTo2DecimalDouble(): Double = if (this == 0.0) 0.0 else BigDecimal(this.toString()).setScale(2,
        BigDecimal.ROUND_HALF_EVEN).toDouble()

fun Double.roundTo2DecimalAbsDouble(): Double = if (this == 0.0) 0.0 else Math.abs(this.roundTo2DecimalDouble())

inline fun Byte?.empty(): Byte = 0

inline fun Double?.empty(): Double = 0.0

inline fun Float?.empty(): Float = 0f

inline fun Int?.empty(): Int = -1

inline fun Long?.empty(): Long = 0L

inline fun String?.empty(): String = ""

inline fun List<Any>?.empty(): List<Any> = Collections.emptyList()
