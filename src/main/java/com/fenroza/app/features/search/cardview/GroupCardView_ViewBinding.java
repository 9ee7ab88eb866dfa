/*
 * Fills the five public view fields of a GroupCardView from its inflated layout by finding each
 * child of source by id and casting it to the field's type; unbind does nothing.
 */
package com.fenroza.app.features.search.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GroupCardView_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so a missing id or a view of another class makes construction fail
     * with an exception naming the field. The layout must also contain textview_join_button as a
     * ThemeTextView, or binding fails.
     */
    public GroupCardView_ViewBinding(GroupCardView target, View source) {
        target.textViewGroupTitle = Utils.castView(Utils.findRequiredView(source, R.id.textview_group_title, "field 'textViewGroupTitle'"), R.id.textview_group_title, "field 'textViewGroupTitle'", TextView.class);
        target.imageViewGroupImage = Utils.castView(Utils.findRequiredView(source, R.id.imageview_group_icon, "field 'imageViewGroupImage'"), R.id.imageview_group_icon, "field 'imageViewGroupImage'", ImageView.class);
        target.linearLayoutNewBadge = Utils.castView(Utils.findRequiredView(source, R.id.ll_new_badge, "field 'linearLayoutNewBadge'"), R.id.ll_new_badge, "field 'linearLayoutNewBadge'", LinearLayout.class);
        target.textViewGroupInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_group_info, "field 'textViewGroupInfo'"), R.id.tv_group_info, "field 'textViewGroupInfo'", TextView.class);
        target.buttonJoin = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_join_button, "field 'buttonJoin'"), R.id.linearlayout_join_button, "field 'buttonJoin'", LinearLayout.class);
        ThemeTextView textViewJoinButton;
        textViewJoinButton = Utils.castView(Utils.findRequiredView(source, R.id.textview_join_button, "field 'textViewJoinButton'"), R.id.textview_join_button, "field 'textViewJoinButton'", ThemeTextView.class);
    }

    @Override
    public void unbind() {
    }
}
