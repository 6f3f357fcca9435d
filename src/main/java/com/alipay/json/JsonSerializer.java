/*
 * Turns Java objects into JSON text in two steps. convertToJsonValue reduces an object to a simple
 * value, a collection or a map. It uses the first Serializer in the ordered registry that supports
 * the object's class and returns non-null. toJson then formats that result according to its kind.
 */
package com.alipay.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.alipay.json.util.TypeUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public final class JsonSerializer {
    /**
     * Tried in the order added, so StringConverter and the other scalar converters are checked
     * before the general BeanConverter.
     */
    private static List<Serializer> serializers;

    static {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        serializers = new ArrayList<>();
        serializers.add(new StringConverter());
        serializers.add(new NumberConverter());
        serializers.add(new BooleanConverter());
        serializers.add(new MapConverter());
        serializers.add(new CollectionConverter());
        serializers.add(new ArrayConverter());
        serializers.add(new BeanConverter());
    }

    public static String toJson(Object object) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null object gives null, not the text "null".
        if (object == null) {
            return null;
        }
        Object convertToJsonValue = convertToJsonValue(object);
        // A simple value is formatted from its toString() text by org.json.alipay.b.c.
        if (TypeUtils.isSimpleType(convertToJsonValue.getClass())) {
            return org.json.alipay.b.c(convertToJsonValue.toString());
        }
        if (Collection.class.isAssignableFrom(convertToJsonValue.getClass())) {
            // The cast relies on the converted collection being a List, as the ArrayList from
            // CollectionConverter is.
            return new org.json.alipay.a((List<?>) convertToJsonValue).toString();
        }
        if (Map.class.isAssignableFrom(convertToJsonValue.getClass())) {
            return new org.json.alipay.b((Map) convertToJsonValue).toString();
        }
        // Any other result kind is rejected with the class named.
        throw new IllegalArgumentException("Unsupported Class : " + convertToJsonValue.getClass());
    }

    public static Object convertToJsonValue(Object object) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (object == null) {
            return null;
        }
        Object serializeIterable;
        for (Serializer serializer : serializers) {
            // A serializer that supports the class but returns null does not stop the search. If
            // no serializer produces a value, an IllegalArgumentException naming the class is
            // thrown.
            if (serializer.supports(object.getClass()) && (serializeIterable = serializer.serializeIterable(object)) != null) {
                return serializeIterable;
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
}
