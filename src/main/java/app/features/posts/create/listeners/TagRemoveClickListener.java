/*
 * Removes a tag chip from the admin post's selected tags when the chip is clicked, hides the tag
 * group once no tag is left, and has the activity recompute the post button.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.util.Set;

public final class TagRemoveClickListener implements View.OnClickListener {
    public final CreateAdminPostActivity activity;
    public final LinearLayout tagsContainer;
    public final LinearLayout tagsGroup;
    public final Set selectedTags;

    @Override
    public final void onClick(View view) {
        Set tags = this.selectedTags;
        // The clicked view's tag must equal its entry in the selected set, or the set keeps the
        // tag while the chip disappears.
        tags.remove(view.getTag());
        this.tagsContainer.removeView(view);
        if (tags.isEmpty()) {
            this.tagsGroup.setVisibility(View.GONE);
            this.tagsContainer.removeAllViews();
        }

        this.activity.updatePostButton();
    }

    public TagRemoveClickListener(CreateAdminPostActivity activity, LinearLayout tagsContainer, LinearLayout tagsGroup, Set selectedTags) {
        this.activity = activity;
        this.tagsContainer = tagsContainer;
        this.tagsGroup = tagsGroup;
        this.selectedTags = selectedTags;
    }
}
