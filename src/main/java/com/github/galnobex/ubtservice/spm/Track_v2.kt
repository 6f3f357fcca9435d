/*
 * Sends click and exposure tracking events for views tagged with spm keys. Each report builds a
 * chain of SPMNode objects from a view up through its keyed ancestors, with each node indexed by
 * its position in the parent. The chain is rooted on the current page node, and nodes are shared
 * through a node pool. Clicks go trackAction, then buildNodeChain, then clickNodePushToUBT.
 * Exposures go trackExpose, then initNode, then pushExposeNode.
 */
package com.github.galnobex.ubtservice.spm

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.di.adapter.ISPMKeyMap
import com.github.galnobex.utils.kt.d

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

fun trackAction(view: View?, showCallWhenHasNode: Boolean, event: String = "click") {
    if(view == null) return

    val spm = view.getTag(ISPMKeyMap.spmKeyId)
    if (!isTraceable(spm, view, event)){
        return
    }

    d("It s in view trace v3 nodePool " + view.id)
    trackNode(view, event)
}

fun trackNode(view : View?, event: String) {
    if(view == null) return

    d("It s in view trace v3 nodePool " + view.id)
    // Only "click" events are sent; other event names build the chain but send nothing.
    var persistenceNode = buildNodeChain(view, true, false)
    persistenceNode?.let { 
        val mi = view.getTag(ISPMKeyMap.miKeyId)
        if("click" == event) {
            clickNodePushToUBT(view.context, it, mi)
        }
    }

}

fun trackExpose(view: View?) {
    d(">>>> 单次曝光开始计时")
    // Exposure does nothing until a current page node exists.
    if (view == null || getCurrentNode() == null) return

    if (!isTraceable(view.getTag(ISPMKeyMap.spmKeyId), view, "expose")) return

    val cachedNode = getNodeFromView(view)
    // A pooled view's chain is rebuilt so it reflects its present hierarchy. The cached node is
    // sent only when rebuilding finds no key.
    if(cachedNode != null) {
        val newCacheNode = initNode(view, false)
        pushExposeNode(view, newCacheNode ?: cachedNode)
        return
    }

    if (view is ViewGroup) {
        initParentNode(view, false)
    } else if (view.parent != null) {
        initNode(view, false)
    }
    val realNode = getNodeFromView(view)
    if(realNode != null) {
        pushExposeNode(view, realNode)
    }
}

private fun initNode(view: View, isClick: Boolean): SPMNode? {
    // A non-ViewGroup starts the chain at its parent, so its node carries the parent's key. The
    // bottom node is added to the pool.
    return (if (view is ViewGroup) {
        buildNodeChain(view, true, isClick)
    } else if (view.parent != null) {
        buildNodeChain((view.parent as ViewGroup), true, isClick)
    } else null)?.apply {
        addNodeToPool("init " + view.javaClass.name, view, this)
    }
}

private fun initParentNode(parent: ViewGroup, isClick: Boolean) {
    initNode(parent, isClick)
}

private fun buildNodeChain(view: View, isRecursive: Boolean, isClick: Boolean): SPMNode?{
    var firstNode = createNode(view, isClick)

    if (isRecursive || firstNode != null) {
        var currentNode = firstNode
        var currentView: View = view
        // Walks up every ancestor. Views without a usable key are passed over, so only keyed
        // ancestors get linked.
        while (currentView.parent != null && currentView.parent is View) {
            if(currentView.parent is ViewGroup) {
                if (isListContainer(currentView.parent as ViewGroup)) {
                    currentNode?.apply {
                        // Inside a RecyclerView or AbsListView, the latest keyed node takes the
                        // adapter position minus the offset tag.
                        index = getRealPosition(currentView, getChildPosition(currentView, currentView.parent as ViewGroup))
                    }
                }
            }

            val nextParentView = currentView.parent as View
            // Ancestors are built in click mode, so pooled nodes are not reused.
            createNode(nextParentView, true)?.let {
                currentNode?.parent = it

                currentNode?.apply {
                    if (index == -1) {
                        // If the index is still -1, it comes from the mi tag, or failing that from
                        // the child index.
                        var adapterPosition = getViewPosition(currentView)
                        if (adapterPosition == -1) {
                            adapterPosition = (currentView.parent as android.view.ViewGroup).indexOfChild(currentView)
                        }
                        index = getRealPosition(currentView, adapterPosition)
                    }
                }

                currentNode = it
            }

            currentView = (currentView.parent as android.view.ViewGroup)
        }
        val lastNode = currentNode
        if(lastNode != null) {
            val cacheNode = getCurrentNode()
            // Hangs the top node under the current page node, unless their keys match.
            if(cacheNode?.key != lastNode.key) {
                lastNode.parent = getCurrentNode()
            }
        }

        // Returns the bottom node, which is null when the starting view has no key.
        return firstNode
    }
    return null
}

/**
 * Non-click lookups reuse a pooled node. A new node needs a click-traceable key in click mode, or
 * a non-empty String key otherwise.
 */
private fun createNode(currentView: View, isClick: Boolean): SPMNode? = getNodeFromView(currentView)
    ?.takeIf { !isClick } ?: currentView.getTag(ISPMKeyMap.spmKeyId)
    ?.takeIf { (!isClick || isTraceable(it, currentView, "click")) && (isClick || hasValidTag(it))  }
    ?.let { SPMNode().apply {
           key = it as String
           currentView.getTag(ISPMKeyMap.extraKeyId)?.let { extra = it }
    }}



fun clearNodePool() {
    getNodePool().clear()
}

private fun pushExposeNode(currentView: View, node : SPMNode) {
    d(">>>> 单次曝光 计算节点开始")
    //曝光的轮廓树和点击不同需要重新计算个index值
    val mi = currentView.getTag(ISPMKeyMap.miKeyId)
    node.apply {
        this.index = if (currentView.parent == null) 0 else getRealPosition(currentView, getChildPosition(currentView, currentView.parent as ViewGroup))
    }

    val params = mutableMapOf<String, Any?>()
    currentView.getTag(ISPMKeyMap.extraKeyId)?.let {
        params.put("extra", it)
    }

    exposeNodePushToUBT(currentView.context, node, mi, params)
    d(">>>> 单次曝光结束计时")
}

private fun exposeNodePushToUBT(context: Context, node: SPMNode, mi: Any?, v3Map: Map<String, Any?>) {
    // The event is sent on the io scheduler. Every callback is empty, and errors pass through the
    // shared error delegate's transform.
    Observable.just(node).map { SPMApi.trackCustomKVEvent(context, node, mi, v3Map, "expose") }
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<Any> { }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { }), Action { }, Consumer<Any> { })
}

private fun clickNodePushToUBT(context: Context, node: SPMNode, mi: Any?) {
    // Uses the exposure pipeline, without extra parameters.
    Observable.just(node).map { SPMApi.trackCustomKVEvent(context, node, mi, null, "click") }
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<Any> { }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { }), Action { }, Consumer<Any> { })
}
