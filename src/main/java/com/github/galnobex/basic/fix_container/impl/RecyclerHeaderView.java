/*
 * Pull-to-refresh header that swaps a hint label, a rotating arrow and a progress bar as the
 * container reports refresh states and drag positions. Each constructor runs initView, which
 * builds both arrow animations, loads the four labels from string resources and then inflates the
 * data-binding layout through onFinishInflate. The reset, prepare, begin and complete callbacks
 * set the label and the arrow and progress visibility, while onPositionChanged flips the arrow
 * when the drag crosses the header height.
 */
package com.github.galnobex.basic.fix_container.impl;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.github.galnobex.basic.R;
import com.github.galnobex.basic.databinding.ViewPullToRefreshHeaderBinding;
import com.github.galnobex.basic.fix_container.RecyclerContainerBase;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshUIHandler;

/**
 * default pull to refresh  header view
 */
public class RecyclerHeaderView extends FrameLayout implements IPullToRefreshUIHandler {

    /**
     * Animations for handling the arrow image flip
     */
    private RotateAnimation rotateUpAnimation, rotateDownAnimation;
    /**
     * Label texts read once from string resources in initView and reused on every state change.
     */
    private CharSequence refreshingLabel, pullLabel, releaseLabel;
    private CharSequence completeLabel;
    /**
     * Created in onFinishInflate; every callback dereferences it, so it must exist before the
     * container sends any event.
     */
    private ViewPullToRefreshHeaderBinding binding;
    /**
     * Guards against inflating twice, since onFinishInflate runs both from initView and again when
     * the view comes from XML.
     */
    private boolean inflated = false;

    public RecyclerHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecyclerHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecyclerHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onFinishInflate() {
        if(!inflated){//inflate and bind the header layout only once
            inflated = true;
            // Attaches the inflated header layout as a child of this FrameLayout.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.view_pull_to_refresh_header,this,true);
        }
        super.onFinishInflate();
    }

    @Override
    public void onUIReset(RecyclerContainerBase container) {
        binding.hintView.setText(pullLabel);
        // Removing the animation also drops the fill-after rotation, so the arrow returns to its
        // unrotated pose.
        binding.arrowView.clearAnimation();
    }

    @Override
    public void onUIRefreshPrepare(RecyclerContainerBase container) {
        binding.hintView.setText(pullLabel);
        binding.arrowView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUIRefreshBegin(RecyclerContainerBase container) {
        binding.hintView.setText(refreshingLabel);
        binding.arrowView.clearAnimation();
        binding.arrowView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(RecyclerContainerBase container) {
        binding.hintView.setText(completeLabel);
        binding.arrowView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPositionChanged(RecyclerContainerBase container, boolean isDragging, byte status, int scrollYPos, int currentHeaderViewHeight, int headerViewHeight) {
        // Reacts only while dragging with status equal to 2. With headerViewHeight 100 and
        // currentHeaderViewHeight 100, a scrollYPos of 90 flips the arrow back to the pull pose,
        // while 110 with currentHeaderViewHeight 100 flips it to the release pose.
        if (scrollYPos < headerViewHeight && currentHeaderViewHeight >= headerViewHeight) {
            if (isDragging && status == 2) {
                animateToPull(container);
            }
        } else if (scrollYPos > headerViewHeight && currentHeaderViewHeight <= headerViewHeight) {
            if (isDragging && status == 2) {
                animateToRelease(container);
            }
        }
    }


    /**
     * Must finish building the animations and labels before calling onFinishInflate, because the
     * callbacks use all of them once the binding exists.
     */
    private void initView(){
        rotateUpAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(200);
        // Fill-after keeps the arrow at 180 degrees after the 200 ms turn, and the down animation
        // then turns it from 180 to 360, which looks the same as the starting pose.
        rotateUpAnimation.setFillAfter(true);
        rotateUpAnimation.setRepeatCount(0);

        rotateDownAnimation = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);
        rotateDownAnimation.setRepeatCount(0);

        pullLabel = getContext().getString(R.string.view_pull_to_refresh_pull_label);
        refreshingLabel = getContext().getString(R.string.view_pull_to_refresh_refreshing_label);
        releaseLabel = getContext().getString(R.string.view_pull_to_refresh_release_label);
        completeLabel = getContext().getString(R.string.view_pull_to_refresh_complete_label);
        onFinishInflate();
    }

    private void animateToPull(RecyclerContainerBase container) {
        binding.hintView.setText(pullLabel);
        binding.arrowView.startAnimation(rotateDownAnimation);
    }

    private void animateToRelease(RecyclerContainerBase container) {
        binding.hintView.setText(releaseLabel);
        binding.arrowView.startAnimation(rotateUpAnimation);
    }
}
