/*
 * Chip action listener that only carries the onboarding activity; ChipClickListener updates that
 * activity's interests collection on each chip tap.
 */
package app.onboarding.listeners;

import com.fenroza.app.custom.widgets.ChipView;
import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;

public class ChipSelectionListener implements ChipView.ChipViewActionListener {

    public final SinglePageOnBoardingActivity activity;

    public ChipSelectionListener(SinglePageOnBoardingActivity activity) {
        this.activity = activity;
    }
}
