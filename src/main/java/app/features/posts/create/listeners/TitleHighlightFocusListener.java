/*
 * Shows the title highlight image in the reco form while the watched view has focus and hides it
 * with GONE otherwise. The image is looked up by its id on every focus change instead of being
 * kept in a field.
 */
package app.features.posts.create.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.moschool.R;

public final class TitleHighlightFocusListener implements View.OnFocusChangeListener {
    public final CreatePostRecoActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView highlightView = (ImageView) this.activity.findViewById(R.id.imageview_title_highlight);
        if (hasFocus) {
            highlightView.setVisibility(View.VISIBLE);
        } else {
            highlightView.setVisibility(View.GONE);
        }
    }

    public TitleHighlightFocusListener(CreatePostRecoActivity activity) {
        this.activity = activity;
    }
}
