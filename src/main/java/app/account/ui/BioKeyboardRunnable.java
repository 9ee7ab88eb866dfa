/*
 * Runnable that asks the hosting activity to show the keyboard for the profile card's bio field;
 * the card's context must be a BaseLocationActivity, or the cast throws.
 */
package app.account.ui;

import app.common.listeners.BaseLocationActivity;
import com.fenroza.app.features.account.ProfileCard;

public final class BioKeyboardRunnable implements Runnable {

    public final ProfileCard profile;

    public BioKeyboardRunnable(ProfileCard profile) {
        this.profile = profile;
    }

    @Override
    public final void run() {
        ((BaseLocationActivity) profile.getContext()).showKeyboard(
                profile.bioEditText);
    }

}
