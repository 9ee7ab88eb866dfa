/*
 * Fills AddGroupMemberActivity's bound view fields from a source view and clears them again on
 * unbind. Each view is found with Utils.findRequiredView and checked with Utils.castView. Two of
 * the views go only into locals, so they are required to exist but are never stored.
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

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
    private AddGroupMemberActivity target;

  /**
   * Looks up the views in order; the first missing id or wrong view type throws an error that
   * names the field.
   */
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target, View source) {
        this.target = target;
    target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
    target.recyclerViewCommunityMembers = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_community_members, "field 'recyclerViewCommunityMembers'"), R.id.recyclerview_community_members, "field 'recyclerViewCommunityMembers'", RecyclerView.class);
    // Kept in a local only. The activity's containerShadow is not this view; onCreate builds it
    // separately.
    LinearLayout linearLayoutAddedMemberContainerShadow = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout_container_shadow, "field 'linearLayoutAddedMemberContainerShadow'"), R.id.linearLayout_container_shadow, "field 'linearLayoutAddedMemberContainerShadow'", LinearLayout.class);
    LinearLayout linearLayoutSearch = Utils.castView(Utils.findRequiredView(source, R.id.linearlayout_search, "field 'linearLayoutSearch'"), R.id.linearlayout_search, "field 'linearLayoutSearch'", LinearLayout.class);
    target.editTextSearch = Utils.castView(Utils.findRequiredView(source, R.id.edittext_search, "field 'editTextSearch'"), R.id.edittext_search, "field 'editTextSearch'", ClearFocusEditText.class);
    target.loadingPage = Utils.castView(Utils.findRequiredView(source, R.id.loading_page, "field 'loadingPage'"), R.id.loading_page, "field 'loadingPage'", LoadingPage.class);
    target.noChatsView = Utils.castView(Utils.findRequiredView(source, R.id.no_chats_view, "field 'noChatsView'"), R.id.no_chats_view, "field 'noChatsView'", LinearLayout.class);
    target.emptyMessageTitle = Utils.castView(Utils.findRequiredView(source, R.id.empty_msg_title, "field 'emptyMessageTitle'"), R.id.empty_msg_title, "field 'emptyMessageTitle'", TextView.class);
    target.emptyMessageText = Utils.castView(Utils.findRequiredView(source, R.id.empty_msg_text, "field 'emptyMessageText'"), R.id.empty_msg_text, "field 'emptyMessageText'", TextView.class);
  }

    /**
     * Clears the target first and then its fields. A second call finds the target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        AddGroupMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backButton = null;
        target.recyclerViewCommunityMembers = null;
        target.editTextSearch = null;
        target.loadingPage = null;
        target.noChatsView = null;
        target.emptyMessageTitle = null;
        target.emptyMessageText = null;
    }
}
