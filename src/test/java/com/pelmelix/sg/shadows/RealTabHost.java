package com.pelmelix.sg.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets Android's own TabHost run (Robolectric's shadow builds no tab buttons, which the tab host reads). */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
}
