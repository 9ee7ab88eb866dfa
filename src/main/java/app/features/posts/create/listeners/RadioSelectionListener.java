/*
 * Records the complaint type that was tapped: it marks the bound radio button selected, reads the
 * type from the tapped view's tag and refreshes the submit button.
 */
package app.features.posts.create.listeners;

import android.util.Pair;
import android.view.View;
import android.widget.RadioButton;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;

public class RadioSelectionListener implements View.OnClickListener
{
    public final CreateComplaintsActivity activity;
    public final RadioButton button;

    public RadioSelectionListener(CreateComplaintsActivity activity, RadioButton button)
    {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        button.setSelected(true);
        // The tag must be a Pair; a null tag stores null as the selected type.
        activity.selectedComplaintType = (Pair<String, String>) v.getTag();
        activity.updateSubmitButton();
    }
}
