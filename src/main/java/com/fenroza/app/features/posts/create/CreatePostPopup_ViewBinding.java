package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class CreatePostPopup_ViewBinding implements Unbinder {
    /**
     * Looks up only meetupText and assigns no field.
     */
    public CreatePostPopup_ViewBinding(CreatePostPopup createPostPopup, View view) {
        a.a(a.b(view, R.id.meetupText, "field 'meetupText'"), R.id.meetupText, "field 'meetupText'", TextView.class);
        throw null;
    }
}
