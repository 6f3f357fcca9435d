/*
 * Initializes shared preferences storage, then loads configuration through PropertyUtils.
 */
package com.github.galnobex.utils;

import android.content.Context;

public class UtilsManager {

    public static void init(Context context){
        SPUtils.init(context);
        PropertyUtils.loadConfig(context);
    }

}
