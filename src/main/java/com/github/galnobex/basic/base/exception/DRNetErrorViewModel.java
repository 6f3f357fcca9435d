/*
 * Row delegate that shows the view_net_error layout with either a given title or one supplied by
 * neither constructor argument, passing clicks to the listener.
 */
package com.github.galnobex.basic.base.exception;

import com.github.galnobex.basic.R;

public class DRNetErrorViewModel extends EDefaultViewModel {


    /**
     * Both constructors use the same class, so rows with or without a title share one view type.
     */
    public DRNetErrorViewModel(OnItemClickListener onItemClickListener) {
        super(new EDefaultViewType() {

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_net_error;
            }
        }, onItemClickListener);
    }

    public DRNetErrorViewModel(final String title, OnItemClickListener onItemClickListener) {
        super(new EDefaultViewType() {

            @Override
            public String getTitle() {
                return title;
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_net_error;
            }
        }, onItemClickListener);
    }
}
