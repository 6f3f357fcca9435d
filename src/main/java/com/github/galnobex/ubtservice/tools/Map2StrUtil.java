/*
 * Converts org.json objects and URL query strings into flat maps. jsonToMap turns each value into
 * JSON text. jsonToPlainMap keeps strings unquoted and disables Gson's HTML escaping. parseQuery
 * splits the query into key/value pairs and URL-decodes them. The JSON methods catch any exception
 * and return whatever entries were added before it.
 */
package com.github.galnobex.ubtservice.tools;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Map2StrUtil {
    /**
     * json转Map
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        Map<String, Object> valueMap = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as JSON text (nested objects and arrays as org.json writes
                // them), so a string value keeps its quotes, for example "\"abc\"".
                Object obj = jsonObject.get(key);
                valueMap.put(key, obj instanceof JSONObject || obj instanceof JSONArray
                        ? obj.toString() : new Gson().toJson(obj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueMap;
    }

    public static Map<String, Object> jsonToPlainMap(JSONObject jsonObject) {
        Map<String, Object> valueMap = new HashMap<>();
        try {
            // Disabling HTML escaping keeps characters such as < and & literal in the JSON text
            // Gson writes.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object obj = jsonObject.get(key);
                // Strings are stored as they are, so "abc" stays abc without the quotes jsonToMap
                // adds. Numbers and booleans go through Gson, so 5 becomes "5".
                valueMap.put(key, obj instanceof String || obj instanceof JSONObject || obj instanceof JSONArray
                        ? obj.toString() : gson.toJson(jsonObject.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueMap;
    }

    public static Map<String, Object> parseQuery(String query) {
        Map<String, Object> query_pairs = new ArrayMap<>();
        // A null query throws NullPointerException here. An empty query yields a single pair that
        // maps "" to "".
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            // Only the first "=" splits key from value: "a=b=c" maps a to "b=c".
            String[] wit = pair.split("=", 2);
            try {
                // A pair without "=" maps to "", and a repeated key keeps its last value.
                // URLDecoder also turns + into a space.
                query_pairs.put(URLDecoder.decode(wit[0], "UTF-8"), wit.length > 1 ? URLDecoder.decode(wit[1], "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }
        return query_pairs;
    }
}
