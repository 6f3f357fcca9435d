/*
 * Binds one product row in a RecyclerView list: createViewHolder inflates the item layout, and
 * bindView fills it from the inherited ProductEntity in data plus the optional publisher, then
 * wires the click handlers. Clicks lead to likeProduct, shareProduct and toggleFavorite, or open
 * the comment or brand screens. The ProductEntity is state shared between binding and callbacks: a
 * like or unlike response changes its status and count, then redraws the like view. likeProduct
 * casts context to RxBindingBaseActivity without checking, so that path needs the row bound with
 * that activity as context.
 */
package com.prirofen.sis.app_core.home.vm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.adapter.IconAdapter;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ProductPublisherEntity;
import com.prirofen.sis.app_core.home.entity.ShareEntity;
import com.prirofen.sis.app_core.home.ui.BrandActivity;
import com.prirofen.sis.app_core.home.ui.CommentActivity;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.databinding.MainFragmentRvItemProductBinding;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.base.RxBindingBaseActivity;
import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformManager;
import com.github.galnobex.utils.StringUtils;
import com.google.gson.Gson;

/**
 * @desc 商品
 */

public class ProductViewModel extends BaseViewModel<ProductEntity> {

    /**
     * Defaults to 1 and changes only through setDisplayMode.
     */
    int displayMode = 1;

    /**
     * May stay null; the tag layout is then hidden.
     */
    ProductPublisherEntity publisher;

    /**
     * The entity goes to BaseViewModel and is read back below as the inherited data field.
     */
    public ProductViewModel(ProductEntity productEntity) {
        super(productEntity);
    }

