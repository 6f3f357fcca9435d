/*
 * Routes page, fragment and view lifecycle calls into SPM tracking. A page or fragment that
 * implements ISPMPVBuilder with enabled params sets a fresh root SPMNode as currentNode on resume
 * and clears it on pause, and only resume is forwarded to the "UBT-BASE" router service. Views get
 * their SPM fields copied into tags before being passed to trackAction, while joinSpm and
 * formatSpm build dotted spm codes.
 */
package com.github.galnobex.ubtservice.spm

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import com.github.galnobex.basic.di.adapter.ISPMKeyMap
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.ubtservice.ISPMUBTProtocol
import com.github.galnobex.ubtservice.enums.EEventAC
import com.github.galnobex.ubtservice.spm.definition.ICustomViewSPMBuilder
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder
import com.github.galnobex.ubtservice.spm.definition.SPMParams
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean
import com.github.galnobex.ubtservice.tools.MethodMeasureUtils
import com.github.galnobex.utils.kt.d

/**
 * Root node of the resumed trackable page; it is null after a pause or before any resume.
 */
private var currentNode: SPMNode? = null

/**
 * 获取当前页面对应的节点
 *
 * @return 当前页面的节点对象
 */
fun getCurrentNode(): SPMNode? {
    return currentNode
}

/**
 * 点击开始
 */
fun onClickStart(view: View?) {
    d("SPM click start " + view?.id)
}

/**
 * 点击埋点
 */
fun trackClick(view: View?) {
    trackAction(view, true)
}

/**
 * A raw spm written with '_', '-' or ' ' between its parts, as dot-joined parts (at most seven).
 */
fun formatSpm(rawSpm: String): String {
    // Splits on dots too and drops empty pieces, so "a__b-c" gives "a.b.c".
    return joinSpm(*rawSpm.split('.', '_', '-', ' ').filter { it.isNotEmpty() }.toTypedArray())
}

/**
 * 点击结束后埋点，并统计耗时
 */
