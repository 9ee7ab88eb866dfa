/*
 * Binds AskRecomendationActivity's lytPostVisiblityFilter field from the source view as a
 * LinearLayout; the required-view lookup throws when the id is absent, and unbind does nothing.
 */
package com.fenroza.app.features.meetups;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class AskRecomendationActivity_ViewBinding implements Unbinder {
    public AskRecomendationActivity_ViewBinding(AskRecomendationActivity target, View source) {
        target.lytPostVisiblityFilter = Utils.castView(Utils.findRequiredView(source, R.id.lyt_post_visibility_filter, "field 'lytPostVisiblityFilter'"), R.id.lyt_post_visibility_filter, "field 'lytPostVisiblityFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
