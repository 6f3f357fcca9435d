/*
 * Models one node of an SPM chain, linked upward through parent, and turns it into an SPMViewBean.
 * The bean's code joins the keys from the root down, and its mi pairs the parent's index with the
 * node's own.
 */
package com.github.galnobex.ubtservice.spm

import com.github.galnobex.ubtservice.spm.definition.SPMViewBean

/**
 * 生成节点信息
 */
class SPMNode {
    /**
     * 类型
     */
    var key: String? = null
    /**
     * 类名
     */
    var className: String? = null

    /**
     * 所在层级
     */
    var index = -1
    /**
     * 预留位置
     */
    var extra: Any? = null
    var parent: SPMNode? = null

    /**
     * 构建mi
     */
    private fun buildIndexPath(): String {
        // An index of -1 counts as 0: a root with index 3 gives "0.3", and a child with index -1
        // under a parent with index 2 gives "2.0".
        return if (parent == null) {
            "0." + if (index == -1) 0 else index
        } else (if (parent!!.index == -1) 0 else parent!!.index).toString() + "." + if (index == -1) 0 else index
    }

    private fun buildExtraMap(): Map<String, Any> {
        return if (extra == null) mapOf()
        else {
            if (extra is Map<*, *>) {
                // A map that already holds an "extra" key is passed on as is; any other value,
                // maps included, is wrapped as {"extra": value}.
                return if ((extra as Map<*, *>).containsKey("extra")) extra as Map<String, Any> else mapOf("extra" to extra!!)
            }
            mapOf("extra" to extra!!)
        }
    }

    fun toViewBean(needZhuGe: Boolean): SPMViewBean {
        if (parent == null) {
            return SPMViewBean.Builder()
                .withSpmCode(key)
                .withMi(buildIndexPath())
                .withExtras(buildExtraMap())
                .withBindZhuge(needZhuGe)
                .build()
        } else {
            val keyBuilder = StringBuilder()
            var pNode: SPMNode? = this
            // Walks up to the root, prefixing each key, so keys home, list and item give
            // "home.list.item"; a null key anywhere in the chain throws.
            while (pNode != null) {
                keyBuilder.insert(0, "." + pNode.key!!)
                pNode = pNode.parent
            }
            return SPMViewBean.Builder()
                .withSpmCode(keyBuilder.substring(1))
                .withMi(buildIndexPath())
                .withExtras(buildExtraMap())
                .withBindZhuge(needZhuGe)
                .build()
        }
    }

    /**
     * 收集父节点的字段
     */
    fun collectParentExtras(): List<Any>? {
        if (parent == null) {
            return null
        }
        val extras = ArrayList<Any>()
        var node: SPMNode? = parent
        // Nearest ancestor first, skipping null extras; the list can be empty even when a parent
        // exists.
        while (node != null) {
            val extra = node.extra
            if (extra != null) extras.add(extra)
            node = node.parent
        }
        return extras
    }

    override fun toString(): String {
        if (parent == null) {
            return "0." + key + ",mi[0." + (if (index == -1) 0 else index) + "]"
        }

        val keyBuilder = StringBuilder()
        val indexBuilder = StringBuilder()
        var node: SPMNode? = this
        while (node != null) {
            keyBuilder.insert(0, "." + node.key!!)
            // The leading dot stays in indexBuilder, so currentMi shows a value such as ".1.2".
            indexBuilder.insert(0, "." + (if (node.index == -1) 0 else node.index))
            node = node.parent
        }
        return "[" + keyBuilder.substring(1) + " , " + indexBuilder.substring(1) + "]" + "currentMi[" + indexBuilder + "]"
    }
}
