package com.fenroza.app.popup;

import android.app.Dialog;
import android.content.Context;

/**
 * Only a protected constructor taking the context exists, so instances come from subclasses or
 * this package.
 */
public class ChangeLogDialog extends Dialog {

    protected ChangeLogDialog(Context context) {
        super(context);
    }
}
