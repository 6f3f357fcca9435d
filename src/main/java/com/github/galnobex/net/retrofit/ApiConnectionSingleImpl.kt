/*
 * Holds one shared ApiConnectionImpl, created lazily without a config so the default config
 * applies until updateConfig supplies one.
 */
package com.github.galnobex.net.retrofit

import com.github.galnobex.net.config.INetConfig

class ApiConnectionSingleImpl private constructor(netConfig: INetConfig?) : ApiConnectionImpl(netConfig) {

    fun updateConfig(config: INetConfig?) {
        // A null config is ignored, so an explicitly set config can't be cleared through this
        // method.
        config?.let {
            this.setNetConfig(it)
        }
    }

    companion object {
        private var instance: ApiConnectionSingleImpl? = null

        fun getInstance(): ApiConnectionSingleImpl {
            if (instance == null) {
                synchronized(ApiConnectionSingleImpl::class.java) {
                    // Checked again under the lock so that two threads which both saw null build
                    // only one instance.
                    if (instance == null) {
                        instance = ApiConnectionSingleImpl(null)
                    }
                }
            }

            return instance!!
        }
    }
}
