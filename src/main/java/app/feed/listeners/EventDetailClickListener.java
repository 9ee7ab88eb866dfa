/*
 * Opens the program detail screen for the TV program given at construction, using the tapped
 * view's context.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

import app.model.TvProgram;

public final class EventDetailClickListener implements View.OnClickListener {


    public final TvProgram model;

    public EventDetailClickListener(TvProgram model) {
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // The program id is turned into its string form, since launchById takes a String.
        ProgramDetailActivity.launchById(v.getContext(), String.valueOf(model.getId()));
    }
}
