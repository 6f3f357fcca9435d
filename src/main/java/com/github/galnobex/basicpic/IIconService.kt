/*
 * Retrofit service that uploads one multipart file part to the picture server. Its base URL is
 * read once, from the config key pic_basic_url, when the companion object loads.
 */
package com.github.galnobex.basicpic

import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IIconService {

    companion object {
        /**
         * The !! throws NullPointerException at that point if the config value is missing.
         */
        private val basicUrl: String = PropertyUtils.getConfigValue("pic_basic_url")!!
        fun getBasicUrl(): String = basicUrl
    }

    @Multipart
    @POST("/v1.0/upload/file")
    fun uploadFile(@Part image: MultipartBody.Part): Observable<BaseResponseEntity<IconResponseEntity>>
}
