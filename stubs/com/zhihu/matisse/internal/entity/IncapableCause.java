// Stands for Matisse's IncapableCause (not served): why a filter rejected an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    /**
     * form is never read: obtainResult toasts the message even for DIALOG.
     */
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
