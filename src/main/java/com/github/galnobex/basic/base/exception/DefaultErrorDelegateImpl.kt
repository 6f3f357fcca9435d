/*
 * Maps any Throwable to an ErrorDTO made of a message and a code, and adapts ErrorDTO consumers so
 * they accept Throwables. Network and JSON syntax exceptions get fixed codes. HTTP exceptions are
 * read from their JSON error body. Everything else, and any failure while reading that body,
 * becomes the unknown error. toErrorDTO is open so subclasses can change the mapping.
 */
package com.github.galnobex.basic.base.exception

import android.accounts.NetworkErrorException
import android.text.TextUtils

import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.info
import com.google.gson.JsonSyntaxException

import io.reactivex.functions.Consumer

import org.json.JSONObject

import retrofit2.HttpException

open class DefaultErrorDelegateImpl : IErrorDelegate, RDLogger {

    // error message
    private val parseErrorMessage = "数据解析错误!"
    private val unknownErrorMessage = "发生了一些未知异常"
    private val networkErrorMessage = "似乎已断开与互联网的连接"

    // error code
    private val parseErrorCode = -101
    private val unknownErrorCode = -103
    private val networkErrorCode = -100

    /**
     * Each Throwable that reaches the returned consumer is converted by toErrorDTO before func
     * sees it.
     */
    override fun errorTransform(func: Consumer<ErrorDTO>): Consumer<Throwable> {
        return Consumer { func.accept(toErrorDTO(it)) }
    }

    /**
     * exception to error object
     * @param e exception
     * @return error object
     */
    open fun toErrorDTO(e: Throwable): ErrorDTO {
        // exception => error object
        var dto: ErrorDTO
        // Logging the current thread is guarded so that a logger failure cannot stop the mapping.
        try {
            info(msg = "---Exception Thread : ${Thread.currentThread()}")
        } catch (exception: java.lang.Exception) {
            e.printStackTrace()
        }

        dto = when (e) {
            is NetworkErrorException -> networkError()
            is JsonSyntaxException -> parseError()
            is HttpException -> parseHttpError(e)
            else -> unknownError()
        }
        return dto
    }

    private fun parseHttpError(httpException: HttpException): ErrorDTO {
        try {
            val body: ByteArray? = httpException.response()?.errorBody()?.bytes()
            // A missing or empty error body gives the unknown error, code -103.
            return if (body == null || body.isEmpty()) ErrorDTO(unknownErrorMessage, unknownErrorCode)
            else body.let {
                val str = String(body, Charsets.UTF_8)
                val jsonObj = JSONObject(str)
                val message = jsonObj.optString("errDesc")
                // Without errDesc, the code is never read.
                if (TextUtils.isEmpty(message)) return unknownError()
                val code = try {
                    val codeStr = jsonObj.optString("errCode")
                    // An absent or non-numeric errCode becomes 0, and so it falls through to the
                    // unknown error below.
                    if (TextUtils.isEmpty(codeStr)) 0 else Integer.parseInt(codeStr)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0
                }
                // Example: a body with errDesc "bad" and errCode "42" gives ErrorDTO("bad", 42),
                // while errCode "x" or "0" gives the unknown error, code -103.
                if (TextUtils.isEmpty(message) || code == 0) unknownError()
                else ErrorDTO(message, code)
            }
        } catch (e: Exception) {
            // Failing to read the body, or parsing invalid JSON, lands here and yields the unknown
            // error.
            e.printStackTrace()
            return unknownError()
        }
    }

    /**
     * unknown error
     */
    private fun unknownError(): ErrorDTO {
        return ErrorDTO(unknownErrorMessage, unknownErrorCode)
    }

    /**
     * parse error (parse server response JSON failed, because server response is not JSON format)
     */
    private fun parseError(): ErrorDTO {
        return ErrorDTO(parseErrorMessage, parseErrorCode)
    }

    /**
     * network error(server can not connect)
     */
    private fun networkError(): ErrorDTO {
        return ErrorDTO(networkErrorMessage, networkErrorCode)
    }
}
