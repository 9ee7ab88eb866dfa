/*
 * Singleton Kotlin one-argument function whose invoke ignores its argument and always returns
 * null.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function1;

public final class HeaderIntentMapper implements Function1 {

    public static final HeaderIntentMapper INSTANCE = new HeaderIntentMapper();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
