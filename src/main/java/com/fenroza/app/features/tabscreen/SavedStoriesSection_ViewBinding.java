/*
 * Looks up the section's RecyclerView and view-all text by their layout ids inside the given view,
 * casts each to its field type and assigns it to the target section. unbind clears the same two
 * fields and drops the target, so it can succeed only once.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SavedStoriesSection_ViewBinding implements Unbinder {
    private SavedStoriesSection target;

    /**
     * findRequiredView throws when an id is missing from the view, and castView throws when the
     * found view has another type. A card layout lacking either view therefore fails here.
     */
    public SavedStoriesSection_ViewBinding(SavedStoriesSection savedStoriesSection, View view) {
        this.target = savedStoriesSection;
        savedStoriesSection.storiesContainer = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.stories_container, "field 'storiesContainer'"), R.id.stories_container, "field 'storiesContainer'", RecyclerView.class);
        savedStoriesSection.viewAllStories = (ThemeTextView) Utils.castView(Utils.findRequiredView(view, R.id.view_all_saved_stories, "field 'viewAllStories'"), R.id.view_all_saved_stories, "field 'viewAllStories'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
        SavedStoriesSection target = this.target;
        // The first unbind nulls the target, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.storiesContainer = null;
        target.viewAllStories = null;
    }
}
