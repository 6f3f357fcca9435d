package com.github.galnobex.ubtservice.spm

import android.content.Context
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.ubtservice.ISPMUBTProtocol

/**
 * Sends a node chain built from view tags to the "UBT-BASE" service: clicks as click points, the
 * rest as expose points.
 */
object SPMApi {

    /**
     * mi is the view's own mi tag; when it is not a non-empty String the chain's index path is
     * used. params are added to the node extras as the point's custom values.
     *
     * @return false when no tracking service is registered
     */
    @JvmStatic
    fun trackCustomKVEvent(context: Context, node: SPMNode, mi: Any?, params: Map<String, Any?>?, ac: String): Boolean {
        // A missing or wrongly typed service returns false before any node is built.
        val service = RouterManager.getInstance().getService("UBT-BASE") as? ISPMUBTProtocol ?: return false
        val bean = node.toViewBean(true)
        val custom = HashMap<String, Any>()
        // Node extras go in first, so a param with the same key overrides them. Params with null
        // values are skipped.
        bean.extras?.let { custom.putAll(it) }
        params?.forEach { (k, v) -> if (v != null) custom[k] = v }
        // For example, an mi of "3" is used as is, while null or "" falls back to bean.mi.
        val moduleInstance = if (hasValidTag(mi)) mi as String else bean.mi
        // Only the exact string "click" is sent with the flag. Any other ac, such as "expose", is
        // tracked as a plain event.
        if ("click" == ac) {
            service.trackEventWithFlag(context, bean.spmCode, moduleInstance, custom, null, true)
        } else {
            service.trackEvent(context, bean.spmCode, moduleInstance, custom, null)
        }
        return true
    }
}
