/*
 * Loading indicator that inflates its own layout into itself from every constructor and implements
 * show and hide by switching visibility between VISIBLE and GONE, so a hidden view takes no layout
 * space.
 */
package com.github.galnobex.basic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.github.galnobex.basic.R;

public class LoadingView extends DRLoadingView {

    public LoadingView(Context context) {
        super(context);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout's views as children of this view.
        inflater.inflate(R.layout.view_layout_loading,this);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
