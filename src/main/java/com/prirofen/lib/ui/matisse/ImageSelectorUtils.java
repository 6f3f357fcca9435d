/*
 * Launches the Matisse image picker from an Activity: openImageSelector fixes a preset (no
 * preview, numbered picks, one grid column, camera capture, one size filter) and passes it to
 * buildSelector, which configures a SelectionCreator and starts the picker.
 */
package com.prirofen.lib.ui.matisse;

import android.app.Activity;

import com.prirofen.lib.ui.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImageSelectorUtils {

    private static String authority = "";
    private static String directory = "";

    public static void setCaptureConfig(String authority, String directory) {
        ImageSelectorUtils.authority = authority;
        ImageSelectorUtils.directory = directory;
    }


    public static void openImageSelector(Activity context, int maxSize, int resultCode, String authority, String directory) {
        // 5 * 1024 * 1024 is 5,242,880 bytes (5 MiB), passed with the 320 by 320 values to
        // GifSizeFilter.
        buildSelector(context, false, true, maxSize, 1, resultCode, new CaptureStrategy(true, authority, directory), new GifSizeFilter(320, 320, 5 * 1024 * 1024));
    }

    private static void buildSelector(Activity context, boolean shouldShowPreview, boolean countable, int maximum, int columnSize, int resultCode, CaptureStrategy strategy, Filter... filters
    ) {
        SelectionCreator creator = Matisse.from(context)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(countable)
                .showPreview(shouldShowPreview)
                .captureStrategy(strategy)
                .maxSelectable(maximum)
                .capture(true)
                .spanCount(columnSize)
                .imageEngine(new Glide4Engine());
        // Varargs can arrive as an explicit null array, so this guards the loop.
        if (filters != null && filters.length > 0) {
            for (Filter filter : filters) {
                creator.addFilter(filter);
            }
        }
        // The picker starts here, and resultCode serves as the request code the Activity receives
        // back.
        creator.forResult(resultCode);
    }
}
