/*
 * Lists a product's comments page by page and lets a logged-in user post a new one. initExtras
 * takes liveId and productId from the extras written by openComments. innerRequestData loads pages
 * by productId, and buildCommentItems turns the first result group into CommentViewModels while
 * saving its total count. sendComment posts the text, and on success puts the new comment at the
 * top, raises the count in the title and posts a refresh event that BrandActivity uses to update
 * its product preview.
 */
package com.prirofen.sis.app_core.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CommentDataEntity;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.prirofen.sis.app_core.home.entity.ShareEntity;
import com.prirofen.sis.app_core.home.vm.CommentViewModel;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.databinding.ActivityCommentBinding;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.utils.SoftKeyBroadUtils;
import com.github.galnobex.utils.StringUtils;

import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 评论列表界面
 */
@Route(path = "/app_core/comment")
public class CommentActivity extends RxRecyclerBindingBaseActivity {
    private ActivityCommentBinding binding;
    /**
     * Both ids start empty and are replaced in initExtras. A missing extra makes getStringExtra
     * return null.
     */
    private String liveId = "";
    private String productId = "";
    /**
     * Set from the server on each non-empty page and incremented after each successful post. The
     * title shows its current value.
     */
    private int commentCount;//评论总数
    /**
     * Set by the send click handler just before sendComment runs. sendComment's success handler
     * reads this field, not its content parameter.
     */
    private String commentText = "";//发送的评论内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Listeners are bound here, after setContentView, because they read binding. The title
        // stays empty until the first page loads.
        bindListeners();
        binding.setTitle("");
    }

    @Override
    public void doAfterView() {
        super.doAfterView();

    }

    @Override
    public void injectBinding(final int viewId) {
        binding = (ActivityCommentBinding) this.buildBinding(viewId);
    }

    /**
     * Each page is requested by productId and mapped through buildCommentItems before the observer
     * sees it.
     */
    @Override
    public void innerRequestData(final boolean isRefresh, final int page) {
        //此请求结合了处理RxJava的map方法处理
        MainController.getInstance().fetchComments(page,productId)
                .map((Function<CommentDataEntity, List<IRVItemDelegate>>) commentDataEntity -> buildCommentItems(commentDataEntity))
                .subscribe(new ARequestObserver<List<IRVItemDelegate>>() {
                     @Override
                     public void handleError(String message, int code) {
                         // A failed refresh stops the spinner and adds the comment_empty
                         // placeholder, so the screen is not left blank. A failed load-more hands
                         // the code and message to the footer.
                         if (isRefresh) {
                             getPTRContainer().refreshComplete();
                             //加个空数据的内容
                             adapter.addItemAndNotify(getEmptyItemView());
                         } else {
                             getLMContainer().loadMoreError(code, message);
                         }
                     }

                     //判断是上拉刷新还是下拉加载
                     @Override
                     public void handleData(List<IRVItemDelegate> entity) {
                         // A refresh replaces the items and adds the placeholder if the page was
                         // empty, while a load-more appends. The title is updated either way.
                         // buildCommentItems leaves commentCount alone on an empty result, so an
                         // empty page keeps the previous count.
                         if (isRefresh) {
                             onRefreshNextCall(entity);
                             if(entity.size() == 0){
                                 adapter.addItemAndNotify(getEmptyItemView());
                             }
                         } else {
                             onLoadMoreNextCall(entity);
                         }
                         binding.setTitle("" + commentCount + "");
                     }
                 });
    }

    /**
     * 处理返回的评论数据，取出对象中的集合。
     * @param commentDataEntity 对象
     */
    private List buildCommentItems(CommentDataEntity commentDataEntity) throws Exception{
        // Returns an empty list when the entity, its list or the first group's comments are null,
        // or when the list is empty. Otherwise only getList().get(0) is read. For example, a first
        // group with commentCount 42 and 10 comments yields 10 CommentViewModels and sets
        // commentCount to 42, which handleData shows as the title.
        List<IRVItemDelegate> list = new LinkedList<>();
        if (commentDataEntity==null||commentDataEntity.getList()==null||commentDataEntity.getList().size() <= 0 || commentDataEntity.getList().get(0).getComments()==null){
            return list;
        }
        commentCount = commentDataEntity.getList().get(0).getCommentCount();
        for (int i = 0, size = commentDataEntity.getList().get(0).getComments().size(); i < size; i++) {
            CommentItemEntity data = commentDataEntity.getList().get(0).getComments().get(i);
            list.add(new CommentViewModel(data));
        }
        return list;
    }

    /**
     * 各种按钮的监控
     */
    private void bindListeners() {
        binding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field gives the send button the filled background with white text.
                // An empty one clears the background and greys the text. Clearing the field after
                // a send comes back through here and resets this style.
                if (s.length() > 0) {
                    binding.sendButton.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_4));
                    binding.sendButton.setTextColor(getResources().getColor(R.color.ui_color_white));
                } else {
                    binding.sendButton.setBackground(null);
                    binding.sendButton.setTextColor(getResources().getColor(R.color.ui_color_CCCCCC));
                }
                // The toast fires only when the length is exactly 100.
                if(s.length()==100){
                    ToastCompat.makeText(CommentActivity.this,"", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.sendButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The text is kept in commentText so sendComment's success handler can still read
                // it after the field below is cleared.
                commentText = binding.commentEdit.getText().toString();
                // Empty text shows a toast and sends nothing. Otherwise a user who is not logged
                // in gets the login prompt instead of a send.
                if (StringUtils.isEmpty(commentText)) {
                    ToastCompat.makeText(CommentActivity.this, R.string.lab_txt_comment_send_empty, Toast.LENGTH_SHORT).show();
                } else {
                    if (UserManager.getInstance().isLogin2()) {
                        sendComment(commentText);
                        binding.commentEdit.setText("");
                        //关闭键盘
                        SoftKeyBroadUtils.hideSoftKeyboard(CommentActivity.this, binding.commentEdit);
                    } else {
                        DialogUtils.getInstance().showLoginPrompt(CommentActivity.this);
                    }
                }

            }
        });
    }

    /**
     * 发送评论
     *
     * @param content 评论的内容
     */
    private void sendComment(final String content) {
        // Both handlers dismiss the loading indicator, so either outcome closes it.
        showLoading();
        MainController
                .getInstance()
                .postComment(content,liveId,productId)
                .subscribe(new ARequestObserver<String>() {
                    @Override
                    protected void handleError(String message, int code) {
                        dismissLoading();
                    }

                    @Override
                    protected void handleData(final String entity) {
                        dismissLoading();
                        //评论成功
                        CommentItemEntity commentItemEntity = new CommentItemEntity();
                        // The server's reply string becomes the comment id. Awesome status and
                        // count start at 0, and the nickname and avatar come from the current
                        // user. The text comes from commentText, and the timestamp is the current
                        // time in milliseconds.
                        commentItemEntity.setId(entity);
                        commentItemEntity.setAwesomeStatus(0);
                        commentItemEntity.setAwesomeCount(0);
                        commentItemEntity.setCommentNickName(UserManager.getInstance().getUserInfo().getNickName());
                        commentItemEntity.setCommentAvatar(UserManager.getInstance().getUserInfo().getAvatarUrl());
                        commentItemEntity.setContent(commentText);
                        commentItemEntity.setCommentTimestamp(System.currentTimeMillis());

                        List<IRVItemDelegate> list = new LinkedList<>();
                        list.add(new CommentViewModel(commentItemEntity));
                        // A single item that is not a CommentViewModel is the empty placeholder,
                        // so the list is replaced by the new comment. Otherwise the comment is
                        // inserted at index 0, and for example 3 existing comments become 4 with
                        // the new one first.
                        if (adapter.getItems().size() == 1 && !(adapter.getItems().get(0) instanceof CommentViewModel)) {
                            adapter.setItemsAndNotify(list);
                        } else {
                            adapter.insertItemAndNotify(new CommentViewModel(commentItemEntity), 0);
                        }

                        // BrandActivity matches this productId against its items and copies this
                        // entity into that product's comment preview.
                        EventBus.getDefault().post(new MessageEvent("message_event_refresh_item_comment", productId, commentItemEntity));
                        // The count is raised locally instead of refetched, so a title of 42
                        // becomes 43 with no request.
                        commentCount++;
                        binding.setTitle("" + commentCount + "");
                        // Scrolls to the top, where the new comment was placed.
                        binding.recyclerView.smoothScrollToPosition(0);

                        loadShareData();
                    }
                });
    }

    @Nullable
    @Override
    protected IRVItemDelegate getEmptyItemView() {
        // The holder inflates comment_empty and binds no data. This is the item that sendComment
        // replaces when the first comment arrives.
        return new BaseViewModel<String>("") {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(final Context context, final ViewGroup parent, final int viewType) {
                return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.comment_empty, parent, false));
            }
        };
    }

    @Nullable
    @Override
    public IRecycleLoadMoreViewContainer getLMContainer() {
        // One refresh container serves as both the load-more footer and the pull-to-refresh view.
        return binding.refreshContainer;
    }

    @Nullable
    @Override
    public IPullToRefreshViewContainer getPTRContainer() {
        return binding.refreshContainer;
    }

    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * 跳转到评论页面
     */
    public static void openComments(final Context context, String liveId, final String productId) {
        // The keys liveId and productId must match those read in initExtras, and the path must
        // equal this class's @Route path.
        Bundle extras = new Bundle();
        extras.putString("liveId", liveId);
        extras.putString("productId", productId);
        RouterManager.getInstance().navigate(context, "/app_core/comment", extras);
    }

    @Override
    public void initExtras(final Intent intent) {
        liveId = intent.getStringExtra("liveId");
        // productId keys both the page requests and the refresh event sent to BrandActivity.
        productId = intent.getStringExtra("productId");
    }

    /**
     * 获取分享的数据
     */
    private void loadShareData(){
        // Runs from sendComment after each successful post.
        MainController.getInstance().fetchTaskShare("","5").subscribe(new ARequestObserver<ShareEntity>() {
            @Override
            protected void handleData(ShareEntity entity) {

            }

            @Override
            protected void handleError(String message, int code) {

            }
        });
    }
}
