/*
 * A shared function object that casts its argument to an Intent, so other types throw, and always
 * returns null.
 */
package app.chat.ui;

import android.content.Intent;

public final class HeaderBarIntentHandler implements kotlin.jvm.functions.Function1 {
    public static final HeaderBarIntentHandler INSTANCE = new HeaderBarIntentHandler();

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        return null;
    }
}
