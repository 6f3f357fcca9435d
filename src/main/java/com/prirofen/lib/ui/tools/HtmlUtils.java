package com.prirofen.lib.ui.tools;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML text for TextViews; "@color/name>" references in it are resolved to the app's colours first.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String source) {
        // Null source gives an empty Spanned, never null.
        String html = source == null ? "" : Html_utilsKt.resolveColorReferences(source);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, FROM_HTML_MODE_LEGACY asks for the same output as the one-argument call
            // used on older versions.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
