/*
 * Interface with a single method, so it can be implemented with a lambda.
 */
package com.github.galnobex.basic.delegate;

public interface OnRecyclerItemDestroyListener {
    void onItemDestroy();
}
