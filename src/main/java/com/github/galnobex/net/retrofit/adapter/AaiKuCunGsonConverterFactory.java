/*
 * Retrofit converter factory that writes request bodies as JSON and parses response bodies, both
 * through the one Gson instance held by the factory. For each declared type, the two factory
 * methods look up a Gson TypeAdapter and wrap it in an inner converter. The request side logs each
 * JSON body it sends. The response side reads the body stream through the adapter and then closes
 * the body.
 */
package com.github.galnobex.net.retrofit.adapter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述: 基于 Gson 的请求体 / 响应体转换工厂
 */
public final class AaiKuCunGsonConverterFactory extends Converter.Factory {

    /**
     * Created with the factory, so both converter methods can use it.
     */
    private Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments. A type such as
        // BaseResponseEntity<OrderResponseDTO> therefore gets an adapter that fills data as an
        // OrderResponseDTO.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        /**
         * Every request body carries a JSON content type with UTF-8, even a raw String.
         */
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> typeAdapter;

        @Override
        public RequestBody convert(T value) throws IOException {
            return toRequestBody(value);
        }

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
            this.gson = gson;
            this.typeAdapter = typeAdapter;
        }

        public RequestBody toRequestBody(T t) throws IOException {
            RequestBody body = null;
            // A String is sent as is, not passed through Gson, which would wrap it in quotes. For
            // example, the text {"a":1} goes out unchanged.
            if (t instanceof String) {
                body = RequestBody.create(mediaType, (String) t);
                Log.i("Net_Connect", "request convert: [" + t + "]");
            } else {
                // Other values go through Gson.toJson; a null value becomes the text null.
                String json = gson.toJson(t);
                if (json != null) {
                    Log.i("Net_Connect", "request convert: [" + json + "]");
                    body = RequestBody.create(mediaType, json);
                }
            }
            return body;
        }
    }

    final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Gson gson;
        private final TypeAdapter<T> typeAdapter;

        @Override
        public T convert(ResponseBody value) throws IOException {
            return fromResponseBody(value);
        }

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
            this.gson = gson;
            this.typeAdapter = typeAdapter;
        }

        public T fromResponseBody(ResponseBody value) throws IOException {
            // Reading through charStream lets OkHttp take the charset from the response content
            // type, with UTF-8 as the default.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = typeAdapter.read(jsonReader);
                return result;
            } finally {
                value.close();
            }
        }
    }
}
