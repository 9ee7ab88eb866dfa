/*
 * Binds a list of User objects to ExpandablePeopleCard rows in a RecyclerView through a base
 * adapter that supports headers and footers. All rows share one view type. onCreateItemViewHolder
 * builds a full-width card, and onBindItem fills it from the user: name, meta line, photo, admin
 * label, tag badges, profile info, interest and skill chips, and the selected tag and badge.
 * Because cards are recycled, optional sections are shown or hidden on every bind and chip
 * containers are emptied, so nothing carries over from the previous user.
 */
package app.discover.listeners;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Community;
import app.ui.topbar.HeaderFooterAdapter;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.peoplediscovery.ExpandablePeopleCard;
import com.fenroza.moschool.R;

import java.util.List;

/**
 * Recycler view adapter for People Discovery list.
 */
public class PeopleDiscoveryAdapter extends HeaderFooterAdapter {

    /**
     * Used to build each new card in onCreateItemViewHolder.
     */
    public Context context;
    /**
     * Held by reference, not copied; changes to this list reach the screen only after a
     * RecyclerView notify call.
     */
    public List<User> items;

    public PeopleDiscoveryAdapter(Context context, List<User> userList) {
        this.context = context;
        this.items = userList;
    }

    /**
     * Holder whose item view is the card itself; the constructor's cast needs
     * onCreateItemViewHolder to supply an ExpandablePeopleCard.
     */
    public class PeopleCardHolder extends RecyclerView.ViewHolder {

        public ExpandablePeopleCard card;

        public PeopleCardHolder(View v) {
            super(v);
            card = (ExpandablePeopleCard) v;
        }
    }

