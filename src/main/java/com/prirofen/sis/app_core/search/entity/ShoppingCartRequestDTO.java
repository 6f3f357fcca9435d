/*
 * Observable request item for a shopping cart whose quantity starts at 1.
 */
package com.prirofen.sis.app_core.search.entity;

import android.databinding.BaseObservable;

public class ShoppingCartRequestDTO extends BaseObservable {
    int quantity = 1;
}
