/*
 * Shows the title highlight image on the complaints screen while the view it is attached to has
 * focus, and hides it otherwise.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.moschool.R;

public final class TitleFocusListener implements View.OnFocusChangeListener {
    public final CreateComplaintsActivity activity;

    public TitleFocusListener(CreateComplaintsActivity createComplaintsActivity) {
        this.activity = createComplaintsActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The image is looked up on each focus change instead of being cached.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.imageview_title_highlight);
        if (hasFocus) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
