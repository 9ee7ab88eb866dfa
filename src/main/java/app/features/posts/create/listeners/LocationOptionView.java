/*
 * Selectable location card used when creating a post. A click toggles the selection, and
 * setSelected switches the background, icons and text color between two looks. While editable is
 * false the state and look are frozen, and setEditable(false) on a selected card shows an
 * unchangeable icon. Place id, name and type are plain fields read by the caller; setLocation also
 * updates the label. Every setSelected call sends an analytics event, including the one from the
 * constructor.
 */
package app.features.posts.create.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.util.UiHelpers;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

public class LocationOptionView extends LinearLayout implements View.OnClickListener {
    /**
     * Starts true, so the constructor's setSelected(false) applies the unselected look.
     */
    public boolean editable;
    public View container;
    public TextView locationText;
    public View layout;
    public String placeId;
    public String placeName;
    public String placeType;
    public ImageView selectedIcon;
    /**
     * Backs the overridden isSelected; setSelected does not call the superclass, so the view's own
     * selected state is left as it is.
     */
    public boolean selected;
    public ImageView unselectedIcon;

    public LocationOptionView(Context context) {
        super(context);
        this.editable = true;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout to it, so container is this view
        // itself and its click listener covers the whole card.
        this.container = layoutInflater.inflate(R.layout.cardview_add_location, this);
        this.layout = container.findViewById(R.id.location_layout);
        this.locationText = (TextView) container.findViewById(R.id.location_text);
        this.selectedIcon = (ImageView) container.findViewById(R.id.location_selected);
        this.unselectedIcon = (ImageView) container.findViewById(R.id.location_unselected);
        // Runs before the click listener is set and already sends one analytics event, while
        // placeType is still unset.
        setSelected(false);
        container.setOnClickListener(this);
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public String getPlaceType() {
        return this.placeType;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void onClick(View v) {
        setSelected(!this.selected);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Only the selected look changes here; making the card editable again does not restore the
        // normal icon until setSelected runs.
        if (!editable && this.selected) {
            this.selectedIcon.setImageResource(R.drawable.selected_location_circle_unchangable);
        }
    }

    /**
     * Unlike setPlaceName, this also shows the name in the label.
     */
    public void setLocation(String placeName) {
        this.placeName = placeName;
        this.locationText.setText(placeName);
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    @Override
    public void setSelected(boolean selected) {
        // A card that is not editable ignores the request and keeps its current state and look.
        if (this.editable) {
            this.selected = selected;
            if (selected) {
                this.layout.setBackgroundResource(R.drawable.invited_people_card_going_bg);
                this.selectedIcon.setVisibility(View.VISIBLE);
                this.selectedIcon.setImageResource(R.drawable.selected_location_circle);
                this.unselectedIcon.setVisibility(View.GONE);
                this.locationText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                this.layout.setBackgroundResource(R.drawable.invited_people_card_bg);
                this.selectedIcon.setVisibility(View.GONE);
                this.unselectedIcon.setVisibility(View.VISIBLE);
                this.locationText.setTextColor(Color.parseColor("#666666"));
            }
        }
        // Logged on every call, with action "SELECT_" plus placeType. The application object must
        // be a FenrozaApp, or this cast fails.
        com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) getContext().getApplicationContext()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        eventBuilder.set("&ec", "CREATE_POST");
        eventBuilder.set("&ea", UiHelpers.createBuilder("SELECT_").append(this.placeType).toString());
        tracker.send(eventBuilder.build());
    }

    public void setVisible(boolean visible) {
        // Only the inner layout is shown or hidden; the outer view's own visibility is left
        // untouched.
        if (visible) {
            this.layout.setVisibility(View.VISIBLE);
        } else {
            this.layout.setVisibility(View.GONE);
        }
    }
}
