/*
 * Subclass of ABindingAdapter that adds no members of its own.
 */
package com.pelmelix.sg.frame.di.sub;

import com.github.galnobex.basic.di.adapter.ABindingAdapter;

class UIDefaultBindingComponent$1 extends ABindingAdapter {
}
