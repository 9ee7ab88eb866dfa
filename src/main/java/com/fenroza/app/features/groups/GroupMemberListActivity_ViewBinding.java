/*
 * Connects the activity's fields to the views of its layout for ButterKnife. Each view is found by
 * id under the given root and cast to the type the field expects. The description string passed
 * with each lookup names the field in the error ButterKnife raises when a view is missing or has
 * another type.
 */
package com.fenroza.app.features.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class GroupMemberListActivity_ViewBinding implements Unbinder {
    /**
     * All lookups run in this constructor, which ButterKnife.bind(this, decorView) in onCreate
     * calls with the decor view as the root.
     */
    public GroupMemberListActivity_ViewBinding(GroupMemberListActivity groupMemberListActivity, View view) {
        groupMemberListActivity.backButton = Utils.castView(Utils.findRequiredView(view, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
        // This view is looked up as required even though it is kept in a local, so the layout must
        // still contain it for binding to succeed.
        TextView textViewTitle = Utils.castView(Utils.findRequiredView(view, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", TextView.class);
        groupMemberListActivity.addUser = Utils.castView(Utils.findRequiredView(view, R.id.iv_add_user, "field 'addUser'"), R.id.iv_add_user, "field 'addUser'", ImageView.class);
        groupMemberListActivity.recyclerViewGroupMembers = Utils.castView(Utils.findRequiredView(view, R.id.recyclerview_group_members, "field 'recyclerViewGroupMembers'"), R.id.recyclerview_group_members, "field 'recyclerViewGroupMembers'", RecyclerView.class);
        LinearLayout linearLayoutSearch = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_search, "field 'linearLayoutSearch'"), R.id.linearlayout_search, "field 'linearLayoutSearch'", LinearLayout.class);
        groupMemberListActivity.editTextSearch = Utils.castView(Utils.findRequiredView(view, R.id.edittext_search, "field 'editTextSearch'"), R.id.edittext_search, "field 'editTextSearch'", ClearFocusEditText.class);
        groupMemberListActivity.loadingPage = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
        groupMemberListActivity.noChatsView = Utils.castView(Utils.findRequiredView(view, R.id.no_chats_view, "field 'noChatsView'"), R.id.no_chats_view, "field 'noChatsView'", LinearLayout.class);
        groupMemberListActivity.emptyMessageTitle = Utils.castView(Utils.findRequiredView(view, R.id.empty_msg_title, "field 'emptyMessageTitle'"), R.id.empty_msg_title, "field 'emptyMessageTitle'", TextView.class);
        groupMemberListActivity.emptyMessageText = Utils.castView(Utils.findRequiredView(view, R.id.empty_msg_text, "field 'emptyMessageText'"), R.id.empty_msg_text, "field 'emptyMessageText'", TextView.class);
    }

    public void unbind() {
    }
}
