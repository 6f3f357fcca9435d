package com.github.galnobex.utils.kt

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/*
 * Defaults for absent (null) JSON fields: "" for text, 0 for numbers. Entities call them as
 * `field ?: safeString(field)` or `field ?: field.orDefault()`.
 */
fun safeString(value: String?): String = value ?: ""

/**
 * A real 0 and a missing value read the same after this.
 */
fun safeInt(value: Int?): Int = value ?: 0

fun safeLong(value: Long?): Long = value ?: 0L

fun safeDouble(value: Double?): Double = value ?: 0.0

/**
 * Same as safeString; all the alias names share one default.
 */
fun defaultValue(value: String?): String = safeString(value)

fun defaultValue(value: Int?): Int = safeInt(value)

@JvmName("safeStringOf")
fun String?.safeString(): String = safeString(this)

@JvmName("safeIntOf")
fun Int?.safeInt(): Int = safeInt(this)

fun Int?.toSafeInt(): Int = safeInt(this)

fun String?.orDefault(): String = safeString(this)

fun Int?.orDefault(): Int = safeInt(this)

fun Double?.orZero(): Double = safeDouble(this)

fun String?.nullToEmpty(): String = safeString(this)

fun String?.nullToDefault(): String = safeString(this)

/** Placeholder shown for a missing value. */
fun String?.na(): String = this ?: "N/A"

/** An amount with two decimals, rounded half-up. */
fun Double.formatAmount(): BigDecimal = BigDecimal(this.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)

/**
 * Plain subscribe with an error consumer, so stream errors reach onError instead of the RxJava
 * global error handler.
 */
fun <T> Observable<T>.subscribeConsumer(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
    subscribe(onNext, onError)
