/*
 * Holds the footer's bindable state: a loading flag and a message text, each change announced
 * through its binding id so bound views refresh. showLoading, showLoadMoreHint and showError each
 * replace the message, and only setLoading and showLoading touch the flag.
 */
package com.github.galnobex.basic.fix_container.impl;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.github.galnobex.basic.BR;

public class RecyclerFooterDTO extends BaseObservable {

	private String message;
	private boolean loading = false;

	@Bindable
	public String getMessage() {
		return message;
	}

	/**
	 * Notifies BR.loading so that bound views, and any code that reads getLoading during binding,
	 * see the new flag.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyPropertyChanged(BR.loading);
	}
    @Bindable
	public boolean getLoading(){
		return loading;
	}

	public void showLoading() {
		// Clears the flag before showing the loading message, so the footer that reads this flag
		// is shown at full height.
		setLoading(false);
		this.message = "正在加载中~";
		notifyPropertyChanged(BR.message);
	}

	public void showLoadMoreHint(boolean isForce, boolean hasMore) {
		// Forced finishes and empty results both show the end-of-data text; only isForce false
		// with hasMore true, for example, shows the pull-up hint.
		this.message = isForce || !hasMore ? "没有更多数据啦" : "上滑加载更多";
		notifyPropertyChanged(BR.message);
	}

	public void showError(int errorCode, String errorMessage) {
		// The message is fixed here; errorCode and errorMessage do not change it.
		this.message = "加载失败,点击重试";
		notifyPropertyChanged(BR.message);
	}
}
