/*
 * Signs each request passing through this OkHttp interceptor. buildSignedUrl gathers fixed,
 * device, app and user parameters into a key-sorted TreeMap. buildBaseUrl then moves the original
 * query into that same map, and the pairs are written back in key order. Last comes sig, a SHA-1
 * hex digest from computeSignature over a fixed-order string ending with that unsigned URL.
 * intercept then sets identity headers and passes the rebuilt request on with its method and body
 * unchanged.
 */
package com.pelmelix.sg.frame.di.net

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.github.galnobex.appcompatservice.IAppCompatService
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.SPUtils
import com.github.galnobex.utils.kt.RDLogger
import com.github.galnobex.utils.kt.d
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import java.util.TreeMap
import java.util.UUID
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SignHeaderInterceptor : RDLogger, Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        val request = chain!!.request()
        val newRequestBuilder = request.newBuilder()
            .url(buildSignedUrl(request.url()))
            .method(request.method(), request.body())
        getLoggerTAG().d("httpLogger [${request.url()}]")
        // header() replaces any earlier value of the same name on the rebuilt request.
        addHeaders(newRequestBuilder)
        return chain.proceed(newRequestBuilder.build())
    }

    /**
     * 添加请求头
     */
    private fun addHeaders(request: Request.Builder) {
        request.header("token", "YOUR_API_TOKEN")
        //带有登陆信息的token请求头
        request.header("Ddc-User-Token", RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserToken())
        val dxToken = SPUtils.getInstance().getString2("dxToken")
        // Device-Token is sent only when a stored value exists; the user token and Channel headers
        // are always set.
        if (dxToken != null) {
            request.header("Device-Token", dxToken)
        }
        request.header("Channel", EnvironmentController.getInstance().deviceId)
    }

    /**
     * 生成新的url
     * [originUrl] 原始url
     */
    private fun buildSignedUrl(originUrl: HttpUrl): String {
        //多个参数排好序的map
        val paramMap = TreeMap<String, Any>()
        //随机串
        val uuid = UUID.randomUUID().toString().replace("-", "")
        // The nonce is the first six hex characters of a random UUID with its dashes removed.
        val noncestr = uuid.substring(0, 6)
        // zuul, noncestr and timestamp are always present, so the map is never empty and
        // buildBaseUrl always ends the base with a question mark.
        paramMap["zuul"] = 1
        paramMap["noncestr"] = noncestr
        //时间戳
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        paramMap["timestamp"] = timestamp
        val environmentController = EnvironmentController.getInstance()
        //将imei放入请求参数
        val imei = environmentController.platform
        if (!TextUtils.isEmpty(imei)) {
            paramMap["did"] = imei
        }

        //app的id
        var appId: String? = null
        var appVersion: String? = null
        // If the app service lookup throws, appid is left out of the query and empty strings take
        // the place of appId and app version in the signature.
        try {
            val service =
                RouterManager.getInstance().getService<IAppCompatService>("APP_COMPAT", IAppCompatService::class.java)
            appId = service.appId
            appVersion = service.appVersion
            paramMap["appid"] = appId
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //获取token和userid，失败时忽略
        try {
            // A failure reading the user token or id is swallowed, so requests without a user
            // simply omit token and userid.
            val token = RouterManager.getInstance().getService<IUserCenterProtocol>(
                "UserCenter",
                IUserCenterProtocol::class.java).getUserToken()
            val userId = RouterManager.getInstance().getService<IUserCenterProtocol>(
                "UserCenter",
                IUserCenterProtocol::class.java).getUserInfo().userId
            if (!TextUtils.isEmpty(token)) {
                paramMap["token"] = token
            }
            if (!TextUtils.isEmpty(userId)) {
                paramMap["userid"] = userId
            }
        } catch (e: Exception) {
        }

        //拼凑url
        val uri = Uri.parse(originUrl.toString())
        // buildBaseUrl must run before the loop below, because it copies the original query
        // parameters into paramMap, overwriting any same-named key added above.
        val baseUrl = buildBaseUrl(uri, paramMap)
        val urlBuilder = StringBuilder(baseUrl)
        var index = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            paramMap.forEach { key, value ->
                val firstSymbol = if (index == 0) "" else "&"
                urlBuilder.append("$firstSymbol$key=$value")
                index++
            }
        } else {
            for (key in paramMap.keys) {
                val value = paramMap[key]
                val firstSymbol = if (index == 0) "" else "&"
                urlBuilder.append("$firstSymbol$key=$value")
                index++
            }
        }

        //添加签名
        val sig = computeSignature(appId ?: "", appVersion ?: "", noncestr, timestamp, urlBuilder.toString())
        // The signature covers the whole URL built so far, so sig comes last and is not itself
        // signed.
        urlBuilder.append("&sig=$sig")
        return urlBuilder.toString()
    }

    /**
     * 生成基础url
     *
     * @param uri      原始的uri
     * @param paramMap 多个参数排好序的map
     * @return uri：scheme://authority/path[?]
     */
    private fun buildBaseUrl(uri: Uri, paramMap: TreeMap<String, Any>): String {
        getLoggerTAG().d("uri: [${uri.scheme}][${uri.authority}][${uri.path}]\n[${uri.query}]")
        //先放入参数
        for (key in uri.queryParameterNames) {
            val parameter = uri.getQueryParameter(key)
            if (parameter != null) {
                paramMap[key] = parameter
            }
        }
        // The question mark is added only when parameters follow; the caller appends the pairs.
        val xuri = if (paramMap.isEmpty()) "" else "?"
        return "${uri.scheme}://${uri.authority}${uri.path}$xuri"
    }

    /**
     * 生成sha1
     *
     * @param appId  appId
     * @param token  签名用的secret
     * @param nonce  随机串
     * @param time   时间戳，秒作单位
     * @param url    请求的url
     * @return 签名
     */
    private fun computeSignature(appId: String, token: String, nonce: String, time: String, url: String): String? {
        // 按固定顺序拼接参数后进行sha1加密
        val decrypt =
            "appid=$appId&noncestr=$nonce&timestamp=$time&secret=$token&url=$url"
        // The caller passes the app version as token, so it fills the secret field, which the log
        // masks while the hashed string keeps it.
        getLoggerTAG().d("plain:[appid=$appId&noncestr=$nonce&timestamp=$time&secret=***&url=$url]")

        try {
            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.reset()
            sha1.update(decrypt.toByteArray(charset("UTF-8")))
            return toHex(sha1.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // On either exception the result is null, and buildSignedUrl then appends it literally as
        // sig=null.
        return null
    }

    /**
     * 字节转变16进制
     */
    private fun toHex(bytes: ByteArray): String {
        val formatter = Formatter()
        for (b in bytes) {
            // For a Byte, %02x adds 256 to negative values, so each byte gives exactly two
            // lowercase hex digits, 40 for a SHA-1 digest.
            formatter.format("%02x", b)
        }
        val result = formatter.toString()
        // The text is read before closing because a closed Formatter rejects toString.
        formatter.close()
        return result
    }

}
