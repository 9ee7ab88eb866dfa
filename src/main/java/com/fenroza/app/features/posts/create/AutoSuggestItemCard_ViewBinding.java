/*
 * Looks up the card's text and icon views in source by id and assigns them to its fields.
 * ButterKnife's findRequiredView throws when an id is missing, and castView throws when a view has
 * another type.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class AutoSuggestItemCard_ViewBinding implements Unbinder {
    public AutoSuggestItemCard_ViewBinding(final AutoSuggestItemCard target, final View source) {
        target.autoSuggestTV = Utils.castView(Utils.findRequiredView(source, R.id.textview_autosuggest_text, "field 'autoSuggestTV'"), R.id.textview_autosuggest_text, "field 'autoSuggestTV'", TextView.class);
        target.autoSuggestIconIV = Utils.castView(Utils.findRequiredView(source, R.id.imageview_autosuggest_icon, "field 'autoSuggestIconIV'"), R.id.imageview_autosuggest_icon, "field 'autoSuggestIconIV'", ImageView.class);
    }

    /**
     * Does nothing, so the card keeps its view references after unbinding.
     */
    public void unbind() {
    }
}
