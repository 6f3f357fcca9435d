/*
 * Wheel adapter over the consecutive integers from minValue to maxValue, one item per value.
 * getItemText turns an index into minValue plus that index, optionally through a format string,
 * and getItemView puts that text plus any suffix into a reused or newly built view. Both methods
 * check the index against getItemsCount.
 */
package com.prirofen.lib.ui.view.wheel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;
    /**
     * Text appended after each item in getItemView; null until setSuffix is called.
     */
    private String suffix;

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        // Delegates with a null format, so values are printed with Integer.toString.
        this(context, minValue, maxValue, null);
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue,
    		String format) {
        super(context);
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With minValue 1 and format "%02d", index 0 gives "01"; String.format uses the
            // default locale and throws if the format cannot take one int.
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Both ends are inclusive, so 1 to 12 gives 12 items; when maxValue is below minValue the
        // count is zero or negative and every index is out of range.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                // A missing convertView is built from the inherited item layout id, and an
                // existing one is reused as it is.
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                if (text == null) {
                    text = "";
                }
                // With suffix " min" and minValue 1, index 4 shows "5 min".
                textView.setText(String.valueOf(text) + (suffix != null ? suffix : ""));

                // The inherited text styling is applied only when itemResourceId is -1.
                if (itemResourceId == -1) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        // An out-of-range index returns null and leaves convertView untouched.
        return null;
    }

    public void setSuffix(String suffix) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.suffix = suffix;
    }
}
