/*
 * Handles share-button clicks through one lazily created instance. share picks a target by the
 * clicked view id. The WeChat friend and Moments paths first fetch share info from MainController.
 * They then pass PlatformManager a fixed title, a line with the user's nickname, the fetched URL
 * and a resource URI for the launcher icon, and show a toast on success or failure. The contacts
 * path registers the URL through ShareNetController on an IO thread, then opens ShareActivity with
 * the returned id, or with -1 when there is no URL.
 */
package com.prirofen.sis.app_core.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.ShareEntity;
import com.prirofen.sis.app_core.share.ShareActivity;
import com.prirofen.sis.app_core.share.ShareNetController;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformManager;
import com.prirofen.lib.ui.view.ToastCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.locks.ReentrantLock;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public class ShareManager {
    /**
     * Guards the lazy creation of instance in getInstance.
     */
    private static final ReentrantLock lock;

    private static ShareManager instance;

    static {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        lock = new ReentrantLock();
    }

    public ShareManager() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    public static ShareManager getInstance() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            lock.lock();
            // Checked while holding the lock, so concurrent first calls still create just one
            // instance.
            if (instance == null) {
                instance = new ShareManager();
            }
        } finally {
            lock.unlock();
        }
        return instance;
    }

    /**
     * id is a clicked view id; an id that matches none of the three share buttons does nothing.
     */
    void share(Context mContext, String shareUrl, int id) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (id == R.id.id_btn_share_wx_friend) {
            shareToWxFriend(mContext);
            return;
        }
        if (id == R.id.id_btn_share_wx_cycle) {
            shareToWxCircle(mContext);
            return;
        }
        if (id == R.id.id_btn_share_txl) {
            if (TextUtils.isEmpty(shareUrl)) {
                // -1 tells ShareActivity there is no server-side share id.
                ShareActivity.Companion.launch(mContext, -1);
            } else {
                // The request runs on the IO scheduler and results come back on the main thread,
                // so launching the activity happens on the UI thread.
                new ShareNetController()
                        .shareToContacts(shareUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ARequestObserver<Integer>() {
                            @Override
                            protected void handleData(Integer shareId) {
                                ShareActivity.Companion.launch(mContext, shareId);
                            }

                            @Override
                            protected void handleError(String message, int code) {

                            }
                        });
            }
            return;
        }
    }

    public void shareToWxFriend(final Context context) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // No schedulers are set here, so callbacks run on whatever thread fetchShareInfo's
        // Observable delivers on.
        MainController.getInstance()
                .fetchShareInfo()
                .subscribe(new ARequestObserver<ShareEntity>() {

                    @Override
                    protected void handleData(ShareEntity entity) {
                        if (this == null) {
                            GuardHelper.access$0();
                        }
                        Exist.started();
                        Exist.started = Exist.enabled ? 1 : 0;
                        // The description dereferences getUserInfo() without a null check, so a
                        // null user info throws NullPointerException inside this callback.
                        PlatformManager.shareToSession("[优选铺]邀请注册",
                                UserManager.getInstance().getUserInfo().getNickName() + "给你分享超值好货",
                                entity.getShareUrl(),
                                getIconUri(context, R.drawable.ic_launcher),
                                new IPlatformShareListener() {
                                    @Override
                                    public void onSuccess() {
                                        ToastCompat.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onError(PlatformException e) {
                                        ToastCompat.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    protected void handleError(String message, int code) {
                        if (this == null) {
                            GuardHelper.access$0();
                        }
                        Exist.started();
                    }
                });
    }

    final String getIconUri(Context context, @DrawableRes int resId) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(resId) + '/' +
                resources.getResourceTypeName(resId) + '/' +
                resources.getResourceEntryName(resId);
    }

    /**
     * Same flow as shareToWxFriend, but posts to the WeChat Moments timeline through
     * shareToTimeline.
     */
    public void shareToWxCircle(final Context context) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        MainController.getInstance()
                .fetchShareInfo()
                .subscribe(new ARequestObserver<ShareEntity>() {
                    @Override
                    protected void handleData(ShareEntity entity) {
                        if (this == null) {
                            GuardHelper.access$0();
                        }
                        Exist.started();
                        Exist.started = Exist.enabled ? 1 : 0;
                        PlatformManager.shareToTimeline("[优选铺]邀请注册",
                                UserManager.getInstance().getUserInfo().getNickName() + "给你分享超值好货",
                                entity.getShareUrl(),
                                getIconUri(context, R.drawable.ic_launcher),
                                new IPlatformShareListener() {
                                    @Override
                                    public void onSuccess() {
                                        ToastCompat.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onError(PlatformException e) {
                                        ToastCompat.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    protected void handleError(String message, int code) {
                        if (this == null) {
                            GuardHelper.access$0();
                        }
                        Exist.started();
                    }
                });
    }
}