    /**
     * Every row uses type 0, so any holder can be rebound to any user.
     */
    @Override
    public int getItemViewTypeForPosition(int position) {
        return 0;
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ExpandablePeopleCard card = ((PeopleCardHolder) holder).card;
        User userObj = items.get(position);
        card.user = userObj;
        card.userId = userObj.id;
        String userName = userObj.firstName + " " + userObj.lastName;
        card.userName.setText(userName);
        String distance = userObj.getDiscoverMetaData();
        card.textLocation.setText(distance);
        AppUtils.loadImageSimple(card.userProfilePic, userObj.profilePicture);
        //admin display
        card.adminText.setText(SessionPrefs.prefs.getString("admin_nomenclature", card.getResources().getString(R.string.admin)));
        // The celebrity icon shows only for non-admin users tagged CELEBRITY. getUserTag is
        // compared with equals, so it is expected to be non-null.
        card.imageViewUserTag.setVisibility((!userObj.isAdmin) && userObj.getUserTag().equals("CELEBRITY") ? View.VISIBLE : View.GONE);

        // Corporate and startup users get a badge showing their tag text, but only when not
        // admins. For example, a non-admin STARTUP user shows the badge reading STARTUP, while an
        // admin STARTUP user shows none.
        if (userObj.getUserTag().equals("CORPORATE") || userObj.getUserTag().equals("STARTUP")) {
            if (!userObj.isAdmin) {
                card.frameLayoutCorpBadge.setVisibility(View.VISIBLE);
                card.corporateText.setText(userObj.getUserTag());
            } else {
                card.frameLayoutCorpBadge.setVisibility(View.GONE);
            }
        } else {
            card.frameLayoutCorpBadge.setVisibility(View.GONE);
        }


        card.profileInfoView.populateInfo(false, userObj);

        // This check ignores case and reads the userTag field directly, unlike the earlier checks,
        // which use getUserTag with exact case.
        if ("STARTUP".equalsIgnoreCase(userObj.userTag)) {
            card.interestMsg.setText(card.getContext().getString(R.string.industry_sentence_case));
        } else {
            card.interestMsg.setText(card.getContext().getString(R.string.interested_in));
        }

        LayoutInflater inflater = LayoutInflater.from(card.getContext());
        // Removes chips left from the previous user bound to this recycled card before new ones
        // are added.
        card.interestsLayout.removeAllViews();
        List<Community> myList = userObj.peopleToMeetList;
        JsonArray mySkillsList = userObj.getSkills();
        // See more is hidden only when the user has neither skills nor interests. Skills count
        // here even when the show_skills preference hides the skills section below.
        if ((mySkillsList == null || mySkillsList.size() == 0) && (myList == null || myList.size() == 0)) {
            card.seeMoreBtn.setVisibility(View.GONE);
        } else {
            card.seeMoreBtn.setVisibility(View.VISIBLE);
        }

        if (myList != null && !myList.isEmpty()) {
            card.interstCardTextView.setVisibility(View.VISIBLE);
            card.interestsLayout.setVisibility(View.VISIBLE);

            for (Community community : myList) {
                // Inflating with the container as parent but not attached gives each chip the
                // container's layout params; addView then attaches it.
                View v = inflater.inflate(R.layout.interest_chip, card.interestsLayout, false);
                TextView textView = (TextView) v.findViewById(R.id.interest);
                textView.setText(community.getName());
                card.interestsLayout.addView(v);
            }
        } else {
            card.interstCardTextView.setVisibility(View.GONE);
            card.interestsLayout.setVisibility(View.GONE);
        }

//        Skills display

        LayoutInflater inflater1 = LayoutInflater.from(card.getContext());
        card.skillsLayout.removeAllViews();
        JsonArray mySkillsLists = userObj.getSkills();

        // show_skills defaults to true when unset, so skills show unless the preference turns them
        // off.
        if (AppUtils.getPref("show_skills", Boolean.TRUE).booleanValue()) {
            if (mySkillsLists != null && mySkillsLists.size() != 0) {
                card.skillsLayout.setVisibility(View.VISIBLE);
                card.skillsHeader.setVisibility(View.VISIBLE);
                for (int i = 0; i < mySkillsLists.size(); i++) {
                    JsonElement skill = mySkillsLists.get(i);
                    View v = inflater1.inflate(R.layout.interest_chip, card.skillsLayout, false);
                    // Each skill entry must be a JSON object with a string name.
                    String name = skill.getAsJsonObject().getAsJsonPrimitive("name").getAsString();
                    TextView textView = (TextView) v.findViewById(R.id.interest);
                    textView.setText(name);
                    card.skillsLayout.addView(v);
                }
            } else {
                card.skillsLayout.setVisibility(View.GONE);
                card.skillsHeader.setVisibility(View.GONE);
            }
        } else {
            card.skillsLayout.setVisibility(View.GONE);
            card.skillsHeader.setVisibility(View.GONE);
        }
//        end of skills

        if (!TextUtils.isEmpty(userObj.selectedTag.getDisplayName())) {
            card.frameLayoutBadges.setVisibility(View.VISIBLE);
            card.badgeText.setText(userObj.selectedTag.getDisplayName());
            // Tints the badge frame's background with the tag's colour. parseColor needs a colour
            // string it recognises, such as #RRGGBB, and throws on anything else.
            androidx.core.graphics.drawable.DrawableCompat.wrap(card.frameLayoutBadges.getBackground()).setTint(Color.parseColor(userObj.selectedTag.getColor()));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when no tag is
            // selected.
            card.frameLayoutBadges.setVisibility(View.INVISIBLE);
        }

        // A non-empty badge image shows the badge row, tints its background with the badge colour
        // and loads the icon; an empty one hides the row.
        if (!TextUtils.isEmpty(userObj.selectedBadge.getImage())) {
            androidx.core.graphics.drawable.DrawableCompat.wrap(card.badgeBg.getBackground()).setTint(Color.parseColor(userObj.selectedBadge.getColor()));
            card.badgeRl.setVisibility(View.VISIBLE);
            AppUtils.loadImageSimple(card.badgeIcon, userObj.selectedBadge.getImage());
        } else {
            card.badgeRl.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Cards are built in code rather than inflated; MATCH_PARENT width with WRAP_CONTENT
        // height makes each card span the list and size to its content.
        FrameLayout v = new ExpandablePeopleCard(context);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PeopleCardHolder(v);
    }
}
