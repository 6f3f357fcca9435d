/*
 * Base for full-screen, transparent dialog fragments whose main content fades in after the first
 * layout and fades out before dismissal. onCreateDialog inflates the subclass layout from
 * getLayoutId, finds the background and main content views by fixed ids, hides the main content,
 * lets initView set up the views, and wraps them in a CancelHandlerDialog. Cancelling runs
 * cancelHandler, which calls handleCancel and animateOut; animateOut fades dialogMainLay to 0 and
 * dismisses when the fade ends. observeLayout waits for the first global layout, then animateIn
 * fades dialogMainLay from 0 to 1 over 300 ms.
 */
package com.github.galnobex.basic.base.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.galnobex.basic.R;
import com.github.galnobex.utils.kt.LoggerKt;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 对话框根布局
     */
    protected ViewGroup rootView;

    /**
     * 对话框背景布局
     */
    protected View dialogBg;

    /**
     * 对话框主内容布局
     */
    protected View dialogMainLay;

    /**
     * Set in onCreateDialog and cleared in onDestroy, so it is null before the dialog is created
     * and after the fragment is destroyed.
     */
    public Activity hostActivity;

    /**
     * The framework recreates fragments through a public no-argument constructor, so subclasses
     * need one as well.
     */
    public BaseDialogFragment() {
        super();
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * 布局
     */
    protected abstract int getLayoutId();

    /**
     * Called from onCreateDialog with the inflated root, after dialogMainLay is set to alpha 0 and
     * before the dialog is built.
     */
    protected abstract void initView(View contentView);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        LoggerKt.d("BaseDialogStub 周期 onCreate -> this = " + this);
        hostActivity = getActivity();
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // is set to match parent further down instead.
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        dialogBg = rootView.findViewById(R.id.dialog_bg);
        dialogMainLay = rootView.findViewById(R.id.dialog_main_lay);
        // Both ids are needed by the fade animations; a missing one is reported to the developer
        // with a toast.
        if (dialogBg == null || dialogMainLay == null) {
            showToast("请在layout中设置id为dialog_bg和dialog_main_lay的布局");
        }
        // Starts invisible, so the content appears only through animateIn after the first layout.
        dialogMainLay.setAlpha(0);
        initView(rootView);

        CancelHandlerDialog dialog = new CancelHandlerDialog(getActivity(), R.style.BaseThemeDialog_Transparent);
        // The handler set here leads to handleCancel, so cancelling starts the fade-out instead of
        // closing at once.
        dialog.setCancelHandler(cancelHandler);
        dialog.setContentView(rootView);
        // A transparent window background, zero decor padding and a match-parent size together let
        // rootView fill the whole window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Subclasses override getSoftInputMode to change keyboard behaviour.
        dialog.getWindow().setSoftInputMode(getSoftInputMode());
        // Registered before returning, so the enter fade starts once the dialog's views are first
        // laid out.
        observeLayout();
        return dialog;
    }

    private void showToast(String msg) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Skips the toast when the fragment is not attached to a context.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The lambda captures this fragment, so the dialog's cancel handler reaches its exit
     * animation.
     */
    protected CancelHandlerDialog.CancelHandler cancelHandler = () -> {
        Exist.started();
        handleCancel();
    };

    private void handleCancel() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        animateOut();
    }

    protected void observeLayout() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Does nothing when the observer is no longer alive, and in that case the content stays at
        // alpha 0.
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        if (vto.isAlive()) {
            // One-shot listener: it removes itself on its first callback, so animateIn runs once
            // per registration.
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // removeOnGlobalLayoutListener exists from API 16; older versions need
                            // the deprecated removeGlobalOnLayoutListener name.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rootView.
                                        getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            } else {
                                rootView.
                                        getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }
                            animateIn();
                        }
                    });
        }
    }

    /**
     * 执行进入动画
     */
    protected void animateIn() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Fades only the main content; dialogBg is not animated.
        ValueAnimator mainLayAnimator = createAlphaAnimator(dialogMainLay, 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(mainLayAnimator);
        // A duration set on the AnimatorSet applies to its child animator.
        set.setDuration(300).start();
    }

    /**
     * 执行退出动画
     */
    protected void animateOut() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ValueAnimator mainLayAnimator = createAlphaAnimator(dialogMainLay, 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.play(mainLayAnimator);
        // Dismissal waits for the fade to end, so the content is not removed mid-animation.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        // No duration is set here, so the animator's default duration applies.
        set.start();
    }

    /**
     * Animates the view's alpha through the given values in order; for example, (1, 0) fades it
     * out.
     */
    public ValueAnimator createAlphaAnimator(View targetView, float... values) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return ObjectAnimator.ofFloat(targetView, "alpha", values);
    }

    /**
     * 软键盘的显示参数
     */
    protected int getSoftInputMode() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // By default the soft keyboard stays hidden when the dialog window gains focus.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // The isAdded check ignores a second show of the same instance, and an
            // IllegalStateException, such as one from showing after the host saved its state, is
            // swallowed, so the dialog simply does not appear.
            if (!isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException ignore) {
        }
    }

    @Override
    public void dismiss() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Does nothing when detached or while the activity is finishing; dismissAllowingStateLoss
        // avoids throwing after the state has been saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onDestroy();
        // Drops the activity reference so the destroyed fragment no longer holds it.
        hostActivity = null;
    }
}
