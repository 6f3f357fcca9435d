/*
 * Turns JSON text, or values already parsed, into Java objects of a requested type. It does this
 * by offering them to an ordered list of Deserializers. parseJson trims the text and wraps
 * bracketed text in org.json.alipay.a and braced text in org.json.alipay.b. Any other text is
 * handed on as a plain String. deserialize returns the first non-null result from a converter that
 * supports the target's raw class.
 */
package com.alipay.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.alipay.json.util.TypeUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public final class JsonParser {
    /**
     * Order matters: the first matching converter that returns non-null wins, so ListConverter is
     * tried for List targets before CollectionConverter.
     */
    static List<Deserializer> converters;

    static {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        converters = new ArrayList<>();
        converters.add(new StringConverter());
        converters.add(new NumberConverter());
        converters.add(new BooleanConverter());
        converters.add(new MapConverter());
        converters.add(new ListConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new BeanConverter());
    }

    public static final <T> T deserialize(Object object, Type targetType) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        for (Deserializer converter : converters) {
            if (converter.supports(TypeUtils.getRawClass(targetType))) {
                // A converter that supports the class but returns null, for example on an input
                // type it can't handle, is skipped rather than ending the search. If none succeed,
                // the result is null.
                Object collection = converter.deserializeCollection(object, targetType);
                if (collection != null) {
                    return (T) collection;
                }
            }
        }
        return null;
    }

    public static final Object parseJson(String str, Type type) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Object json;
        // Null or empty input gives null. Whitespace-only input trims to "" and goes on as a
        // String.
        if (str == null || str.length() == 0) {
            return null;
        }
        String trim = str.trim();
        if (trim.startsWith("[") && trim.endsWith("]")) {
            json = new org.json.alipay.a(trim);
        } else if (!trim.startsWith("{") || !trim.endsWith("}")) {
            return deserialize(trim, type);
        } else {
            json = new org.json.alipay.b(trim);
        }
        return deserialize(json, type);
    }
}
