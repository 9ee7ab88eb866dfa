/*
 * Click listener built from a moderators card; onClick performs no action and the card is not
 * kept.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.ModeratorsCard;

public class ModeratorsCardClickListener implements View.OnClickListener {

    public ModeratorsCardClickListener(ModeratorsCard moderatorsCard) {
    }

    @Override
    public void onClick(View v) {

    }
}
