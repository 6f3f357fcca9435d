/*
 * A Matisse filter that rejects GIFs outside given size limits. filter returns an IncapableCause
 * with a localized message for a rejected item, or null to accept the item. Non-GIF items are
 * never checked.
 */
package com.prirofen.lib.ui.matisse;

import android.content.Context;
import android.graphics.Point;

import com.prirofen.lib.ui.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {
    private int minWidth;
    private int minHeight;
    private int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering compares the item's MIME type with constraintTypes, so any non-GIF item is
        // accepted here.
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // The item is rejected if either side is below its minimum or the byte size exceeds
        // maxSize. For example, with limits of 320 by 320 pixels and 5 MB, a 400 by 300 GIF fails
        // on its height.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
            // The message reports only the minimum width and the maximum size converted to
            // megabytes.
            return new IncapableCause(1, context.getString(R.string.ui_lab_error_gif,
                    minWidth, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }
        return null;
    }
}
