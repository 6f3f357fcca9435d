/*
 * Maps a string tag kept on each view to that view's SPMNode in one global pool. A view gets a
 * random UUID tag the first time it is pooled, and lookups read that tag back.
 */
package com.github.galnobex.ubtservice.spm

import android.support.v4.util.ArrayMap
import android.view.View
import com.github.galnobex.utils.kt.d
import java.util.UUID

/**
 *  节点池：以视图上保存的标签为键，存放对应的SPM节点
 */
private val nodePool = ArrayMap<String, SPMNode>()

fun getNodePool(): ArrayMap<String, SPMNode> {
    return nodePool
}

fun addNodeToPool(type: String, view: View, node: SPMNode) {
    putNodeInPool(type, view, 0, node)
}

fun putNodeInPool(type: String, view: View, i: Int, node: SPMNode) {
    val id = view.id
    d("In Pool " + node + " , " + id + " , " + i + ", " + type + " poolSize:[" + nodePool.size + "]")

    // The tag is created once and reused, so pooling the same view again replaces its node; type
    // and i are only logged.
    if (view.getNodeTag() == null) {
        view.setNodeTag(UUID.randomUUID().toString())
    }
    nodePool[view.getNodeTag()!!.toString()] = node
}

fun getNodeFromView(view: View): SPMNode? {
    return if (view.getNodeTag() == null) null else nodePool[view.getNodeTag()!!]
}

/**
 * 节点标签保存在 key 为 -16777199 的 tag 中
 */
fun View.setNodeTag(index: String) {
    setTag(-16777199, index)
}

fun View.getNodeTag(): String? {
    if (hasValidTag(getTag(-16777199))) {
        return getTag(-16777199) as String
    }
    return null
}
