/*
 * Data-binding adapters for image and text views: loadImage drives a Glide request from a path and
 * optional placeholder, error and circle settings, while the others set a drawable, the selected
 * state or the enabled state. Because the adapters are instance methods, data binding needs an
 * ImageBinder supplied through a DataBindingComponent. toImageUri is the only helper, turning bare
 * file paths into file URIs before loading.
 */
package com.prirofen.lib.ui.adapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.lib.ui.tools.GlideRequest;
import com.prirofen.lib.ui.tools.GlideRequests;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * @description ImageView Binding.
 */
public class ImageBinder {

    public ImageBinder() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * With requireAll false, unset int attributes arrive as 0 and unset booleans as false, so both
     * 0 and -1 mean no resource here; a resource id wins over the matching Drawable when both are
     * given.
     */
    @BindingAdapter(
            value = {"loadImage", "placeholder", "placeholderDrawable", "errorImage", "errorDraawable", "circle"},
            requireAll = false)
    public void loadImage(ImageView view, String imagePath,
                          @DrawableRes int placeholder, @Nullable Drawable placeholderDrawable,
                          @DrawableRes int error, @Nullable Drawable errorDrawable,
                          boolean circle) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A non-empty path becomes the loaded image, and placeholder and error only decorate that
        // request.
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            String url = toImageUri(imagePath);
            GlideRequest glideRequest = GlideApp.with(view.getContext()).load(url);
            if (circle) {
                glideRequest = glideRequest.circleCrop();
            }
            // Example: placeholder 0 with placeholderDrawable null adds no placeholder at all.
            if (placeholder == -1 || placeholder == 0) {
                if (placeholderDrawable != null) {
                    glideRequest = glideRequest.placeholder(placeholderDrawable);
                }
            } else {
                glideRequest = glideRequest.placeholder(placeholder);
            }
            if (error == -1 || error == 0) {
                if (errorDrawable != null) {
                    glideRequest = glideRequest.error(errorDrawable);
                }
            } else {
                glideRequest = glideRequest.error(error);
            }
            glideRequest.into(view);
        } else {
            // With no path, the placeholder itself is loaded as the image, circle-cropped if
            // asked, and the error settings are ignored; if neither placeholder form is set
            // nothing is loaded and the view keeps what it showed.
            GlideRequests glideRequest = GlideApp.with(view.getContext());
            if (placeholder == -1 || placeholder == 0) {
                if (placeholderDrawable != null) {
                    if (circle) {
                        glideRequest.load(placeholderDrawable).circleCrop().into(view);
                    } else {
                        glideRequest.load(placeholderDrawable).into(view);
                    }
                }
            } else {
                if (circle) {
                    glideRequest.load(placeholder).circleCrop().into(view);
                } else {
                    glideRequest.load(placeholder).into(view);
                }
            }
        }
    }

    @BindingAdapter(value = {"setImageResource"}, requireAll = false)
    public void setImageResource(ImageView view,
                                 @DrawableRes int resId) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only -1 is skipped here, unlike loadImage, where 0 also counts as unset.
        if (resId != -1) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), resId));
        }
    }

    @BindingAdapter(value = {"setSelectedState"}, requireAll = false)
    public void setSelectedState(TextView view, boolean selected) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The setter runs only when the wanted state differs from the view's current one.
        if(view.isSelected() != selected) {
            view.setSelected(selected);
        }
    }

    @BindingAdapter(value = {"bindEnabled"}, requireAll = false)
    public void bindEnabled(TextView view, boolean enabled) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Same compare-first pattern as setSelectedState, here for the enabled flag.
        if (view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
    }

    private String toImageUri(String path) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Anything not starting with "http", including https, and without a "://" scheme is
        // treated as local, e.g. "img/a.jpg" becomes "file:/img/a.jpg".
        if (!TextUtils.isEmpty(path) && !path.startsWith("http") && !path.contains("://")) { // Local file without uri scheme
            return (path.startsWith("/") ? "file://" : "file:/") + path;
        }
        return path;
    }
}
