/*
 * On binding, checks that the given view holds a TextView with id meetupText, but stores it
 * nowhere. unbind only clears the target and throws if it is called twice.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreatePostPopup_ViewBinding implements Unbinder {
    private CreatePostPopup target;

    public CreatePostPopup_ViewBinding(CreatePostPopup createPostPopup, View view) {
        this.target = createPostPopup;
        // The result is thrown away: this line only makes binding fail if the view is missing or
        // of the wrong type.
        Utils.castView(Utils.findRequiredView(view, R.id.meetupText, "field 'meetupText'"), R.id.meetupText, "field 'meetupText'", TextView.class);
    }

    @Override
    public void unbind() {
        CreatePostPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
