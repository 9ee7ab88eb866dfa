/*
 * A selectable card showing a line of visibility text next to a dot. setChosen records the flag
 * and swaps the dot between the pink and white drawables, and isChosen reads it back. chosen
 * starts false, but the constructor does not set the dot, so the layout's own drawable shows until
 * setChosen is first called.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class PostVisibilityCardView extends FrameLayout {
    public ImageView selectedDot;
    public TextView locationText;
    public boolean chosen = false;

    /**
     * The lookups find the layout's views just inflated into this frame; a missing id would leave
     * a null that fails at the first getText, setText or setChosen.
     */
    public PostVisibilityCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.cardview_post_visibility, this);
        this.locationText = (TextView) findViewById(R.id.textview_visibility_location);
        this.selectedDot = (ImageView) findViewById(R.id.imageview_selected_dot);
    }

    public String getText() {
        return this.locationText.getText().toString();
    }

    public boolean isChosen() {
        return this.chosen;
    }

    public void setText(String text) {
        this.locationText.setText(text);
    }

    /**
     * The drawable and the flag change together, so the dot always shows the last value passed in.
     */
    public void setChosen(boolean chosen) {
        if (chosen) {
            this.selectedDot.setImageResource(R.drawable.pink_dot);
        } else {
            this.selectedDot.setImageResource(R.drawable.circle_14dp_white);
        }
        this.chosen = chosen;
    }
}
