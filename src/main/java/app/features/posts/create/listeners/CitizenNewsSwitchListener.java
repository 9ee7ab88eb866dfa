/*
 * Keeps the switch status label on the create citizen news screen in step with the switch. The
 * label shows the yes string resource when checked and the no string resource when unchecked.
 */
package app.features.posts.create.listeners;

import android.widget.CompoundButton;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.moschool.R;

public class CitizenNewsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateCitizenNewsActivity activity;
    public CitizenNewsSwitchListener(CreateCitizenNewsActivity citizenNewsActivity) {
        this.activity = citizenNewsActivity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            activity.tvSwitchStatus.setText(activity.getResources().getString(R.string.yes));
        }
        else {
            activity.tvSwitchStatus.setText(activity.getResources().getString(R.string.no));
        }

    }

}