    /**
     * bindView reads publisher on every bind, and the brand-logo click serializes whatever
     * publisher holds at click time.
     */
    public void setPublisher(ProductPublisherEntity publisher) {
        this.publisher = publisher;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_rv_item_product, parent, false));
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        // Without an entity nothing is rebound, so a recycled view keeps the previous row's
        // content.
        if (data == null)
            return;
        // Binds the generated binding class to the recycled itemView so its child views can be set
        // directly.
        MainFragmentRvItemProductBinding binding = (MainFragmentRvItemProductBinding) DataBindingUtil.bind(holder.itemView);
        GlideApp.with(context).load(data.getBrandLogo()).into(binding.ivBrandLogo);
        binding.tvBrandName.setText(data.getBrandName());
        // Newlines become "; " so a multi-line remark fits one line, e.g. "a\nb" shows as "a; b".
        // A null remark shows as empty text.
        binding.tvProductRemark.setText(data.getProductRemark() == null ? "" : data.getProductRemark().replaceAll("\n","; " ));
        // Sale and tag prices share one format string. The tag price is then struck through to
        // mark it as the old price.
        binding.tvSalePrice.setText(String.format(context.getResources().getString(R.string.lab_txt_new_price_format), data.getSalePrice()));
        binding.tvTagPrice.setText(String.format(context.getResources().getString(R.string.lab_txt_new_price_format), data.getTagPrice()));
        binding.tvTagPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Tags are only set when present; otherwise the tag layout is hidden.
        if (publisher != null && publisher.getTags() != null && publisher.getTags().length > 0) {
            binding.tagLayout.setTags(publisher.getTags());
            binding.tagLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tagLayout.setVisibility(View.GONE);
        }
        // The image list is a comma-separated string, e.g. "u1,u2" gives two horizontal icons.
        // When empty, the previous adapter is removed.
        if (!StringUtils.isEmpty(data.getProductImageUrl())) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvProductImages.setLayoutManager(layoutManager);
            IconAdapter adapter = new IconAdapter(context,data.getProductImageUrl().split(","));
            binding.rvProductImages.setAdapter(adapter);
        } else {
            binding.rvProductImages.setAdapter(null);
        }
        // The residue string resource takes the stock count as its argument and is rendered
        // through Html.fromHtml, so markup in the resource shows as styled text.
        binding.tvStock.setText(Html.fromHtml(context.getResources().getString(R.string.lab_text_residue,data.getProductStock())));
        // The VIP price is appended straight after the label text with no formatting.
        binding.tvVipPrice.setText(context.getResources().getString(R.string.str_lab_vip_price)+data.getVipPrice());
        // A positive comment count goes through the string format; zero or less shows the fixed
        // placeholder. For example, 3 formats the number 3, and 0 shows "评论".
        binding.tvCommentCount.setText(data.getCommentNumber() > 0 ? String.format(context.getResources().getString(R.string.lab_txt_string_format),data.getCommentNumber())  : "评论");
        // Opens the full comment list for this activity and product, the same target as tapping
        // the first comment's content.
        binding.tvCommentCount.setOnClickListener(v -> {
            CommentActivity.openComments(context, data.getActivityId(), data.getProductId());
        });
        // The summary follows the same rule, e.g. 5 gives "共5条评论" and 0 gives "快来抢沙发".
        binding.tvCommentSummary.setText(data.getCommentNumber() > 0 ? "共"+data.getCommentNumber()+"条评论" : "快来抢沙发");
        binding.ivBrandLogo.setOnClickListener(v -> {
            // Passes the entity and publisher to BrandActivity as Gson JSON strings.
            BrandActivity.openProduct(context, new Gson().toJson(data), new Gson().toJson(publisher), false);
        });
        binding.btnShare.setOnClickListener(v -> {
            shareProduct(context);
        });
        binding.btnFavorite.setOnClickListener(v -> {
            toggleFavorite(data.getActivityId());
        });
        // Draws the like state once at bind time; the click handler redraws it after the server
        // answers.
        updateLikeView(context,binding.tvLike);
        binding.tvLike.setOnClickListener(v -> {

            likeProduct(binding,context);
        });
        bindComments(binding,context);
    }

    /**
     * Only a logged-in user, by isLogin2, can like. Otherwise a login prompt is shown. Status 1
     * sends an unlike request, and any other value sends a like request. The loading indicator is
     * dismissed in both the success and error handlers.
     */
    private void likeProduct(MainFragmentRvItemProductBinding binding,Context context){
        if (UserManager.getInstance().isLogin2()) {
            ((RxBindingBaseActivity)context).showLoading();
            // Local state changes only after the server confirms, so a failed request leaves
            // status and count as they were.
            if(data.getAwesomeStatus() == 1){
               MainController.getInstance().unlikeLiveProduct(data.getActivityId(),data.getProductId()).subscribe(new ARequestObserver<Object>() {
                   @Override
                   protected void handleData(Object result) {
                       ((RxBindingBaseActivity)context).dismissLoading();
                       data.setAwesomeStatus(0);
                       // The guard keeps the count from going below zero, e.g. an unlike at count
                       // 0 leaves it at 0.
                       if(data.getLikeNumber() > 0)
                           data.setLikeNumber(data.getLikeNumber()-1);
                       // Redraws the binding that was captured when the row was bound.
                       updateLikeView(context,binding.tvLike);
                   }

                   @Override
                   protected void handleError(String msg, int code) {
                       ((RxBindingBaseActivity)context).dismissLoading();
                       // The server's message is shown as a short toast.
                       Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                   }
               });
            }else{
               MainController.getInstance().likeLiveProduct(data.getActivityId(),data.getProductId()).subscribe(new ARequestObserver<Object>() {
                   @Override
                   protected void handleData(Object result) {
                       ((RxBindingBaseActivity)context).dismissLoading();
                       data.setAwesomeStatus(1);
                       // Liking adds one with no upper check, e.g. 4 becomes 5.
                       data.setLikeNumber(data.getLikeNumber()+1);
                       updateLikeView(context,binding.tvLike);

                   }

                   @Override
                   protected void handleError(String msg, int code) {
                       ((RxBindingBaseActivity)context).dismissLoading();
                       Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                   }
               });
            }
        } else {
            DialogUtils.getInstance().showLoginPrompt(context);
        }
    }

    /**
     * The icon is the selected one only when awesome status is 1. The text shows the formatted
     * count when positive and the fixed "喜欢" otherwise.
     */
    private void updateLikeView(Context context, TextView v){
        Drawable drawable = context.getResources().getDrawable(data.getAwesomeStatus() == 1 ? R.drawable.icon_home_like_select : R.drawable.icon_home_like_normal);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; unbounded, the icon would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        v.setCompoundDrawables(drawable, null, null, null);
        v.setText(data.getLikeNumber() > 0 ? String.format(context.getResources().getString(R.string.lab_txt_string_format),data.getLikeNumber()) : "喜欢");
    }

    /**
     * A null list counts as zero comments. When comments exist, only the first is shown in the
     * row.
     */
    private void bindComments(MainFragmentRvItemProductBinding binding,Context context){
        if(data.getComments() != null){
            if(data.getComments().size() == 0){
                updateCommentVisibility(binding,data.getComments().size());
            }else{
                updateCommentVisibility(binding,data.getComments().size());
                bindFirstComment(binding,context);
            }
        }else{
            updateCommentVisibility(binding,0);
        }
    }

    /**
     * The title, nickname, separator and content views toggle together. They use GONE rather than
     * INVISIBLE, so a row with no comments takes no space for them.
     */
    private void updateCommentVisibility(MainFragmentRvItemProductBinding binding,int commentsNum ){
        binding.commentTitle.setVisibility(commentsNum > 0 ? View.VISIBLE : View.GONE);
        binding.tvCommentNickname.setVisibility(commentsNum > 0 ? View.VISIBLE : View.GONE);
        binding.commentSeparator.setVisibility(commentsNum > 0 ? View.VISIBLE : View.GONE);
        binding.tvCommentContent.setVisibility(commentsNum > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs a non-empty comment list; bindComments calls it only after checking the size is above
     * zero.
     */
    private void bindFirstComment(MainFragmentRvItemProductBinding binding,Context context){
        binding.tvCommentNickname.setText(data.getComments().get(0).getCommentNickName());
        binding.tvCommentContent.setText(data.getComments().get(0).getContent());
        binding.tvCommentContent.setOnClickListener(v -> {
            CommentActivity.openComments(context, data.getActivityId(), data.getProductId());
        });
    }

    /**
     * The loading indicator is shown and dismissed only when context is an RxBindingBaseActivity.
     * The share URL is fetched for the product id, and then the session share opens.
     */
    private void shareProduct(Context context){
        if(context instanceof RxBindingBaseActivity){
            ((RxBindingBaseActivity) context).showLoading();
        }
        MainController.getInstance().fetchProductShare(data.getProductId()).subscribe(new ARequestObserver<ShareEntity>() {

            @Override
            protected void handleData(ShareEntity shareEntity) {
                if(context instanceof RxBindingBaseActivity){
                    ((RxBindingBaseActivity) context).dismissLoading();
                }
                // The title is "[限时特卖]" plus the brand name. The description starts with the
                // current user's nickname, and the brand logo serves as the share image.
                PlatformManager.shareToSession("[限时特卖]"+data.getBrandName(),
                        UserManager.getInstance().getUser().getNickName()+"给你分享超值好货",
                        shareEntity.getShareUrl(),
                        data.getBrandLogo(),new IPlatformShareListener(){
                            // All three share callbacks are empty, so the outcome of the share is
                            // ignored.
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(PlatformException e) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            protected void handleError(String msg, int code) {
                // A failed share-URL request only dismisses the loading indicator and shows no
                // message.
                if(context instanceof RxBindingBaseActivity){
                    ((RxBindingBaseActivity) context).dismissLoading();
                }
            }
        });
    }

    /**
     * Sends the activity id with type "4" through fetchTaskShare. Both result handlers are empty,
     * so the row shows no change either way.
     */
    private void toggleFavorite(String activityId) {
        MainController.getInstance().fetchTaskShare(activityId, "4").subscribe(new ARequestObserver<Object>() {
            @Override
            protected void handleData(Object aVoid) {

            }

            @Override
            protected void handleError(String s, int i) {

            }
        });
    }
}
