/*
 * Holds the app-name string resource id as a constant.
 */
package app.tinker.loader;

public final class AppResourceIds {

    public static final class AppStringIds {
        public static final int app_name = 0x7f040000;
    }
}
