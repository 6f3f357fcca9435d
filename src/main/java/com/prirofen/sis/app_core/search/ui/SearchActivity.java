/*
 * Runs a product search screen: past keywords are kept as a JSON string list under the
 * "search_history" key through SPUtils and shown as tappable chips in a flow group, and results
 * come page by page from SearchController. A search from the button or a chip sets the keyword
 * field and calls requestData(true); innerRequestData then fetches that page, maps it to
 * ProductViewModel rows and passes them to the refresh or load-more callbacks. The history panel
 * and the refresh container take turns on screen depending on whether results arrived or the field
 * was emptied. The activity registers with EventBus in onCreate and unregisters in onDestroy, and
 * uses comment events to patch matching rows in place.
 */
package com.prirofen.sis.app_core.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.search.controller.SearchController;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductResultEntity;
import com.prirofen.sis.app_core.home.entity.ProductCommentEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.databinding.ActivitySearchBinding;
import com.prirofen.sis.databinding.DialogSearchClearBinding;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.utils.DisplayUtils;
import com.github.galnobex.utils.SPUtils;
import com.github.galnobex.utils.SoftKeyBroadUtils;
import com.github.galnobex.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app_core/search")
public class SearchActivity extends RxRecyclerBindingBaseActivity {
    private Gson gson;
    /**
     * Upper bound on stored keywords; saveHistory drops the oldest entry once the list holds this
     * many.
     */
    private int maxHistorySize = 8;
    private ActivitySearchBinding binding;
    /**
     * Term sent for every page; it changes only when a search starts, so load-more pages keep
     * using the last searched term even if the edit text has since changed.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Paired with the unregister in onDestroy; without it onEventMainThread never receives
        // comment refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initExtras(Intent intent) {
    }

    @Override
    public void injectBinding(int layoutId) {
        binding = (ActivitySearchBinding) buildBinding(layoutId);
    }

    @Override
    public void doAfterView() {
        super.doAfterView();
        // getSearchHistory always goes through gson, so no history call may run before doAfterView
        // creates it.
        gson = new Gson();
        List<String> history = getSearchHistory();

        // false lets the panel appear on launch when stored history exists.
        showHistory(history, false);

        setListeners();
    }

    /**
     * Rebuilds the chips from the list, and a null or empty list hides the panel; with isSearching
     * true the panel's visibility is left as it is, so a search refreshes the chips without
     * bringing the panel back over results.
     */
    private void showHistory(List<String> history, boolean isSearching) {
        if (history == null || history.size() <= 0) {
            hideHistoryPanel();
        } else {
            // Clearing first keeps repeated calls from stacking duplicate chips.
            binding.historyFlowGroup.removeAllViews();
            if (!isSearching) {
                showHistoryPanel();
            }
            for (int i = 0; i < history.size(); i++) {
                addHistoryView(history.get(i));
            }
        }
    }

    /**
     * Parses the stored JSON into keywords, newest first as saveHistory writes them; callers such
     * as showHistory treat a null result as no history.
     */
    public List<String> getSearchHistory() {
        String json = SPUtils.getInstance().getStringOrDefault("search_history", "");
        List<String> history = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
        return history;
    }

