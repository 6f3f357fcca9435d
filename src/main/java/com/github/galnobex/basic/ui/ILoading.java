/*
 * Declares two no-argument callbacks, showLoading and hideLoading, that implementers provide.
 */
package com.github.galnobex.basic.ui;

public interface ILoading {

    void showLoading();

    void hideLoading();

}
