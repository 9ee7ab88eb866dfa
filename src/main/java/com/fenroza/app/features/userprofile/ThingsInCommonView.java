/*
 * Shows a profile's details section, hidden until setUserObject receives a user with non-empty
 * profile info. It then chooses the section title from the user's tag and whether the profile is
 * the viewer's own, and hands the user to ProfileInfoView to fill in the entries. Only the
 * own-profile case for users without a startup or corporate tag shows the edit link, wired to
 * ThingsInCommonSettingsClickListener.
 */
package com.fenroza.app.features.userprofile;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.skills.ThingsInCommonSettingsClickListener;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.peoplediscovery.ProfileInfoView;
import com.fenroza.moschool.R;

public class ThingsInCommonView extends LinearLayout {

    @BindView(R.id.root_view)
    public View root;
    @BindView(R.id.profile_info_view)
    public ProfileInfoView profileInfoView;
    public User user;
    public TextView sectionTitle, editInterestsView;
    /**
     * Fixed at construction; it decides whether the edit link is offered.
     */
    public final boolean isOwnProfile;

    public ThingsInCommonView(Context context, boolean displayingOwnProfile) {
        super(context);
        this.isOwnProfile = displayingOwnProfile;
        LinearLayout.inflate(getContext(), R.layout.things_in_common_view, this);
        // Binding must follow inflation so root and profileInfoView resolve from the inflated
        // layout; the constructor uses root right after.
        ButterKnife.bind(this, this);

        sectionTitle = findViewById(R.id.section_title);
        editInterestsView = findViewById(R.id.edit_my_interests);
        editInterestsView.setVisibility(GONE);

        root.setVisibility(GONE);
    }

    public void setUserObject(User user) {
        // A null user leaves the view and the stored user unchanged, while a user with empty or
        // null profile info hides the section and is not stored.
        if (user == null) {
            return;
        }

        if (user.getProfileInfo() == null || user.getProfileInfo().size() <= 0) {
            root.setVisibility(GONE);
            return;
        }

        root.setVisibility(VISIBLE);
        this.user = user;

        // The outer test ignores case, but the inner ones compare exactly, so a tag differing only
        // in case, such as an upper-case form of the startup string, sets no title and keeps the
        // previous text.
        if (getContext().getString(R.string.startup).equalsIgnoreCase(this.user.userTag) ||
                getContext().getString(R.string.corporate).equalsIgnoreCase(this.user.userTag)) {
            if (this.user.userTag.equals(getContext().getString(R.string.startup))) {
                sectionTitle.setText(getContext().getString(R.string.other_details));
            } else if (this.user.userTag.equals(getContext().getString(R.string.corporate))) {
                sectionTitle.setText(getContext().getString(R.string.about));
            }
        } else {
            if (isOwnProfile) {
                editInterestsView.setOnClickListener(new ThingsInCommonSettingsClickListener(this));
                editInterestsView.setVisibility(VISIBLE);
                sectionTitle.setText(getContext().getString(R.string.my_details));
            } else {
                editInterestsView.setVisibility(GONE);
                sectionTitle.setText(getContext().getString(R.string.about));
            }
        }

        // The title and edit link are settled before the info rows are filled for the given user.
        profileInfoView.populateInfo(true, user);
    }
}
