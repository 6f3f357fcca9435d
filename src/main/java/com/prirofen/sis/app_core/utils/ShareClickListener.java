/*
 * Shares shareUrl through ShareManager, passing the clicked view's context and id, so each view
 * the listener is attached to sends its own id.
 */
package com.prirofen.sis.app_core.utils;

import android.view.View;

import com.prirofen.lib.ui.tools.OnSingleClickListener;

class ShareClickListener extends OnSingleClickListener {

    String shareUrl;

    @Override
    public void onSingleClick(View view) {
        ShareManager.getInstance().share(view.getContext(), shareUrl, view.getId());
    }
}
