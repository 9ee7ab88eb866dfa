/*
 * Fills CardProfileInterest's four view fields from a root view and clears them on unbind. Each id
 * is looked up as a required view and cast to the field's type before it is assigned. unbind works
 * once and throws if called again.
 */
package com.fenroza.app.features.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.moschool.R;

public class CardProfileInterest_ViewBinding implements Unbinder {
    private CardProfileInterest target;

    public CardProfileInterest_ViewBinding(CardProfileInterest target, View source) {
        this.target = target;
        target.interestsLayout = Utils.castView(Utils.findRequiredView(source, R.id.intersted_info, "field 'interestsLayout'"), R.id.intersted_info, "field 'interestsLayout'", HorizontalFlowLayout.class);
        target.editInterest = Utils.castView(Utils.findRequiredView(source, R.id.edit_my_interests, "field 'editInterest'"), R.id.edit_my_interests, "field 'editInterest'", TextView.class);
        // The passion question view must exist with TextView type, but it is not stored on the
        // card.
        TextView textViewPassionQuestion = Utils.castView(Utils.findRequiredView(source, R.id.textView_PassionQuestion, "field 'textViewPassionQuestion'"), R.id.textView_PassionQuestion, "field 'textViewPassionQuestion'", TextView.class);
        target.editTextPassion = Utils.castView(Utils.findRequiredView(source, R.id.editText_Passion, "field 'editTextPassion'"), R.id.editText_Passion, "field 'editTextPassion'", EditText.class);
        target.tvSectionTitle = Utils.castView(Utils.findRequiredView(source, R.id.section_title, "field 'tvSectionTitle'"), R.id.section_title, "field 'tvSectionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CardProfileInterest target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.interestsLayout = null;
        target.editInterest = null;
        target.editTextPassion = null;
        target.tvSectionTitle = null;
    }
}