    private void setListeners() {
        binding.searchButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                search(v);
            }
        });
        binding.deleteImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showClearDialog();
            }
        });
        binding.backImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        binding.clearImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.searchEdit.setText("");
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the clear icon's layout space, so the field does not shift as
                // text appears and disappears.
                if (s.length() > 0) {
                    binding.clearImage.setVisibility(View.VISIBLE);
                } else {
                    binding.clearImage.setVisibility(View.INVISIBLE);
                    // Only an emptied field brings the history back and hides the results.
                    updateHistoryVisibility();
                }
            }
        });
    }

    /**
     * Hides the result list, then shows the history panel only when the stored string is
     * non-empty; after the clear dialog stores "" the panel stays hidden.
     */
    private void updateHistoryVisibility() {
        //When empty, if you have history, display historical records, and hide list
        if (binding.refreshContainer.getVisibility() == View.VISIBLE) {
            binding.refreshContainer.setVisibility(View.GONE);
        }
        String json = SPUtils.getInstance().getStringOrDefault("search_history", "");
        if (!json.isEmpty()) {
            showHistoryPanel();
        }
    }

    /**
     * Saves the entered keyword to the history and starts a fresh search.
     *
     * @param v
     */
    private void search(View v) {
        // Order matters here: the keyword is saved before getSearchHistory so the new chip is
        // included, and keyword is set before requestData because innerRequestData reads the field
        // rather than the edit text.
        if (!StringUtils.isEmpty(binding.searchEdit.getText().toString())) {
            showLoading();
            saveHistory(binding.searchEdit.getText().toString());
            showHistory(getSearchHistory(), true);

            keyword = binding.searchEdit.getText().toString();
            requestData(true);
        } else {
            // An empty field only shows the hint toast and sends no request; the keyboard below is
            // hidden in both cases.
            ToastCompat.makeText(this, getResources().getString(R.string.lab_txt_search_hint), Toast.LENGTH_SHORT).show();
        }
        // Hide the on-screen keyboard
        SoftKeyBroadUtils.hideSoftKeyboard(this, v);
    }

    /**
     * Each chip is inflated without a parent, so its wrap-content params with 8dp right and bottom
     * margins are set here to space chips inside the flow group.
     */
    private void addHistoryView(String text) {
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TextView v = (TextView) inflater.inflate(R.layout.search_histroy_txt_item, null);
        v.setText(text);
        p.setMargins(0, 0, DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 8));
        v.setLayoutParams(p);
        binding.historyFlowGroup.addView(v);
        setHistoryClickListener(v, text);
    }

    /**
     * Keeps the list most recent first, free of duplicates and at most maxHistorySize long.
     * Example: stored [a,b,c,d,e,f,g,h] plus "x" removes index 7 ("h") and gives
     * [x,a,b,c,d,e,f,g]; saving "c" instead moves it to the front and keeps the size at 8. With
     * nothing stored, the list holds only the new keyword.
     */
    public void saveHistory(String data) {
        String json = SPUtils.getInstance().getStringOrDefault("search_history", "");
        List<String> history = new ArrayList<>();
        if (!StringUtils.isEmpty(json)) {
            history = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
            // remove(Object) here takes out the existing equal entry before it is reinserted at
            // index 0.
            if (history.contains(data)) {
                history.remove(data);
                history.add(0, data);
            } else if (history.size() < maxHistorySize) {
                history.add(0, data);
            } else {
                // The int overload removes by index, dropping the last entry to make room.
                history.remove(maxHistorySize - 1);
                history.add(0, data);
            }
        } else {
            history.add(data);
        }
        SPUtils.getInstance().putString2("search_history", gson.toJson(history));
    }

    /**
     * Searches with the chip's text without calling saveHistory, so chip order is unchanged.
     * setText runs after requestData, and the non-empty text it sets only shows the clear icon in
     * afterTextChanged.
     */
    private void setHistoryClickListener(final TextView v, String text) {
        v.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showLoading();
                keyword = text;
                requestData(true);
                binding.searchEdit.setText(keyword);
                SoftKeyBroadUtils.hideSoftKeyboard(SearchActivity.this, v);
            }
        });
    }

    @Nullable
    @Override
    public IRecycleLoadMoreViewContainer getLMContainer() {
        // The same refreshContainer fills both the load-more role and the pull-to-refresh role
        // below.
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
        return binding.resultRecyclerView;
    }

    @Nullable
    @Override
    protected IRVItemDelegate getEmptyItemView() {
        // Placeholder row built on an empty-string model that inflates R.layout.search_empty into
        // the parent without attaching it.
        return new BaseViewModel<String>("") {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.search_empty, parent, false));
            }
        };
    }

    @Override
    public void innerRequestData(final boolean isRefresh, int page) {

        SearchController.getInstance()
                .searchProducts(keyword, page)
                .map(new Function<HomeProductDataEntity, List<IRVItemDelegate>>() {
                    @Override
                    public List<IRVItemDelegate> apply(HomeProductDataEntity entity) throws Exception {
                        return convertToViewModels(entity);
                    }
                })
                .subscribe(new ARequestObserver<List<IRVItemDelegate>>() {
                    @Override
                    public void handleError(String message, int code) {
                        dismissLoading();
                        ToastCompat.makeText(SearchActivity.this, message, Toast.LENGTH_SHORT).show();
                        if (isRefresh) {
                            getPTRContainer().refreshComplete();
                        } else {
                            getLMContainer().loadMoreFinish(true, true);
                        }
                    }

                    @Override
                    public void handleData(List<IRVItemDelegate> list) {
                        dismissLoading();
                        // Non-empty results swap history for the list. An empty first page returns
                        // to history with a no-data toast, and an empty later page leaves
                        // visibility as it is.
                        if (list.size() > 0) {
                            hideHistoryPanel();
                            binding.refreshContainer.setVisibility(View.VISIBLE);
                        } else if (isRefresh) {
                            showHistoryPanel();
                            binding.refreshContainer.setVisibility(View.GONE);
                            ToastCompat.makeText(SearchActivity.this, getResources().getString(R.string.lab_txt_no_data), Toast.LENGTH_SHORT).show();
                        }
                        // The list is forwarded even when empty, to the refresh callback for a
                        // first page and to the load-more callback otherwise.
                        if (isRefresh) {
                            onRefreshNextCall(list);
                        } else {
                            onLoadMoreNextCall(list);
                        }

                    }

                });
    }


    /**
     * Keeps only results whose content type is 1, wrapping each product in a ProductViewModel with
     * its publisher and display mode 1, in response order. Example: types [1,2,1] yield two rows,
     * the first and third. The raw List return lets it pass as List<IRVItemDelegate> in map.
     */
    private static List convertToViewModels(HomeProductDataEntity response) throws Exception {
        List maxHotProduct = new LinkedList<>();
        int typeId;

        int listSize = response.getResult().size();
        List<HomeProductResultEntity> list = response.getResult();
        for (int i = 0; i < listSize; i++) {
            if (list.get(i).getContent().getContentType() == 1) {
                ProductViewModel newProduct = new ProductViewModel(list.get(i).getContent().getProduct());
                newProduct.setPublisher(list.get(i).getPublisher());
                typeId = 1;
                newProduct.setDisplayMode(typeId);
                maxHotProduct.add(newProduct);
            }
        }

        return maxHotProduct;
    }


    public static void open(Context context) {
        // Navigates by the same path as the @Route annotation on this class.
        RouterManager.getInstance().navigate(context, "/app_core/search", Bundle.EMPTY);
    }


    /**
     * historyLabel stands for all three views because they are always toggled together, so
     * checking it alone is enough.
     */
    private void showHistoryPanel() {
        if (binding.historyLabel.getVisibility() == View.GONE) {
            binding.historyLabel.setVisibility(View.VISIBLE);
            binding.deleteImage.setVisibility(View.VISIBLE);
            binding.historyFlowGroup.setVisibility(View.VISIBLE);
        }
    }

    private void hideHistoryPanel() {
        if (binding.historyLabel.getVisibility() == View.VISIBLE) {
            binding.historyLabel.setVisibility(View.GONE);
            binding.deleteImage.setVisibility(View.GONE);
            binding.historyFlowGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog that confirms clearing the search history
     */
    public void showClearDialog() {
        // Builds a centered 270dp-wide dialog. Confirming stores "" as the history and hides the
        // panel; the old chips stay in the flow group until the next showHistory rebuilds it.
        final Dialog dialog = new Dialog(this, R.style.ui_pop_dialog);
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_search_clear, null);
        // This local binding shadows the activity's field and refers only to the dialog's views.
        DialogSearchClearBinding binding = DataBindingUtil.bind(content);
        binding.cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
        binding.affirmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // An empty stored string makes updateHistoryVisibility skip the panel and makes
                // saveHistory start a new list.
                SPUtils.getInstance().putString2("search_history", "");
                hideHistoryPanel();

            }
        });
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dp2px(this, 270);
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    @Override
    public boolean isPageRequestDataWhenInit() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so adapter changes are allowed; only the comment-refresh type
     * is handled and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case "message_event_refresh_item_comment":
                refreshItemComment(event);
                break;
            default:
        }
    }

    private void refreshItemComment(MessageEvent event) {
        // Finds the first ProductViewModel whose product id equals event.data, raises its comment
        // count by one, puts a comment copied from event.extra at the front of its comments and
        // stops. event.extra must be a CommentItemEntity or the cast throws.
        int adapterSize = adapter.getItems().size();
        ProductViewModel itemModel;
        for (int i = 0; i < adapterSize; i++) {
            if (adapter.getItems().get(i) instanceof ProductViewModel) {
                itemModel = (ProductViewModel) adapter.getItems().get(i);
                if (itemModel.getData().getProductId().equals(event.data)) {
                    itemModel.getData().setCommentNumber(itemModel.getData().getCommentNumber() + 1);
                    CommentItemEntity item = (CommentItemEntity) event.extra;
                    ProductCommentEntity comment = new ProductCommentEntity();
                    comment.setId(item.getId());
                    comment.setAwesomeStatus(item.getAwesomeStatus());
                    comment.setAwesomeCount(item.getAwesomeCount());
                    comment.setCommentNickName(item.getCommentNickName());
                    comment.setCommentAvatar(item.getCommentAvatar());
                    comment.setContent(item.getContent());
                    ((ProductEntity) itemModel.getData()).getComments().add(0, comment);
                    // Rebinds only the changed row instead of the whole list.
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

}
