/*
 * Fills the three public view fields of a UserProfileCardView by finding each child of source by
 * id and casting it to TextView or ImageView. A missing id or a view of the wrong type makes
 * construction fail with an exception naming the field.
 */
package com.fenroza.app.features.search.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class UserProfileCardView_ViewBinding implements Unbinder {

    public UserProfileCardView_ViewBinding(UserProfileCardView target, View source) {
        target.textViewGroupTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_group_title, "field 'textViewGroupTitle'"), R.id.textview_group_title, "field 'textViewGroupTitle'", TextView.class);
        target.imageViewGroupImage = Utils.castView(Utils.findRequiredView(source, R.id.imageview_group_icon, "field 'imageViewGroupImage'"), R.id.imageview_group_icon, "field 'imageViewGroupImage'", ImageView.class);
        target.textViewMetaInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_member_info, "field 'textViewMetaInfo'"), R.id.tv_member_info, "field 'textViewMetaInfo'", TextView.class);
    }

    /**
     * Empty body: unbinding leaves the fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
