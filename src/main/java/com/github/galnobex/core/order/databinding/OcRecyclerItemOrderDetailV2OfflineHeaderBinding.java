/*
 * Declares the offline header row's four views and its order item and countdown variables, which
 * the implementation turns into a status icon, a status title and a countdown text.
 */
package com.github.galnobex.core.order.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.core.order.domain.OrderItemDTO;
import com.github.galnobex.core.order.ui.CountDownDTO;

public abstract class OcRecyclerItemOrderDetailV2OfflineHeaderBinding extends ViewDataBinding {
    @Bindable
    protected OrderItemDTO mOrderItem;

    @Bindable
    protected CountDownDTO mCountDown;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already located by the subclass and stay fixed; localFieldCount sizes the
     * table of observed fields.
     */
    protected OcRecyclerItemOrderDetailV2OfflineHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView leftImage
        , ImageView statusImage
        , TextView countDownText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.statusImage = statusImage;
        this.countDownText = countDownText;
        this.titleText = titleText;
    }
    /**
     * Lets code holding this base type hand in a countdown; the implementation both stores it and
     * registers it for change tracking.
     */
    public abstract void setCountDown(@Nullable CountDownDTO CountDown);
}
