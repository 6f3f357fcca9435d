/*
 * Integer resource IDs grouped by resource type. Each ID follows the Android 0xPPTTEEEE layout:
 * package byte 0x7f, a type byte shared within a group, and an entry index.
 */
package app.tinker.loader;

public final class ResourceIds2 {
    public static final class AttrIds {

        public static final int colorAccent = 0x7f010000;
        public static final int colorPrimary = 0x7f010001;

        public static final int colorPrimaryDark = 0x7f010002;
    }

    public static final class DrawableIds {
        public static final int ic_launcher_background = 0x7f020001;

        public static final int ic_launcher_foreground = 0x7f020002;
    }

    public static final class MipmapIds {
        public static final int ic_launcher = 0x7f030000;

        public static final int ic_launcher_round = 0x7f030001;
    }

    public static final class StringIds {
        public static final int app_name = 0x7f040000;
    }

    public static final class Style {

        public static final int AppTheme = 0x7f050000;
    }
}
