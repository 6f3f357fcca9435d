/*
 * Holds one process-wide Context set through setContext, next to two constants: DEBUG, which is
 * false, and a default version of zero.
 */
package app.tinker.loader;

import android.content.Context;

public class AppContextHolder {
    public static final boolean DEBUG = false;
    private static Context appContext;
    public static int getDefaultVersion() {
        return  0;
    }

    public static void setContext(Context ctx) {
        AppContextHolder.appContext = ctx;
    }
}
