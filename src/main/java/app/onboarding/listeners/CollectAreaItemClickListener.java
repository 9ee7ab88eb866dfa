package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.features.onboarding.CollectAreaActivity;

public final class CollectAreaItemClickListener implements AdapterView.OnItemClickListener {

    public final CollectAreaActivity activity;

    public CollectAreaItemClickListener(CollectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final CollectAreaActivity activity = this.activity;

        // This is turned off before setText, so the text set below is not handled as user typing.
        activity.textWatcherEnabled = false;
        // position indexes the adapter's current predictions, and the chosen entry is used as a
        // place object.
        final q_2 selectedAreaPlaceResponse = (q_2) activity.suggestionAdapter.predictions.a.get(position);
        final s_2 selectedPlace = (s_2) selectedAreaPlaceResponse;
        activity.selectedPlace = selectedPlace;
        final String subArea = activity.extractAreaName(selectedPlace);
        activity.pendingArea = subArea;
        activity.areaEditText.setText(subArea);
        activity.areaEditText.clearFocus();
        activity.setSuggestionsVisible(false);
        // hasArea is set before updateNextAction, which runs last so it sees the new selection.
        activity.hasArea = true;

        activity.hideKeyboard();
        activity.updateNextAction();
    }
}
