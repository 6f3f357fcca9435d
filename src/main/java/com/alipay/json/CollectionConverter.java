/*
 * Converts between Java collections and the forms used by the JSON layer, and is registered with
 * both JsonSerializer and JsonParser. On output, serializeIterable walks any Iterable and converts
 * each element through JsonSerializer. On input, deserializeCollection picks a concrete collection
 * for the target type with createCollection. It then fills that collection by passing each item to
 * JsonParser with the type's first generic argument. supports accepts every Collection subtype.
 */
package com.alipay.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

import com.alipay.json.util.TypeUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public final class CollectionConverter implements Deserializer, Serializer {
    public CollectionConverter() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * Picks an implementation by asking, in this order, whether the requested class can hold a
     * standard collection, so order decides the result: Collection, Set or Iterable give HashSet,
     * SortedSet gives TreeSet, and List gives ArrayList.
     */
    private static Collection<Object> createCollection(Class<?> cls, Type type) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Collection<Object> collection;
        // Tested first, because AbstractCollection can also hold a HashSet and would otherwise get
        // one.
        if (cls == AbstractCollection.class) {
            collection = new ArrayList<>();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            // An EnumSet needs its element class, which is taken from the first type argument, as
            // in EnumSet<Color> giving Color.
            Class<Object> cls2 = Object.class;
            if (type instanceof ParameterizedType) {
                cls2 = (Class<Object>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            collection = EnumSet.noneOf((Class) cls2);
        } else {
            // Any other class, such as LinkedList, must be created through its no-argument
            // constructor. A failure, such as an interface like Queue, becomes an
            // IllegalArgumentException that names the class.
            try {
                return (Collection) cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }
        return collection;
    }

    @Override // com.alipay.json.Serializer
    public final Object serializeIterable(Object value) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ArrayList arrayList = new ArrayList();
        // The value is cast to Iterable, so supports must have been checked first. Each element is
        // converted recursively, which turns nested collections into nested ArrayLists and keeps
        // null elements as null.
        for (Object obj : (Iterable) value) {
            arrayList.add(JsonSerializer.convertToJsonValue(obj));
        }
        return arrayList;
    }

    @Override // com.alipay.json.Deserializer
    public final Object deserializeCollection(Object collectionObj, Type type) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only an exact org.json.alipay.a is accepted. Returning null lets JsonParser.deserialize
        // go on to the next converter.
        if (!collectionObj.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        Class<?> cls = TypeUtils.getRawClass(type);
        org.json.alipay.a jsonArray = (org.json.alipay.a) collectionObj;
        Collection<Object> createCollection = createCollection(cls, type);
        // Raw targets such as a plain List are rejected. This check runs after createCollection,
        // so errors from creating the collection surface first.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        // For each index below the count from a(), the item from a(i) is deserialized against the
        // element type, so Set<Long> turns every item into a Long.
        for (int i = 0; i < jsonArray.a(); i++) {
            createCollection.add(JsonParser.deserialize(jsonArray.a(i), type2));
        }
        return createCollection;
    }

    @Override // com.alipay.json.Deserializer, com.alipay.json.Serializer
    public final boolean supports(Class<?> cls) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return Collection.class.isAssignableFrom(cls);
    }
}
