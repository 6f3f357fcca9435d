package com.github.galnobex.router.response

import android.content.Intent

import io.reactivex.functions.Consumer

class PageResponseDTO {

    /**
     * Throws UninitializedPropertyAccessException if path was never assigned.
     */
    fun matchesPath(path: String) = this.path == path

    private lateinit var path: String

    /**
     * Both consumers are assigned only inside this class, and reading one before assignment
     * throws.
     */
    lateinit var successConsumer: Consumer<Intent>
        private set
    lateinit var failureConsumer: Consumer<Intent>
        private set
}
