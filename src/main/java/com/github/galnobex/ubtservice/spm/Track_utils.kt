/*
 * Decides from view tags whether an event may be tracked, works out a view's position inside its
 * list container, parses dotted strings into version or position numbers, and merges mixed
 * parameter sources into one map. Tag values are checked by runtime type (Int or String) before
 * any cast. Offset and scope tags are read through the ISPMKeyMap ids.
 */
package com.github.galnobex.ubtservice.spm

import android.support.v4.util.ArrayMap
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import com.github.galnobex.basic.di.adapter.ISPMKeyMap
import com.github.galnobex.ubtservice.tools.Map2StrUtil

import org.json.JSONObject

/**
 * Returns false for a null view or key. With no Int scope tag, with scope 15, or with a scope
 * whose low 4 bits are 0, it only needs a non-empty String key. Otherwise the event's bit in the
 * scope decides: scope 5 allows click and pageview but not expose.
 */
fun isTraceable(spmKey: Any?, view: View?, event: String) : Boolean {
    if(view == null) return false
    if(spmKey == null) return false

    val hasValidKey = hasValidTag(spmKey)
    val scopeFlag = view.getTag(ISPMKeyMap.scopeKeyId)
    if(!isIntegerTag(scopeFlag)){
        return hasValidKey
    }

    //标记为15或低4位为空时不按事件过滤
    val flag = scopeFlag as Int
    if(flag == 15) return hasValidKey
    if(isFlagClear(flag)) return hasValidKey

    return isActionAllowed(event, flag)
}

/**
 * tag是否为可解析成整数且不等于type的字符串
 */
fun isTagMismatch(tag: Any?, type: Int): Boolean {
    // Non-numeric strings leave value at -1, so against type -1 they are not a mismatch. "3" gives
    // true, while "abc" and "-1" give false. Tags that are not Strings always give false.
    if (tag is String) {
        var value = -1
        try {
            value = tag.toInt()
        } catch (e: NumberFormatException) {
        }
        return value != type
    }
    return false
}
/**
 * 是否是整形的tag
 */
fun isIntegerTag(tag: Any?) = tag is Int

/**
 * 是否是字符串型tag
 */
fun isStringTag(tag: Any?) = tag is String

/**
 * 获取view在列表中的位置
 */
fun getChildPosition(view: View, parent: ViewGroup) = when (parent) {
    is RecyclerView -> parent.getChildAdapterPosition(view)
    is AbsListView -> parent.getPositionForView(view)
    else -> parent.indexOfChild(view)
}

fun isListContainer(p: ViewGroup) = p is RecyclerView || p is AbsListView
/**
 * 查找tag是否存在
 */
fun hasValidTag(tag: Any?) = isStringTag(tag) && !TextUtils.isEmpty(tag as String)

/**
 * 列表中的位置
 */
fun getRealPosition(view: View, position: Int): Int {
    val offsetTag = view.getTag(ISPMKeyMap.miOffsetKeyId)
    if (isIntegerTag(offsetTag)) {
        // Subtracts the integer offset tag, so position 5 with offset 2 gives 3.
        return position - (offsetTag as Int)
    }
    return position
}

fun getViewPosition(view: View): Int {
    val tag = view.getTag(ISPMKeyMap.miKeyId)
    // A purely numeric mi tag is taken as a position and offset-adjusted. A dotted tag such as
    // "a.5" yields 5 through parseLastSegment, with no offset. Anything else gives -1.
    if (isTagMismatch(tag, -1)) {
        return getRealPosition(view, (tag as String).toInt())
    } else if (hasValidTag(tag)) {
        (tag as String).let {
            if (!TextUtils.isEmpty(it)) {
                return parseLastSegment(it)
            }
        }
    }
    return -1
}

/**
 * 检查是否是版本格式
 */
fun isVersionFormat(versionStr: String) = !TextUtils.isEmpty(versionStr) && """\d+\.\d+""".toRegex().matches(versionStr)

fun getShortVersion(version: String): String? {
    if (!TextUtils.isEmpty(version)) {
        // Trailing empty segments are dropped, so "1.2." counts as two segments and "." as none.
        val versionSplits = version.split("""\.""".toRegex()).run {
            val lastNonEmptyIndex = this.indexOfLast {
                it.isNotEmpty()
            }

            this.slice(0..lastNonEmptyIndex)
        }.toTypedArray()

        if (versionSplits.size == 2) {
            // With two segments the original string comes back unchanged, trailing dot included.
            return version
        }

        if (versionSplits.isEmpty()) {
            return null
        }
        if (versionSplits.size == 1) {
            return "0.$version"
        } else {
            val versionBuilder = StringBuilder()
            //取版本的后2位，拼装成指定格式
            versionSplits.slice(IntRange(versionSplits.size - 2, versionSplits.size - 1)).reversed().forEachIndexed { index, item ->
                versionBuilder.insert(0, item)
                if (index == 0) {
                    versionBuilder.insert(0, '.')
                }
            }

            return versionBuilder.toString()
        }
    }
    return null
}

/**
 * 获取第二段的值，只有一段时取整个值
 */
fun parseLastSegment(expr: String): Int {
    var result = -1
    if (!TextUtils.isEmpty(expr)) {
        val versionSplits = expr.split("""\.""".toRegex()).run {
            val lastNonEmptyIndex = this.indexOfLast {
                it.isNotEmpty()
            }

            this.slice(0..lastNonEmptyIndex)
        }.toTypedArray()

        if (versionSplits.isNotEmpty()) {
            if (versionSplits.size == 1) {
                if (isTagMismatch(expr, -1)) {
                    result = expr.toInt()
                }
            } else if (versionSplits.size >= 2) {
                // Uses the second segment, so "a.5.7" gives 5. A non-numeric segment leaves -1.
                versionSplits[1].let {
                    if (isTagMismatch(it, -1)) {
                        result = it.toInt()
                    }
                }
            }
        }
    }

    return result
}
/**
 * 将参数转换成Map
 */
fun mergeToParamMap(paramMapList: List<Any>?): Map<String, Any?>? {
    if (paramMapList == null || paramMapList.isEmpty()) {
        return null
    }

    val paramMap = ArrayMap<String, Any?>()
    // Later entries overwrite earlier keys. Strings are parsed as queries, JSONObjects are
    // converted, and other types are skipped, so a list holding only unsupported items yields an
    // empty map rather than null.
    paramMapList.forEach { value ->
        if (value is Map<*, *>) {
            try {
                @Suppress("UNCHECKED_CAST")
                paramMap.putAll(value as Map<String, Any?>)
            } catch (cce: ClassCastException) {
            }
        } else if (value is String) {
            paramMap.putAll(Map2StrUtil.parseQuery(value))
        } else if (value is JSONObject) {
            paramMap.putAll(Map2StrUtil.jsonToMap(value))
        }
    }

    return paramMap
}
/**
 * 校验event 是否允许
 */
fun isActionAllowed(event: String, flag: Int): Boolean = when (event) {
    "click" -> flag and 1 == 1
    "expose" -> flag and 2 == 2
    "pause", "pageview" -> flag and 4 == 4
    else -> true
}

/**
 * 标记的低4位是否全为0
 */
fun isFlagClear(flag: Int): Boolean {
    // Shifting left by 4 and masking with 0xff tests bits 0-3. For 16 the shift gives 256, masked
    // to 0, so the flag counts as clear. For 15 it gives 240, so it does not.
    val empty = flag shl 4 and 0xff == 0
    return empty
}
