package com.fenroza.app.common.activity;

/**
 * Back presses on the image cropper: they are swallowed, so the crop is left only through its own
 * OK or cancel buttons.
 */
public final class BackPressHandler {

    private BackPressHandler() {
    }

    public static void handle() {
    }
}
