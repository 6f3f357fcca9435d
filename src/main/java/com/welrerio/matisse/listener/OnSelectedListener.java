package com.welrerio.matisse.listener;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * A callback for retrieving selected items (as {@link Uri} and file path).
 */
public interface OnSelectedListener {
    /**
     * @param uriList the list of {@link Uri}s selected.
     * @param pathList the list of file paths corresponding to {@link Uri}s selected.
     */
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
