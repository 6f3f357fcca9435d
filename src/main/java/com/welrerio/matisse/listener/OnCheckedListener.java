package com.welrerio.matisse.listener;

/**
 * A callback to be invoked when a media item is checked.
 */
public interface OnCheckedListener {
    /**
     * @param isChecked whether select the media item or not.
     */
    void onChecked(boolean isChecked);
}
