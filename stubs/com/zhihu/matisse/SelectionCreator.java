// Stands for Matisse's SelectionCreator (not served): builds an ACTION_GET_CONTENT request for the chosen count.
package com.zhihu.matisse;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    /** The last request's limit and filters, read when the result comes back (like Matisse's SelectionSpec). */
    static int maxSelectable = 1;
    static final List<Filter> filters = new ArrayList<>();
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int max = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        filters.clear();
    }

    /**
     * These settings are accepted and dropped in this stub, while Matisse's builder keeps each one
     * for its own picker screen.
     */
    public SelectionCreator theme(int themeId) { return this; }
    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator showPreview(boolean showPreview) { return this; }
    public SelectionCreator capture(boolean enable) { return this; }
    public SelectionCreator captureStrategy(CaptureStrategy strategy) { return this; }
    public SelectionCreator spanCount(int spanCount) { return this; }
    public SelectionCreator restrictOrientation(int orientation) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // A value below one is raised to one here, whereas Matisse throws IllegalArgumentException
        // for it.
        max = Math.max(1, maxSelectable);
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public void forResult(int requestCode) {
        maxSelectable = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeTypes.size() == 1 ? mimeTypes.iterator().next().toString() : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
        matisse.startForResult(intent, requestCode);
    }
}
