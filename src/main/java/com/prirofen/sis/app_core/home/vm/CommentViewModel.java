/*
 * Binds one comment to a RecyclerView row and handles taps on its like and report buttons.
 * bindView fills the avatar, nickname, content, time and like count from the held
 * CommentItemEntity. It then wires the like button to submitAwesome or cancelAwesome and the
 * report button to a ReportDialog, and both send a logged-out user to login first. The like calls
 * show a loading indicator and make their request through MainController. On success they change
 * the entity's count and status in place, and updateAwesomeView redraws the button, so the row
 * shows the change without a list reload.
 */
package com.prirofen.sis.app_core.home.vm;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.dialog.ReportDialog;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.app_core.utils.DateUtils;
import com.prirofen.sis.databinding.CommentItemBinding;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.base.RxBindingBaseActivity;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.net.retrofit.SimpleResponseSubscriber;

public class CommentViewModel extends BaseViewModel<CommentItemEntity> {
    public CommentViewModel(CommentItemEntity entity) {
        super(entity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView can attach the row itself; the
        // data binding for the row is created later in bindView.
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false));
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        // With no entity this method sets no text and attaches no listeners.
        if (data != null) {
            final CommentItemBinding binding = (CommentItemBinding) DataBindingUtil.bind(holder.itemView);
            binding.layoutComment.setBackgroundColor(context.getResources().getColor(R.color.ui_color_white));
            // Glide shows the fallback avatar when the avatar URL is null.
            GlideApp.with(context).load(data.getCommentAvatar()).fallback(R.drawable.icon_user_btn_avatar).into(binding.ivAvatar);
            binding.tvNickname.setText(data.getCommentNickName());
            binding.tvContent.setText(data.getContent());
            binding.tvTime.setText(DateUtils.formatTimestamp(data.getCommentTimestamp()));
            updateAwesomeView(context, binding.tvPraise);
            binding.tvPraise.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    // An awesome status of 1 means the user already liked the comment, so a tap
                    // undoes it, and any other value submits a like. For example, status 1 with
                    // count 5 goes through cancelAwesome and ends at status 0 and count 4.
                    if (UserManager.getInstance().isLogin2()) {
                        if (data.getAwesomeStatus() == 1) {
                            cancelAwesome(context, data.getId(), binding.tvPraise);
                        } else {
                            submitAwesome(context, data.getId(), binding.tvPraise);
                        }
                    } else {
                        // The click handlers cast context to Activity, and the like calls cast it
                        // to RxBindingBaseActivity. A context of another type therefore fails only
                        // when a button is tapped, not while the row is bound.
                        CommentViewModel.this.toLogin((Activity) context);
                    }
                }
            });
            binding.tvReport.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (!UserManager.getInstance().isLogin2()) {
                        CommentViewModel.this.toLogin((Activity) context);
                    } else {
                        new ReportDialog(context, data).show();
                    }
                }
            });
            bindData(binding, data);
        }
    }

    /**
     * Opens the login screen for an action that needs a logged-in user.
     */
    private void toLogin(Activity activity) {
        UserManager.getInstance().toLogin(activity, -1);
    }

    private void updateAwesomeView(Context context, TextView tv) {
        // Picks the selected or the normal icon by the same status rule that the click handler
        // uses.
        Drawable drawableStart = context.getResources().getDrawable(data.getAwesomeStatus() == 1 ? R.drawable.icon_praise_select : R.drawable.icon_praise_normal);
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to its
        // minimum size first; otherwise the icon would have empty bounds and not show.
        drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
        tv.setCompoundDrawables(drawableStart, null, null, null);
        // Appending an empty string selects the CharSequence overload, because setText(int) would
        // treat the count as a string resource id.
        tv.setText(data.getAwesomeCount() + "");
    }

    /**
     * Shows the loading indicator before subscribing, and every callback below dismisses it, so
     * both success and each kind of failure leave the screen usable.
     */
    private void submitAwesome(final Context context, String commentId, final TextView tv) {
        ((RxBindingBaseActivity) context).showLoading();
        MainController.getInstance().likeComment(commentId).subscribe(new SimpleResponseSubscriber<String>() {
            public void onSubmitSuccess(BaseResponseEntity<String> result) {
                ((RxBindingBaseActivity) context).dismissLoading();
                ToastCompat.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                // The entity is changed in place rather than fetched again. A count of 3 becomes 4
                // and the status becomes 1, and then the button is redrawn from those values.
                CommentItemEntity commentItemEntity = data;
                commentItemEntity.setAwesomeCount(commentItemEntity.getAwesomeCount() + 1);
                data.setAwesomeStatus(1);
                CommentViewModel.this.updateAwesomeView(context, tv);
            }

            public void onSubmitAuthFailed() {
                super.onSubmitAuthFailed();
                ((RxBindingBaseActivity) context).dismissLoading();
            }

            public void onSubmitFailed(BaseResponseEntity<String> result) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitFailed(result);
            }

            public void onSubmitExpectedFailed(Throwable e) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitExpectedFailed(e);
            }

            public void onSubmitUnexpectedFailed(Throwable e) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitUnexpectedFailed(e);
            }
        });
    }

    /**
     * Works like submitAwesome, with the same loading and failure handling, but on success it
     * lowers the local count and clears the status.
     */
    final void cancelAwesome(final Context context, String commentId, final TextView tv) {
        ((RxBindingBaseActivity) context).showLoading();
        MainController.getInstance().unlikeComment(commentId).subscribe(new SimpleResponseSubscriber<String>() {
            public void onSubmitSuccess(BaseResponseEntity<String> result) {
                ((RxBindingBaseActivity) context).dismissLoading();
                ToastCompat.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                // A count of 4 becomes 3 and the status becomes 0, so the next tap on this row
                // submits a like again.
                CommentItemEntity commentItemEntity = data;
                commentItemEntity.setAwesomeCount(commentItemEntity.getAwesomeCount() - 1);
                data.setAwesomeStatus(0);
                CommentViewModel.this.updateAwesomeView(context, tv);
            }

            public void onSubmitAuthFailed() {
                super.onSubmitAuthFailed();
                ((RxBindingBaseActivity) context).dismissLoading();
            }

            public void onSubmitFailed(BaseResponseEntity<String> result) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitFailed(result);
            }

            public void onSubmitExpectedFailed(Throwable e) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitExpectedFailed(e);
            }

            public void onSubmitUnexpectedFailed(Throwable e) {
                ((RxBindingBaseActivity) context).dismissLoading();
                super.onSubmitUnexpectedFailed(e);
            }
        });
    }
}
