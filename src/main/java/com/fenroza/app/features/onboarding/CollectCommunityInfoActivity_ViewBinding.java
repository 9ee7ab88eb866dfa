/*
 * Binds the community-info onboarding screen's views into CollectCommunityInfoActivity fields and
 * clears them on unbind. The constructor looks up each id under the root view, checks its class
 * and assigns the field, stopping at the first failure. unbind nulls all eight fields it stored
 * and allows only one call.
 */
package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

/**
 * Declared final, so the binding cannot be subclassed.
 */
public final class CollectCommunityInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings were already released.
     */
    private CollectCommunityInfoActivity target;

    /**
     * view is the root that all ids are searched under. A missing id or a view of the wrong class
     * throws, with the quoted field name in the message.
     */
    public CollectCommunityInfoActivity_ViewBinding(CollectCommunityInfoActivity collectCommunityInfoActivity, View view) {
        this.target = collectCommunityInfoActivity;
        // The Next button uses the same id as on the other onboarding screens.
        collectCommunityInfoActivity.nextAction = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_next_action, "field 'nextAction'"), R.id.linearlayout_next_action, "field 'nextAction'", LinearLayoutCompat.class);
        ConstraintLayout layout = Utils.castView(Utils.findRequiredView(view, R.id.root_layout, "field 'rootView'"), R.id.root_layout, "field 'rootView'", ConstraintLayout.class);
        collectCommunityInfoActivity.editTextCommunityName = Utils.castView(Utils.findRequiredView(view, R.id.edtxt_community_name, "field 'editTextCommunityName'"), R.id.edtxt_community_name, "field 'editTextCommunityName'", EditText.class);
        collectCommunityInfoActivity.editTextCommunityType = Utils.castView(Utils.findRequiredView(view, R.id.edtxt_community_type, "field 'editTextCommunityType'"), R.id.edtxt_community_type, "field 'editTextCommunityType'", EditText.class);
        // dropDown is the image beside the community-type field, bound as a plain ImageView.
        collectCommunityInfoActivity.dropDown = Utils.castView(Utils.findRequiredView(view, R.id.drop_down, "field 'dropDown'"), R.id.drop_down, "field 'dropDown'", ImageView.class);
        // The community-type suggestions come as three views: a container, a loader and a list.
        collectCommunityInfoActivity.communityTypeSuggestionContainer = Utils.castView(Utils.findRequiredView(view, R.id.fl_community_type_suggestion_container, "field 'communityTypeSuggestionContainer'"), R.id.fl_community_type_suggestion_container, "field 'communityTypeSuggestionContainer'", FrameLayout.class);
        collectCommunityInfoActivity.communityTypeLoader = Utils.castView(Utils.findRequiredView(view, R.id.community_type_loader, "field 'communityTypeLoader'"), R.id.community_type_loader, "field 'communityTypeLoader'", FenrozaLoaderView.class);
        collectCommunityInfoActivity.communityTypeSuggestionList = Utils.castView(Utils.findRequiredView(view, R.id.listview_community_type_suggestions, "field 'communityTypeSuggestionList'"), R.id.listview_community_type_suggestions, "field 'communityTypeSuggestionList'", ListView.class);
        // skipButton is a TextView bound by the tv_skip id.
        collectCommunityInfoActivity.skipButton = Utils.castView(Utils.findRequiredView(view, R.id.tv_skip, "field 'skipButton'"), R.id.tv_skip, "field 'skipButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target first lets the fields be reached after the instance field is cleared.
        CollectCommunityInfoActivity target = this.target;
        // A repeated unbind throws here instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each field that the constructor stored in the activity is nulled in this list.
        target.nextAction = null;
        target.editTextCommunityName = null;
        target.editTextCommunityType = null;
        target.dropDown = null;
        target.communityTypeSuggestionContainer = null;
        target.communityTypeLoader = null;
        target.communityTypeSuggestionList = null;
        target.skipButton = null;
    }
}
