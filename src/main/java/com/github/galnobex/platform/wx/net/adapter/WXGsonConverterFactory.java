/*
 * Gives Retrofit converters that share one Gson: outgoing bodies are written as UTF-8 JSON, and
 * incoming bodies come back as raw text for the caller to parse. Retrofit asks the factory once
 * per declared body type. Each call looks up a Gson TypeAdapter for that type and wraps it in the
 * matching converter.
 */
package com.github.galnobex.platform.wx.net.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class WXGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static WXGsonConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    @SuppressWarnings("ConstantConditions")
    public static WXGsonConverterFactory create(Gson gson) {
        return new WXGsonConverterFactory(gson);
    }

    private final Gson gson;

    private WXGsonConverterFactory(Gson gson) {
        // Failing here keeps a null Gson from surfacing later, inside a converter call.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up and passed on, but the response converter ignores it and casts
        // the body text to the declared type. That type must therefore be String, as in
        // WXNetService's Observable<String> calls; any other type receives a String and fails with
        // ClassCastException where it is used.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new WXGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new WXGsonRequestBodyConverter<>(gson, adapter);
    }
}
