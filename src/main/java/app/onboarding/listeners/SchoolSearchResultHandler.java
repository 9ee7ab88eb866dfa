/*
 * A single shared result callback, reached through INSTANCE; it casts the result to an Intent and
 * returns null.
 */
package app.onboarding.listeners;

import android.content.Intent;

public final class SchoolSearchResultHandler implements kotlin.jvm.functions.Function1<Object, Object> {
  public static final SchoolSearchResultHandler INSTANCE = new SchoolSearchResultHandler();

  @Override
  public final Object invoke(Object result) {
    Intent intent = (Intent) result;
    return null;
  }
}
