/*
 * Holds file-private state: a logger tagged "DR_SPM" and a SparseArray pool of SPMNode.
 */
package com.github.galnobex.ubtservice.spm

import android.util.SparseArray
import com.github.galnobex.utils.kt.RDLogger

private val logger: RDLogger = object : RDLogger {
    override fun getLoggerTAG(): String {
        return "DR_SPM"
    }

}

private val nodePool = SparseArray<SPMNode>()