fun onClickEnd(view: View?) {
    try {
        // Errors from the measured click action are printed and swallowed, so they never reach the
        // caller.
        MethodMeasureUtils.runMeasured("SPM_Track_Click", ClickEndAction(view))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setViewSpm(view: View, spm: String) {
    applyViewBean(view, SPMViewBean.Builder().withSpmCode(spm).build())
}

fun applyViewBean(view: View, bean: SPMViewBean?) {
    // A bean without an spm code leaves the view untouched.
    if (bean == null) return
    if (bean.hasSpmCode()) setViewTags(view, bean)
}

fun bindViewBean(view: View?, bean: SPMViewBean?) {
    var viewBean = bean
    if (viewBean != null && viewBean.hasSpmCode() || view is ICustomViewSPMBuilder) {
        if (view is ICustomViewSPMBuilder) {
            // A custom view's own bean replaces the one passed in, and if that bean is null or has
            // no code nothing happens.
            viewBean = (view as ICustomViewSPMBuilder).viewBean
        }
        if (viewBean != null && viewBean.hasSpmCode()) {
            setViewTags(view!!, viewBean)
            // Here the bean's trace flag, not the view's tag, decides the trace argument.
            setViewTrack(view, viewBean.isTraceFlag())
        }
    } else {
        // Without a usable bean the view must be non-null, and a missing or non-Boolean trace tag
        // counts as true.
        val traceFlag = view!!.getTag(ISPMKeyMap.traceFlagKeyId)
        setViewTrack(view, traceFlag == null || traceFlag !is Boolean || traceFlag)
    }
}


private fun setViewTags(view: View, bean: SPMViewBean) {
    // Every field of the bean is stored under its own ISPMKeyMap tag id, overwriting earlier
    // values.
    view.setTag(ISPMKeyMap.spmKeyId, bean.getSpmCode())
    view.setTag(ISPMKeyMap.miFlagKeyId, bean.isMiFlag())
    view.setTag(ISPMKeyMap.miKeyId, bean.getMi())
    view.setTag(ISPMKeyMap.extraKeyId, bean.getExtras())
    view.setTag(ISPMKeyMap.extraFlagKeyId, bean.isExtraFlag())
    view.setTag(ISPMKeyMap.traceFlagKeyId, bean.isTraceFlag())
    view.setTag(ISPMKeyMap.miOffsetKeyId, bean.getMiOffset())
    view.setTag(ISPMKeyMap.scopeKeyId, bean.getScope())
}

private fun setViewTrack(view: View, trace: Boolean) {
    trackAction(view, trace)
}

fun onPageCreate(context: Context) {
    d("------OnCreate------" + context)

}

fun onPageResume(context: Context) {
    d("------onResume------" + context)
    dispatchContextEvent(context, "pageview")
}

fun onPagePause(context: Context) {
    d("------onPause------" + context)
    dispatchContextEvent(context, "pause")
}

fun onPageDestroy(context: Context) {
    d("------onDestroy------" + context)
}

fun onFragmentResume(fragment: Fragment) {
    dispatchFragmentEvent(fragment, "pageview")
}

fun onFragmentPause(fragment: Fragment) {
    dispatchFragmentEvent(fragment, "pause")
}

private fun dispatchContextEvent(context: Context?, @EEventAC ac: String) {
    if (isContextTrackable(context)) {
        handlePvEvent(context as ISPMPVBuilder, ac)
    }
}

private fun dispatchFragmentEvent(fragment: Fragment?, @EEventAC ac: String) {
    if (isFragmentTrackable(fragment)) {
        handlePvEvent(fragment as ISPMPVBuilder, ac)
    }
}

private fun <T : ISPMPVBuilder> handlePvEvent(builder: T, @EEventAC ac: String) {
    when (ac) {
        "pageview" -> {
            clearNodePool()
            builder.handleCancel()
            clearNodePool()
            // A new root node is built from the params key and the builder's class name, and it
            // becomes currentNode.
            val node = SPMNode()
            val params: SPMParams = builder.handleCancel()
            node.key = params.getSpmKey()
            node.className = builder.javaClass.name
            currentNode = node
            d("it is in Resume " + currentNode)
        }
        "pause" -> {
            d("it is in Pause " + currentNode)
            currentNode = null
        }
    }
    // Pause stops here, so only pageview and any other ac value reach the router's bindEvent.
    if ("pause" == ac) return

    val routerService = RouterManager.getInstance().getService("UBT-BASE")
    // Nothing is bound when the service is missing or does not implement ISPMUBTProtocol.
    if (routerService is ISPMUBTProtocol) {
        val action = routerService
        action.bindEvent(builder, ac, true)
    }
}

/**
 * With leftFirst the parts come out reversed, so a, b, c gives "c.b.a"; otherwise they stay in
 * order as "a.b.c". The check after each part stops the loop after the seventh part, when i
 * reaches 6.
 */
fun joinSpmParts(leftFirst: Boolean, vararg parts: String): String {
    val spmBuilder = StringBuilder()
    if (!parts.isEmpty()) {
        val size = parts.size
        var i = 0
        for (p in parts) {
            if (leftFirst) {
                if (i == 0) spmBuilder.insert(0, p) else spmBuilder.insert(0, p + ".")
            } else {
                spmBuilder.append(p)
                if (i < size - 1) {
                    spmBuilder.append(".")
                }
            }
            if (i > 5) {
                break
            }
            i++
        }
    }
    return spmBuilder.toString()
}

fun joinSpm(vararg parts: String): String {
    return joinSpmParts(false, *parts)
}

private fun isContextTrackable(context: Context?): Boolean {
    if (context is ISPMPVBuilder) {
        val builder = context as ISPMPVBuilder
        // Trackable only when handleCancel gives non-null params that report enabled.
        if (builder.handleCancel() != null) {
            val params: SPMParams = builder.handleCancel()
            if (params.isEnabled()) {
                return true
            }
        }
    }
    return false
}

private fun isFragmentTrackable(fragment: Fragment?): Boolean {
    if (fragment is ISPMPVBuilder) {
        val builder = fragment as ISPMPVBuilder
        // Same test as for contexts, applied to fragments.
        if (builder.handleCancel() != null) {
            val params: SPMParams = builder.handleCancel()
            if (params.isEnabled()) {
                return true
            }
        }
    }
    return false
}


fun onViewAttached(v: View?) {}
