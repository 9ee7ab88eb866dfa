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

/**
 * Opens the edit screen matching one profile info key. Unknown keys do nothing. infoValue is read
 * only for INFO_SCHOOL.
 */
public final class InfoEditClickListener
  implements View.OnClickListener
{
  public final String infoKey;
  public final View view;
  public final String infoValue;

  public InfoEditClickListener(String paramString1, View paramView, String paramString2)
  {
    this.infoKey = paramString1;
    this.view = paramView;
    this.infoValue = paramString2;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str1 = this.infoKey;
    View localView = this.view;
    String str2 = this.infoValue;
    // infoKey must be non-null, since a switch on a null String throws NullPointerException.
    switch (str1)
    {
    case "INFO_HEAD_QUARTERS":
      CollectHeadQuarter.start(localView.getContext(), "VIEW_EDIT");
      break;
    case "INFO_SCHOOL":
    {
      Context localContext = localView.getContext();
      Intent localIntent = new Intent(localContext, CollectSchoolActivity.class);
      // The school value is passed on as given, under ARG_SCHOOL_OBJECT.
      localIntent.putExtra("ARG_SCHOOL_OBJECT", str2);
      // Nothing is launched unless the context is an Activity. The result comes back with request
      // code 737.
      if (!(localContext instanceof Activity))
      {
        localIntent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
        break;
      }
      localIntent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
      ((Activity)localContext).startActivityForResult(localIntent, 737);
      break;
    }
    case "INFO_WORKPLACE":
      CollectWorkplaceActivity.start(localView.getContext(), false);
      break;
    case "INFO_HOME_TOWN":
      CollectHomeTownActivity.launch(localView.getContext(), false);
      break;
    case "INFO_EDUCATION":
      CollectCollegeActivity.start(localView.getContext(), false);
      break;
    case "INFO_CURRENT_CITY":
      CollectAreaActivity.start(localView.getContext(), false);
      break;
    case "INFO_COMMUNITY_DETAILS":
    {
      Context localContext = localView.getContext();
      Intent localIntent = new Intent(localContext, CollectCommunityInfoActivity.class);
      // Nothing is launched unless the context is an Activity. The result comes back with request
      // code 222.
      if (!(localContext instanceof Activity))
      {
        localIntent.putExtra("ARG_VIEW_TYPE", "VIEW_ONBOARDING");
        break;
      }
      localIntent.putExtra("ARG_VIEW_TYPE", "VIEW_EDIT");
      ((Activity)localContext).startActivityForResult(localIntent, 222);
      break;
    }
    default:
      break;
    }
  }
}
