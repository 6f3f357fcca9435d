/*
 * Describes a default row: its title text and the layout resource to inflate.
 */
package com.github.galnobex.basic.base.exception;

import android.support.annotation.LayoutRes;

public abstract class EDefaultViewType {
    public abstract String getTitle();

    @LayoutRes
    public abstract int getLayoutId();
}
