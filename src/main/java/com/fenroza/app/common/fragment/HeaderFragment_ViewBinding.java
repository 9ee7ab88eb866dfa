/*
 * Binds HeaderFragment's annotated fields to views in the inflated header layout; ButterKnife.bind
 * finds this class by its name and calls the constructor with the fragment and its root view. Each
 * field is looked up by id and cast to its declared type. unbind does nothing, so the fields stay
 * set after unbinding.
 */
package com.fenroza.app.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class HeaderFragment_ViewBinding implements Unbinder {
    public HeaderFragment_ViewBinding(HeaderFragment headerFragment, View view) {
        // findRequiredView fails with an error naming the field if the id is absent under the
        // view, and castView fails if the found view is not of the given class.
        headerFragment.postButton = Utils.castView(Utils.findRequiredView(view, R.id.header_submit_button, "field 'postButton'"), R.id.header_submit_button, "field 'postButton'", ThemeLinearLayout.class);
        headerFragment.createPostText = Utils.castView(Utils.findRequiredView(view, R.id.header_submit_text, "field 'createPostText'"), R.id.header_submit_text, "field 'createPostText'", TextView.class);
        headerFragment.createPostImage = Utils.castView(Utils.findRequiredView(view, R.id.header_submit_image, "field 'createPostImage'"), R.id.header_submit_image, "field 'createPostImage'", ImageView.class);
        headerFragment.headerTitle = Utils.castView(Utils.findRequiredView(view, R.id.headerTextView, "field 'headerTitle'"), R.id.headerTextView, "field 'headerTitle'", ThemeTextView.class);
        headerFragment.createPostProgress = Utils.castView(Utils.findRequiredView(view, R.id.done_progress_bar, "field 'createPostProgress'"), R.id.done_progress_bar, "field 'createPostProgress'", ProgressBar.class);
        headerFragment.backButton = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_logo, "field 'backButton'"), R.id.fenroza_logo, "field 'backButton'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
