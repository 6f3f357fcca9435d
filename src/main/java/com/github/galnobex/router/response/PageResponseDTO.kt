package com.github.galnobex.router.response

import android.content.Intent

import io.reactivex.functions.Consumer

class PageResponseDTO(path: String, successConsumer: Consumer<Intent>, failureConsumer: Consumer<Intent>) {

    /**
     * Compares with the page path the response was made for.
     */
    fun matchesPath(path: String) = this.path == path

    private var path: String = path

    /**
     * Both consumers are given when the response is made; only this class may replace them.
     */
    var successConsumer: Consumer<Intent> = successConsumer
        private set
    var failureConsumer: Consumer<Intent> = failureConsumer
        private set
}
