/*
 * Setters apply to this Dialog, returning it.
 */
package com.cy.dialog;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for BaseDialog: a Dialog with a chainable set-up. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog contentView(int layoutId) {
        setContentView(layoutId);
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
