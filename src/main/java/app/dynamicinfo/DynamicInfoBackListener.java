/*
 * Click listener that closes the dynamic info screen by calling the activity's onBackPressed, so
 * the view it is set on acts like the back key.
 */
package app.dynamicinfo;

import android.view.View;

import com.fenroza.app.features.dynamicinfo.DynamicInfoActivity;

public final class DynamicInfoBackListener implements View.OnClickListener {
  public final DynamicInfoActivity activity;

  @Override
  public final void onClick(View view) {
   activity.onBackPressed();
  }

  public DynamicInfoBackListener(DynamicInfoActivity activity) {
    this.activity = activity;
  }
}
