package com.prirofen.lib.ui.tools;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry, as Glide's annotation processor generates it: requests made through it are
 * {@link GlideRequests}.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast holds only while Glide is configured so that with() returns GlideRequests.
    return (GlideRequests) Glide.with(context);
  }
}
