/*
 * Replaces each "@color/name>" token in a string with the resolved color's integer value followed
 * by ">". Tokens are collected with a regex, and each is looked up as a color resource through the
 * context held by EnvironmentController. The string is then rebuilt by splitting it on the same
 * pattern and putting the results between the pieces.
 */
package com.prirofen.lib.ui.tools

import android.support.v4.content.ContextCompat
import com.github.galnobex.controller.EnvironmentController
import java.util.regex.Pattern
import kotlin.text.Regex

/**
 * color引用解析
 * 格式：@color/namecode>
 */
fun resolveColorReferences(res: String): String {
    val colorCodePattern = "@color/[a-zA-z0-9(?<!_)$]+>"
    val compile = Pattern.compile(colorCodePattern)
    val matcher = compile.matcher(res)
    val patternColor = arrayListOf<String>()
    while (matcher.find()) {
        val str = matcher.group()
        patternColor.add(str)
    }
    // With no tokens, the input comes back unchanged and no context is needed.
    if (patternColor.size == 0) {
        return res
    }
    val environmentController = EnvironmentController.getInstance()
    environmentController.context?.let { context ->
        patternColor.map {
            val colorCode = it.run {
                replace("@color/", "")
                    .replace(">", "")
            }

            // getIdentifier returns 0 for an unknown name, so that token is kept as written.
            val resourceId = context.resources.getIdentifier(colorCode, "color", context.packageName)
            if (resourceId > 0) {
                val color = ContextCompat.getColor(context, resourceId)
                // The color int is written in signed decimal, so opaque red 0xFFFF0000 becomes
                // "-65536>".
                color.toString().run {
                    this + ">"
                }
            } else {
                it
            }
        }.let { resolvedColorList ->
            val split = res.split(Regex(colorCodePattern)).run {
                val sb = StringBuilder()
                var i = 0
                if (!this.isNullOrEmpty()) {
                    for (item in this) {
                        sb.append(item)
                        if (i < patternColor.size) {
                            val colorResolved = resolvedColorList[i++]
                            sb.append(colorResolved)
                        }
                    }
                }
                sb.toString()
            }
            return split

        }
    } ?: run {
        // Without a context, nothing is resolved.
        return res
    }

}
