/*
 * Opens the matching profile-info editor for the key given at construction when tapped, using the
 * context of the stored view. Headquarters, workplace, home town, education and current city use
 * each screen's static starter. School and community details build their own intent and start it
 * for a result only from an Activity context.
 */
package app.discover.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.onboarding.CollectAreaActivity;
import com.fenroza.app.features.onboarding.CollectCollegeActivity;
import com.fenroza.app.features.onboarding.CollectCommunityInfoActivity;
import com.fenroza.app.features.onboarding.CollectHeadQuarter;
import com.fenroza.app.features.onboarding.CollectHomeTownActivity;
import com.fenroza.app.features.onboarding.CollectSchoolActivity;
import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

public final class InfoEditClickListener
  implements View.OnClickListener
{
  public final String infoKey;
  public final View view;
  public final String infoValue;

  public InfoEditClickListener(String infoKey, View view, String infoValue)
  {
    this.infoKey = infoKey;
    this.view = view;
    this.infoValue = infoValue;
  }

  @Override
  public final void onClick(View clickedView)
  {
    // The key decides the editor. Any key not listed falls to the default case and the click does
    // nothing.
    switch (infoKey)
    {
    case "INFO_HEAD_QUARTERS":
      // Headquarters editing uses the view type VIEW_EDIT.
      CollectHeadQuarter.start(view.getContext(), "VIEW_EDIT");
      break;
    case "INFO_SCHOOL":
    {
      Context context = view.getContext();
      Intent intent = new Intent(context, CollectSchoolActivity.class);
      // The stored info value is passed to the school editor under ARG_SCHOOL_OBJECT.
      intent.putExtra("ARG_SCHOOL_OBJECT", infoValue);
      // Only an Activity can start for a result. For any other context the intent is filled but
      // never started, so the click has no visible effect.
      if (!(context instanceof Activity))
      {
        intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
        break;
      }
      intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
      ((Activity)context).startActivityForResult(intent, 737);
      break;
    }
    case "INFO_WORKPLACE":
      // These four keys need no Activity check, because each passes the context and false straight
      // to its screen's starter.
      CollectWorkplaceActivity.start(view.getContext(), false);
      break;
    case "INFO_HOME_TOWN":
      CollectHomeTownActivity.launch(view.getContext(), false);
      break;
    case "INFO_EDUCATION":
      CollectCollegeActivity.start(view.getContext(), false);
      break;
    case "INFO_CURRENT_CITY":
      CollectAreaActivity.start(view.getContext(), false);
      break;
    case "INFO_COMMUNITY_DETAILS":
    {
      Context context = view.getContext();
      Intent intent = new Intent(context, CollectCommunityInfoActivity.class);
      // As with school, a non-Activity context only fills the intent, here with VIEW_ONBOARDING,
      // and starts nothing.
      if (!(context instanceof Activity))
      {
        intent.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
        break;
      }
      intent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
      ((Activity)context).startActivityForResult(intent, 222);
      break;
    }
    default:
      break;
    }
  }
}
