/*
 * Row view model for a DiscountEntity that inflates layout_discount and adds no binding beyond the
 * base class. Its constructor is protected and passes null to the base, so only subclasses or this
 * package can create one, and each starts with no entity.
 */
package com.prirofen.sis.app_core.cart.vm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.entity.DiscountEntity;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

public class DiscountViewModel extends BaseViewModel<DiscountEntity> {
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
		return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.layout_discount, parent, false));
	}

	@Override
	public void onBindViewHolder(Context context, RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(context, holder, position);
	}

	protected DiscountViewModel() {
		super(null);
	}
}
