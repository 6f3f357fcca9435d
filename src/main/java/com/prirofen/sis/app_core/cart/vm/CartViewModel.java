/*
 * Binds one cart item to the item_cart row and turns taps on it into cart requests or EventBus
 * posts. On each bind it compares the item's live expiry time with the clock, marks expired items
 * as over time and unselected, and sets up a countdown. It then sets visibility so that only the
 * first item of a live group shows the group header and countdown. Selection flags depend on mode:
 * mode 0 uses select/allSelected and mode 1 uses removeSelect/allRemoveSelected. Count changes go
 * through CartController; selection, deletion and countdown end are posted as Event objects.
 */
package com.prirofen.sis.app_core.cart.vm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirofen.cdv.CountdownView;
import com.prirofen.cdv.DynamicConfig;
import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.AppContext;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.cartcontroller.CartController;
import com.prirofen.sis.app_core.cart.entity.CartGoodsEntity;
import com.prirofen.sis.app_core.live.ALiveActivity;
import com.prirofen.sis.app_core.live.TuitionBaseHotLiveService;
import com.prirofen.sis.app_core.utils.Event;
import com.prirofen.sis.app_core.utils.EventId;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.databinding.ItemCartBinding;
import com.welrerio.spm.SpmUtils;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.utils.DateUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class CartViewModel extends BaseViewModel<CartGoodsEntity> {

	/**
	 * The base class keeps the entity, which the bind code reads through the inherited entity
	 * field.
	 */
	public CartViewModel(CartGoodsEntity entity){
		super(entity);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
		return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false));
	}

	@Override
	public void onBindViewHolder(final Context context, RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(context, holder, position);
		// With no entity the row is left exactly as inflated or as last bound.
		if (null == entity) {
			return;
		}
		final ItemCartBinding binding = (ItemCartBinding) DataBindingUtil.bind(holder.itemView);
		SpmUtils.setSpm(holder.itemView, "117");
		// creat holds the expiry instant in milliseconds, parsed from the entity's live expiry
		// time.
		long creat = DateUtils.parseDate(entity.getLiveExpireTime()).getTime();
		// A negative difference means the expiry has passed. For example, an expiry of 10:00
		// checked at 10:05 gives -300000 ms, so the item becomes over time and both selection
		// flags are cleared.
		if (creat - System.currentTimeMillis() < 0) {
			entity.setOverTime(true);
			entity.setAllSelected(false);
			entity.setSelect(false);
		} else {
			entity.setOverTime(false);
		}
		// updateOverTimeVisibility must run after updateItemVisibility because it overrides the
		// hint and countdown visibility that the first call sets.
		setCountdown(binding, creat);
		updateItemVisibility(binding);
		updateOverTimeVisibility(binding);
		// Only the first row of a group fills the header; other rows hide it in
		// updateItemVisibility.
		if (entity.isFirst()) {
			binding.liveName.setText(entity.getLiveName());
			GlideApp.with(context).load(entity.getLiveLogo()).b().a(new RoundedCornersTransformation(4, 2)).into(binding.liveLogo);
			// The mode picks which group flag drives the icon; any mode other than 0 or 1 leaves
			// the recycled icon as it was.
			if (0 == entity.getMode()) {
				setAllSelectBackground(binding, entity.isAllSelected());
			} else if (1 == entity.getMode()) {
				setAllSelectBackground(binding, entity.isAllRemoveSelected());
			}
		}

		if (0 == entity.getMode()) {
			setSelectBackground(binding, entity.isSelect());
		} else if (1 == entity.getMode()) {
			setSelectBackground(binding, entity.isRemoveSelect());
		}
		GlideApp.with(context).load(entity.getProductLogo()).a(R.drawable.icon_product_error_def).c(R.drawable.icon_product_error_def).into(binding.productLogo);
		binding.productName.setText(entity.getProductName());
		// The price is formatted into an HTML string resource and parsed into styled text.
		binding.productPrice.setText(HtmlUtils.fromHtml(context.getResources().getString(R.string.html_text_product_amount, entity.getPrice())));
		binding.countText.setText(entity.getCount() + "");
		binding.skuProperty.setText(entity.getSkuProperty());

		// The icon and the flag are both set from the same old value, so they stay in step. The
		// event carries the live id of this row's group.
		binding.allSelectArea.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				if (0 == entity.getMode()) {
					setAllSelectBackground(binding, !entity.isAllSelected());
					entity.setAllSelected(!entity.isAllSelected());
				} else if (1 == entity.getMode()) {
					setAllSelectBackground(binding, !entity.isAllRemoveSelected());
					entity.setAllRemoveSelected(!entity.isAllRemoveSelected());
				}

				Event event = new Event();
				event.setEventId(EventId.CART_ALL_CLICK);
				event.setExpend(entity.getLiveId());
				EventBus.getDefault().post(event);
			}
		});
		// Only the flag changes here, not the icon; the icon shows the new state the next time the
		// row is bound.
		binding.selectArea.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				if (0 == entity.getMode()) {
					entity.setSelect(!entity.isSelect());
				} else if (1 == entity.getMode()) {
					entity.setRemoveSelect(!entity.isRemoveSelect());
				}

				Event event = new Event();
				event.setEventId(EventId.CART_ONE_CLICK);
				event.setExpend(entity.getLiveId());
				EventBus.getDefault().post(event);
			}
		});
		// Deleting only posts the sku id; this row sends no request itself.
		binding.deleteButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) {

				Event event = new Event();
				event.setEventId(EventId.CART_DELETE_CLICK);
				event.setExpend(entity.getSkuId());
				EventBus.getDefault().post(event);
			}
		});
		binding.addButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				// The current count is read from the displayed text. Entity and text change only
				// after the server accepts the new count, so a failed request leaves both
				// unchanged and shows the error message. For example, a shown "3" requests 4.
				final int count = Integer.valueOf(binding.countText.getText().toString() + "");

				CartController.getInstance().changeGoodsCount(entity.getSkuId(), count + 1)
						.subscribe(new ARequestObserver() {
							@Override
							protected void handleError(String msg, int code) {
								ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).show();
							}

							@Override
							protected void handleData(Object data) {
								entity.setCount(count + 1);
								binding.countText.setText((count + 1) + "");
								EventBus.getDefault().post(new MessageEvent("CART_CHANGE_NUM"));
							}
						});
			}
		});
		binding.reduceButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				final int count = Integer.valueOf(binding.countText.getText().toString() + "");
				// A count of 1 makes the tap do nothing, so this button never requests a count
				// below 1.
				if (count <= 1) {
					return;
				}
				CartController.getInstance().changeGoodsCount(entity.getSkuId(), count - 1)
						.subscribe(new ARequestObserver() {
							@Override
							protected void handleError(String msg, int code) {
								ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).show();
							}

							@Override
							protected void handleData(Object data) {
								entity.setCount(count - 1);
								binding.countText.setText((count - 1) + "");
								EventBus.getDefault().post(new MessageEvent("CART_CHANGE_NUM"));
							}
						});
			}
		});
		binding.liveEntry.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				// Any open live screen is closed before the one for this item's live and product
				// is started.
				AppContext.closeLiveActivity();
				ALiveActivity.start(context, entity.getLiveId(), entity.getLiveType(), entity.getProductId(), TuitionBaseHotLiveService.REFER);
			}
		});
	}

	/**
	 * First rows show the whole group header, countdown and hint, and other rows hide them;
	 * updateOverTimeVisibility then refines the countdown and hint.
	 */
	private void updateItemVisibility(ItemCartBinding binding) {
		if (entity.isFirst()) {
			binding.liveHeader.setVisibility(View.VISIBLE);
			binding.allSelectIcon.setVisibility(View.VISIBLE);
			binding.allSelectArea.setVisibility(View.VISIBLE);
			binding.liveLogo.setVisibility(View.VISIBLE);
			binding.liveName.setVisibility(View.VISIBLE);

			binding.overTimeHint.setVisibility(View.VISIBLE);
			binding.countdownLabel.setVisibility(View.VISIBLE);
			binding.countdownView.setVisibility(View.VISIBLE);
		} else {
			binding.liveHeader.setVisibility(View.GONE);
			binding.allSelectIcon.setVisibility(View.GONE);
			binding.allSelectArea.setVisibility(View.GONE);
			binding.liveLogo.setVisibility(View.GONE);
			binding.liveName.setVisibility(View.GONE);

			binding.overTimeHint.setVisibility(View.GONE);
			binding.countdownLabel.setVisibility(View.GONE);
			binding.countdownView.setVisibility(View.GONE);
		}
	}

	/**
	 * Expired items swap the quantity controls and countdown for the delete button, the over-time
	 * label and the hint. The last block hides the hint and countdown on every non-first row
	 * whatever the expiry.
	 */
	private void updateOverTimeVisibility(ItemCartBinding binding) {
		if (entity.isOverTime()) {
			binding.overTimeLabel.setVisibility(View.VISIBLE);
			binding.deleteButton.setVisibility(View.VISIBLE);

			binding.reduceButton.setVisibility(View.GONE);
			binding.addButton.setVisibility(View.GONE);
			binding.countText.setVisibility(View.GONE);
			binding.overTimeHint.setVisibility(View.VISIBLE);
			binding.countdownLabel.setVisibility(View.GONE);
			binding.countdownView.setVisibility(View.GONE);
		} else {
			binding.overTimeLabel.setVisibility(View.GONE);
			binding.deleteButton.setVisibility(View.GONE);

			binding.reduceButton.setVisibility(View.VISIBLE);
			binding.addButton.setVisibility(View.VISIBLE);
			binding.countText.setVisibility(View.VISIBLE);
			binding.overTimeHint.setVisibility(View.GONE);
			binding.countdownLabel.setVisibility(View.VISIBLE);
			binding.countdownView.setVisibility(View.VISIBLE);
		}
		if (!entity.isFirst()) {
			binding.overTimeHint.setVisibility(View.GONE);
			binding.countdownLabel.setVisibility(View.GONE);
			binding.countdownView.setVisibility(View.GONE);
		}
	}

	/**
	 * The selected and unselected drawables are the same pair used for the group icon.
	 */
	private void setSelectBackground(ItemCartBinding binding, boolean b) {
		if (b) {
			binding.selectIcon.setBackgroundResource(R.drawable.btn_xuanzhong);
		} else {
			binding.selectIcon.setBackgroundResource(R.drawable.cart_bg_select_nor);
		}
	}

	final void setAllSelectBackground(ItemCartBinding binding, boolean b) {
		if (b) {
			binding.allSelectIcon.setBackgroundResource(R.drawable.btn_xuanzhong);
		} else {
			binding.allSelectIcon.setBackgroundResource(R.drawable.cart_bg_select_nor);
		}
	}


	/**
	 * 设置倒计时
	 */
	private void setCountdown(ItemCartBinding binding, long creat) {
		// Remaining time is measured again from the clock. More than 86400000 ms (24 × 3600 ×
		// 1000, one day) picks the first configuration. For example, 90000000 ms (25 h) takes the
		// first branch and 3600000 ms takes the second.
		long millisUntilFinished = creat - System.currentTimeMillis();
		DynamicConfig dynamicConfig;
		if (millisUntilFinished > 86400000) {

			dynamicConfig = new DynamicConfig.Builder()
					.a(true)
					.a("天")
					.b(true)
					.b("时")
					.c(true)
					.c("分")
					.d(false)
					.a();
		} else {
			dynamicConfig = new DynamicConfig.Builder()
					.a(false)
					.b(true)
					.b("时")
					.c(true)
					.c("分")
					.d(true)
					.d(" 秒")
					.a();

		}
		binding.countdownView.a(dynamicConfig);
		// Only a positive remaining time is passed to the countdown view; zero or less takes the
		// other branch.
		if (millisUntilFinished > 0) {
			binding.countdownView.a(millisUntilFinished);
			binding.countdownView.b(millisUntilFinished);
			binding.countdownView.forceLayout();
		} else {
			binding.countdownView.a();
			binding.countdownView.c();
		}
		// The posted event carries the whole entity, read when the countdown ends, not when the
		// row was bound.
		binding.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
			@Override
			public void onEnd(CountdownView cv) {
				Event event = new Event();
				event.setEventId(EventId.EVENT_CART_COUNT_OVER);
				event.setExpend(entity);
				EventBus.getDefault().post(event);
			}
		});
	}

}
