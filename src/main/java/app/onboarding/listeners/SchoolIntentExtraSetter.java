/*
 * Kotlin function object that puts the school activity's current viewType on an Intent as the
 * VIEW_TYPE extra; its argument must be an Intent, and it returns null.
 */
package app.onboarding.listeners;

import android.content.Intent;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class SchoolIntentExtraSetter implements kotlin.jvm.functions.Function1<Object, Object> {
  public final CollectSchoolActivity activity;

  public SchoolIntentExtraSetter(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object intent) {
    CollectSchoolActivity self = activity;
    ((Intent) intent).putExtra("VIEW_TYPE", self.viewType);
    return null;
  }
}
