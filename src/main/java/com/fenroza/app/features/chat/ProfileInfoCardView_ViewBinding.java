/*
 * Binds the six annotated view fields of a ProfileInfoCardView by looking each one up by id in the
 * given view. Each lookup uses ButterKnife's required-view helper followed by a typed cast. The
 * field name string is carried along so a failure can name the field it concerns.
 */
package com.fenroza.app.features.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class ProfileInfoCardView_ViewBinding implements Unbinder {
    /**
     * findRequiredView fails when the id is absent from the inflated layout. castView fails when
     * the found view is not of the listed class, so changing a layout id or a view type must be
     * matched here.
     */
    public ProfileInfoCardView_ViewBinding(ProfileInfoCardView profileInfoCardView, View view) {
        profileInfoCardView.frameLayoutGroupIcon = Utils.castView(Utils.findRequiredView(view, R.id.framelayout_group_icon, "field 'frameLayoutGroupIcon'"), R.id.framelayout_group_icon, "field 'frameLayoutGroupIcon'", FrameLayout.class);
        profileInfoCardView.imageViewGroupIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageview_group_icon, "field 'imageViewGroupIcon'"), R.id.imageview_group_icon, "field 'imageViewGroupIcon'", ImageView.class);
        profileInfoCardView.textViewGroupTitle = Utils.castView(Utils.findRequiredView(view, R.id.textview_group_title, "field 'textViewGroupTitle'"), R.id.textview_group_title, "field 'textViewGroupTitle'", TextView.class);
        profileInfoCardView.textViewGroupDescription = Utils.castView(Utils.findRequiredView(view, R.id.textview_group_description, "field 'textViewGroupDescription'"), R.id.textview_group_description, "field 'textViewGroupDescription'", TextView.class);
        profileInfoCardView.buttonJoin = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_join_button, "field 'buttonJoin'"), R.id.linearlayout_join_button, "field 'buttonJoin'", LinearLayout.class);
        profileInfoCardView.textViewJoinButton = Utils.castView(Utils.findRequiredView(view, R.id.textview_join_button, "field 'textViewJoinButton'"), R.id.textview_join_button, "field 'textViewJoinButton'", ThemeTextView.class);
    }

    /**
     * Leaves every bound field in place, so the card keeps its view references after unbind.
     */
    public void unbind() {
        // Views stay bound to the target.
    }

}
