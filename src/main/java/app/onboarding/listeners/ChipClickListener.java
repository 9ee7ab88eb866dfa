/*
 * Toggles one onboarding chip between selected and unselected on each tap. The chip's initialized
 * flag is flipped and serves as the selected state. The chip's id is then added to or removed from
 * the interests collection of the activity held by its ChipSelectionListener, and the background
 * drawable changes to match.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.custom.widgets.ChipView;
import com.fenroza.moschool.R;

public final class ChipClickListener implements View.OnClickListener {

    public final ChipView chipView;

    public ChipClickListener(ChipView chipView) {
        this.chipView = chipView;
    }

    @Override
    public final void onClick(View view) {
        final ChipView chipView = this.chipView;
        // XOR with true flips the flag in place and yields the new value, so the first tap selects
        // and the next one deselects.
        final boolean initialized = chipView.initialized ^= true;

        if (initialized) {
            // The listener is cast to ChipSelectionListener, so a chip wired with any other
            // listener type throws ClassCastException on tap.
            final ChipView.ChipViewActionListener chipViewActionListener = chipView.chipViewActionListener;
            final String peopleToMeetId = String.valueOf(chipView.peopleToMeet.getId());
            ((ChipSelectionListener) chipViewActionListener).activity.interests.add(peopleToMeetId);
            /**
             * Show selected to the user
             */
            chipView.relativeLayout.setBackgroundResource(R.drawable.rounded_corner_30dp_red);
        } else {
            final ChipView.ChipViewActionListener chipViewActionListener = chipView.chipViewActionListener;
            final String peopleToMeetId = String.valueOf(chipView.peopleToMeet.getId());
            ((ChipSelectionListener) chipViewActionListener).activity.interests.remove(peopleToMeetId);
            /**
             * Show unselected to the user
             */
            chipView.relativeLayout.setBackgroundResource(R.drawable.rounded_corner_30dp_white);
        }
    }
}
