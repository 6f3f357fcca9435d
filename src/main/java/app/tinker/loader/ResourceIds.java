/*
 * Groups integer resource ids by type (string, color and style) as constants in nested classes;
 * app_name matches the id in AppResourceIds.
 */
package app.tinker.loader;

public final class ResourceIds {

    public static final class StringIds {
        public static final int app_name = 0x7f040000;
    }

    public static final class ColorIds {
        public static final int colorAccent = 0x7f010000;
        public static final int colorPrimary = 0x7f010001;
        public static final int colorPrimaryDark = 0x7f010002;
    }
    
    public static final class Style {
        public static final int AppTheme = 0x7f050000;
    }
}
