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

import n.b.a;

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target, View source) {
    target.backButton = a.a(a.b(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
    target.recyclerViewCommunityMembers = a.a(a.b(source, R.id.recyclerview_community_members, "field 'recyclerViewCommunityMembers'"), R.id.recyclerview_community_members, "field 'recyclerViewCommunityMembers'", RecyclerView.class);
    // This lookup and the next one are kept only in locals, because the activity has no field for
    // either view.
    LinearLayout linearLayoutAddedMemberContainerShadow = a.a(a.b(source, R.id.linearLayout_container_shadow, "field 'linearLayoutAddedMemberContainerShadow'"), R.id.linearLayout_container_shadow, "field 'linearLayoutAddedMemberContainerShadow'", LinearLayout.class);
    LinearLayout linearLayoutSearch = a.a(a.b(source, R.id.linearlayout_search, "field 'linearLayoutSearch'"), R.id.linearlayout_search, "field 'linearLayoutSearch'", LinearLayout.class);
    target.editTextSearch = a.a(a.b(source, R.id.edittext_search, "field 'editTextSearch'"), R.id.edittext_search, "field 'editTextSearch'", ClearFocusEditText.class);
    target.loadingPage = a.a(a.b(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.noChatsView = a.a(a.b(source, R.id.no_chats_view, "field 'noChatsView'"), R.id.no_chats_view, "field 'noChatsView'", LinearLayout.class);
    target.emptyMessageTitle = a.a(a.b(source, R.id.empty_msg_title, "field 'emptyMessageTitle'"), R.id.empty_msg_title, "field 'emptyMessageTitle'", TextView.class);
    target.emptyMessageText = a.a(a.b(source, R.id.empty_msg_text, "field 'emptyMessageText'"), R.id.empty_msg_text, "field 'emptyMessageText'", TextView.class);
  }
}
