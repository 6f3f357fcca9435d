package com.pelmelix.sg.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets Android's own TabHost.TabSpec run, with RealTabHost. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
