package com.prirofen.lib.ui.matisse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * {@link ImageEngine} implementation using Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.b(context)
                .b(uri)
                .b(new RequestOptions()
                        .b(resizeX, resizeY)
                        .b(Priority.HIGH)
                        .n()
                )
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.b(context)
                .e()
                .b(uri)
                .b(new RequestOptions()
                        .b(resizeX, resizeY)
                        .b(Priority.HIGH)
                        .n()
                )
                .a(imageView);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.b(context)
                .f()
                .b(uri)
                .b(new RequestOptions().b(resize, resize).d(placeholder).p())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.b(context)
                .f()
                .b(uri)
                .b(new RequestOptions().b(resize, resize).d(placeholder).p())
                .a(imageView);
    }
}
