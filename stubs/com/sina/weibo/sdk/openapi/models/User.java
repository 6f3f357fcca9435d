// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.openapi.models.User), which is not served here.
// The SDK's field names are obfuscated; the app reads A (large avatar) and d (screen name).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    /** screen_name */
    public String d;
    /** avatar_large */
    public String A;

    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.d = object.optString("screen_name");
            user.A = object.optString("avatar_large");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
