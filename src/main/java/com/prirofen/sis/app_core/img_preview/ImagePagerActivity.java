/*
 * Shows a list of image links full screen. start packs the links, start index and thumbnail size
 * into an Intent, and onCreate builds a black ViewPager whose adapter makes one ImageView per
 * link. Each page loads its picture with Glide and closes the activity when tapped. The pager is
 * the whole content view, so no layout file is used.
 */
package com.prirofen.sis.app_core.img_preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirofen.lib.ui.tools.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a product's pictures, opened on the tapped one; a tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {
    private static final String EXTRA_URLS = "image_urls";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SIZE = "image_size";

    /** Size of the thumbnail that was tapped. */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra accepts only that type,
     * so a null list throws here. ImageSize is Serializable so that putExtra can carry it.
     */
    public static void start(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages, so instantiateItem never reads the null list.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                GlideApp.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
                // Matching the parent in both directions with FIT_CENTER keeps the whole picture
                // visible, letterboxed on black.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page the pager no longer keeps, using the view that was returned as
                // its key.
                container.removeView((View) object);
            }
        });
        // The adapter is set first because the pager ignores a selection when it has no pages. The
        // index is clamped, so 7 with five links opens the last page, and a missing extra opens
        // the first.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        setContentView(pager);
    }
}
