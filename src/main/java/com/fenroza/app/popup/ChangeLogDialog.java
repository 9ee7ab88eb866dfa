package com.fenroza.app.popup;

import android.app.Dialog;

/**
 * Only a protected no-argument constructor exists, so instances come from subclasses or this
 * package.
 */
public class ChangeLogDialog extends Dialog {

    protected ChangeLogDialog() {
        super(null);
    }
}
