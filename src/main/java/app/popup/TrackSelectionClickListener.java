/*
 * Applies the choice made in an ExoTrackSelectionView and closes its dialog. It applies the view's
 * parameters, requires its stream listener to be a non-null LivePlayerView, refreshes the view's
 * state and then dismisses the dialog.
 */
package app.popup;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.popup.ExoTrackSelectionView;

import java.util.Objects;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final ExoTrackSelectionView trackView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExoTrackSelectionView exoTrackSelectionView = this.trackView;
        Dialog dialog2 = this.dialog;
        int i = ExoTrackSelectionView.rendererIndex;
        exoTrackSelectionView.applyParameters();
        // A null listener throws a NullPointerException and a listener of another type throws a
        // ClassCastException. Either one stops the method before updateViewStates and dismiss run.
        Objects.requireNonNull((LivePlayerView) exoTrackSelectionView.streamListener);
        exoTrackSelectionView.updateViewStates();
        dialog2.dismiss();
    }

    public TrackSelectionClickListener(ExoTrackSelectionView exoTrackSelectionView, Dialog dialog) {
        this.trackView = exoTrackSelectionView;
        this.dialog = dialog;
    }
}
