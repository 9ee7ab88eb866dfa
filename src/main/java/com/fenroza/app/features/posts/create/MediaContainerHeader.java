/*
 * Shows a tappable header for adding media. It inflates its own layout, binds rootLayout, and
 * hands taps to a MediaPickClickListener that gets this header. selectionListener stays null until
 * setMediaSelectionListener is called.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.posts.create.listeners.CreateMarker;
import app.features.posts.create.listeners.MediaPickClickListener;

import com.fenroza.moschool.R;

public class MediaContainerHeader extends LinearLayout {
    public CreateMarker selectionListener;
    @BindView(R.id.root_layout)
    public ConstraintLayout rootLayout;

    public MediaContainerHeader(Context context) {
        super(context);
        // Inflating into this view must come before binding, and binding before the click listener
        // is attached; otherwise rootLayout would still be null.
        LayoutInflater.from(getContext()).inflate(R.layout.media_container_header, this);
        ButterKnife.bind(this, this);
        this.rootLayout.setOnClickListener(new MediaPickClickListener(this));
    }

    public void setMediaSelectionListener(CreateMarker createMarker) {
        this.selectionListener = createMarker;
    }
}
