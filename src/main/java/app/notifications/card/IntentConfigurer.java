/*
 * A shared singleton function that casts its argument to Intent, changes nothing and returns null.
 */
package app.notifications.card;

import android.content.Intent;


public final class IntentConfigurer implements kotlin.jvm.functions.Function1 {
    public static final IntentConfigurer INSTANCE = new IntentConfigurer();

    @Override
    public final Object invoke(Object object) {
        Intent intent = (Intent) object;
        return null;
    }
}
