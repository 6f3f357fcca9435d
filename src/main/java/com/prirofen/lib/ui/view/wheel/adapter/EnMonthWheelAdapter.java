/*
 * Wheel text adapter that reports zero items and returns null text for every index, so it supplies
 * no entries; its only constructor is protected and passes a null context to the superclass.
 */
package com.prirofen.lib.ui.view.wheel.adapter;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * English months wheel adapter
 */
public class EnMonthWheelAdapter extends AbstractWheelTextAdapter {

    protected EnMonthWheelAdapter() {
        super(null);
    }

    @Override
    public int getItemsCount() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return 0;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        return null;
    }
}
