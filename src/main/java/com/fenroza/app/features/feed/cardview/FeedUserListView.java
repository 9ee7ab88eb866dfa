/*
 * Shows a horizontal list of suggested people, read from the JsonArray suggestionList.
 * PeopleAdapter lays the list out as a fixed-width blank header at position 0, one FeedPeopleCard
 * per suggestion, and an invite card at the last position, so the item count is the suggestion
 * count plus two. Binding fills each card from its JSON object and fetches match percentages over
 * the network when the object lacks them. suggestionList has to be assigned before the adapter is
 * asked for its count.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.listeners.FeedPeopleCallback;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.SuggestionToMeet;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.peoplediscovery.FeedPeopleCard;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class FeedUserListView extends LinearLayout {

    public TextView headerLabel;
    public RecyclerView peopleList;
    /**
     * The screen width in pixels, read once in the constructor; card widths are derived from it.
     */
    public float screenWidth;
    /**
     * Must be non-null whenever getItemCount runs. Each element is read as a JsonObject for one
     * person card.
     */
    public JsonArray suggestionList;
    public PeopleAdapter adapter;

    public FeedUserListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.feed_user_list_view, this);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        peopleList = (RecyclerView) findViewById(R.id.people_list);
        // A horizontal, non-reversed layout, so the header sits at the starting edge.
        peopleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new PeopleAdapter();
        peopleList.setAdapter(adapter);

        headerLabel = (TextView) findViewById(R.id.header_label);
        // Passing the current typeface keeps its family and only adds the bold style.
        headerLabel.setTypeface(headerLabel.getTypeface(), Typeface.BOLD);
    }

    public class PeopleViewHolder extends RecyclerView.ViewHolder {
        public FeedPeopleCard card;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            // The cast holds only for items created as view type 2, which are always
            // FeedPeopleCard instances.
            card = (FeedPeopleCard) itemView;
        }
    }

    public class EndCardViewHolder extends RecyclerView.ViewHolder {
        public EndCardViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext here resolves to the context of the enclosing FeedUserListView,
                    // because neither the holder nor the listener defines it.
                    ServiceManager.shareFenrozaInvite(getContext());
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the blank spacer view; nothing is bound to it.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class PeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Position 0 is type 0 (header), the last position is type 1 (end card) and all others are
         * type 2 (person). With 3 suggestions the count is 5: positions 1 to 3 are people and
         * position 4 is the end card. With no suggestions the count is 2, and only the header and
         * the end card show.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position == getItemCount() - 1) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = new View(parent.getContext());
                // A plain View whose width comes from feed_user_list_header_width acts as leading
                // space before the first card.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.feed_user_list_header_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);

                return new HeaderViewHolder(view);

            } else if (viewType == 1) {
                // Inflating with a null root drops the root parameters from the layout file, so
                // the width and height are set explicitly just after.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_people_list_end_card, null);
                // The end card and each person card take 60% of the screen width. For example,
                // 1080 px gives 648 px, so two cards together are wider than the screen.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.6f), ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);

                return new EndCardViewHolder(view);

            } else {

                FeedPeopleCard card = new FeedPeopleCard(parent.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (screenWidth * 0.6f), ViewGroup.LayoutParams.MATCH_PARENT);
                card.setLayoutParams(layoutParams);

                return new PeopleViewHolder(card);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Only the people cards between the header and the end card are bound
            if (position <= 0 || position >= getItemCount() - 1) {
                return;
            }

            FeedPeopleCard card = ((PeopleViewHolder) holder).card;
            // position - 1 maps adapter positions to list indices: position 1 reads element 0, and
            // the last person position reads the final element.
            JsonObject value = (JsonObject) suggestionList.get(position-1);
            card.preferences = value;
            User user = new User(value);
            card.userId = user.id;

            card.proportionLayout.requestLayout();

            TextView userName = card.userName;
            StringBuilder name = new StringBuilder().append(user.firstName).append(" ");
            String lastName = user.lastName;

            UiHelpers.appendAndShow(name, lastName, userName);
            AppUtils.loadImageSimple(card.profilePicture, value.getAsJsonPrimitive("profile_picture_large").getAsString());

            String mGender = user.gender;

            // Any gender value other than exactly "male" or "female", null included, gives an
            // empty string.
            if ("male".equals(mGender)) {
                mGender = "M";
            } else if ("female".equals(mGender)) {
                mGender = "F";
            } else {
                mGender = "";
            }

            String userDetailsText = UiHelpers.createBuilderPair(mGender, " ").append(user.age).append(", ").append(user.location).toString();

            card.userDetail.setText(userDetailsText);

            // The network lookup runs when either calculated_percentage_match or
            // percentage_match_topic is absent or JSON null. Only when both are present does the
            // card refresh from the data it already holds. FeedPeopleCallback receives both the
            // card and this JSON object.
            if (!(value.has("calculated_percentage_match")) || value.get("calculated_percentage_match") instanceof JsonNull || !(value.has("percentage_match_topic"))
                    || value.get("percentage_match_topic") instanceof JsonNull) {
                String userId = card.userId;
                ServiceManager.fenrozaServices.getOverAllMatch(userId).enqueue(new FeedPeopleCallback(card, value));
            } else  {
                card.refreshMatchPercentage();
            }

            int distance = 0;

            // distance must be present in the JSON: getAsJsonPrimitive returns null for a missing
            // key, and getAsInt would then throw. A value of 0 or less hides the text and its icon
            // with INVISIBLE, which keeps their space in the layout.
            if ((distance = value.getAsJsonPrimitive("distance").getAsInt()) > 0) {

                TextView distanceTextView = card.distance;
                StringBuilder distanceStr = new StringBuilder().append(distance).append(" ");
                String system = SessionPrefs.preferences.getString("KEY_MEASUREMENT_SYSTEM", "IMPERIAL");
                // Only a stored value other than IMPERIAL selects Km; a missing preference counts
                // as IMPERIAL. For example, a distance of 12 under another setting starts the text
                // as "12 ", with Km added after it.
                String units = system.equals("IMPERIAL") ? "Mi" : "Km";
                UiHelpers.appendAndShow(distanceStr, units, distanceTextView);


                card.distance.setVisibility(View.VISIBLE);
                card.findViewById(R.id.distance_icon).setVisibility(View.VISIBLE);
            } else {
                card.findViewById(R.id.distance_icon).setVisibility(View.INVISIBLE);
                card.distance.setVisibility(View.INVISIBLE);
            }

            // people_to_meet must be present, because size is called on the result without a null
            // check.
            JsonArray peopleToMeet = value.getAsJsonArray(("people_to_meet"));

            int peopleToMeetCount = 0;

            if ((peopleToMeetCount = peopleToMeet.size()) > 0) {

                StringBuilder builder = new StringBuilder("");
                int i = 0;
                for (; i < peopleToMeetCount; i++) {

                    SuggestionToMeet meetToSuggestion = new SuggestionToMeet((JsonObject) peopleToMeet.get(i));
                    // Each name is charged its length plus 2 for a separator, the first name
                    // included. For example, with 40 characters already built, a 14-character name
                    // gives 40 + 14 + 2 = 56. That reaches the limit, so the loop stops and leaves
                    // the name out.
                    int length = builder.length() + meetToSuggestion.name.length() + 2;
                    if (length >= 56) {
                        break;
                    }
                    if (i == 0) {
                        builder.append(meetToSuggestion.name);
                    } else {
                        builder.append(UiHelpers.createBuilder(", ").append(meetToSuggestion.name).toString());
                    }
                }
                // i falls short of the count only after a break, so "...more" marks names that
                // were left out. If the first name alone reaches the limit, the text is just
                // "...more".
                if (peopleToMeetCount > i) {
                    builder.append("...more");

                }

                card.commonOptionText.setText(builder);
            } else {
                card.commonOptionText.setText("");
            }
            // The online indicator is hidden for every bound person, whatever the JSON holds.
            card.onlineStatusIndicator.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // The header and the end card add two positions to the suggestions. This throws
            // NullPointerException while suggestionList is unset.
            return suggestionList.size() + 1+1;
        }

    }
}
