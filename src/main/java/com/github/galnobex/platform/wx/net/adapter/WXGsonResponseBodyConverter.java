/*
 * Returns the whole response body as a String and leaves JSON parsing to the caller.
 */
package com.github.galnobex.platform.wx.net.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class WXGsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    WXGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result = readBody(value);
        return result;
    }

    /**
     * Reads the full body into memory, decodes it with the platform default charset and closes the
     * body; the unchecked cast only holds when T is String.
     */
    public T readBody(ResponseBody body) throws IOException {
        byte[] bytes = body.bytes();
        String s = new String(bytes);
        body.close();
        return (T) s;
    }
}
