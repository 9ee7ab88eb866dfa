/*
 * A horizontal card that lists a meetup's moderators. It fetches page 1 of them as soon as it is
 * built and shows each one's first name, gender letter with age, and avatar. The response handler
 * replaces the moderators array with the new users. When the page is non-empty and a listener is
 * set, the handler also adds this card as a header of a live meetup members screen. The listener
 * must be a LiveMeetupMembersActivity.ModeratorsListener, because the handler casts it to that
 * type. "See all" is hidden when fewer than 10 moderators come back.
 */
package com.fenroza.app.features.meetups;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.ResponseCallback;
import app.meetups.callbacks.ModeratorClickListener;
import app.meetups.callbacks.ModeratorsCardClickListener;
import app.util.AppUtils;
import app.ui.util.UiHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import androidx.recyclerview.widget.DefaultItemAnimator;

import retrofit2.Response;

public class ModeratorsCard extends LinearLayout {

    public RecyclerView recyclerView;
    public ModeratorsAdapter adapter;
    public TextView seeAll;
    /**
     * Read by the adapter's getItemCount and onBindViewHolder. It is replaced with a new array on
     * each successful response, so the adapter always reads this field rather than a kept copy.
     */
    public JsonArray moderators = new JsonArray();
    /**
     * Holds the click listener from the most recent bind only. Each row's views get their own
     * instance at bind time.
     */
    public View.OnClickListener itemClickListener = null;
    public String meetupId;
    public ModeratorsCardListener listener;

    public ModeratorsCard(Context context, String meetupId) {
        super(context);
        this.meetupId = meetupId;

        LayoutInflater.from(context).inflate(R.layout.moderators_card, this);
        recyclerView = (RecyclerView) findViewById(R.id.top_glynkers_rv);
        TextView title = (TextView) findViewById(R.id.textview_top_glynkers_card);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);

        seeAll = (TextView) findViewById(R.id.see_all);

        // Items run left to right in one scrolling row.
        recyclerView.setLayoutManager(new
                LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ModeratorsAdapter();
        moderators = new JsonArray();
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        // The request starts inside the constructor, before a caller can call
        // setModeratorsCardListener. The listener is read only when the response arrives, so it
        // must be set before then for the header step to run.
        getModeratorsList();
        seeAll.setOnClickListener(new ModeratorsCardClickListener(this));
    }

    public void getModeratorsList() {
        // Only page 1 is ever requested. The body is used only when isStatusPass accepts the
        // response and raw response.
        ServiceManager.fenrozaServices.getMeetupModerators(meetupId, 1).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object responseBody, Response rawResponse) {
                JsonElement response = (JsonElement) responseBody;
                JsonObject reso = response.getAsJsonObject();
                if (ServiceManager.isStatusPass(response, rawResponse)) {
                    JsonArray usersList = reso.getAsJsonArray("users");
                    int page = reso.getAsJsonPrimitive("page").getAsInt();
                    moderators = new JsonArray();
                    adapter.notifyDataSetChanged();

                    // An empty first page clears the list and returns before the "see all" check,
                    // so that link stays visible over an empty row.
                    if (usersList.size() == 0 && page == 1) {
                        if (listener != null) {
                            if (usersList.size() > 0) {
                                ((LiveMeetupMembersActivity.ModeratorsListener) listener).activity.membersAdapter.addHeaderView(((LiveMeetupMembersActivity.ModeratorsListener) listener).activity.moderatorsCard);
                                LiveMeetupMembersActivity.ModeratorsListener listener = (LiveMeetupMembersActivity.ModeratorsListener) ModeratorsCard.this.listener;
                                listener.activity.membersAdapter.notifyDataSetChanged();
                            }
                        }
                        return;
                    } else {
                        if (listener != null) {
                            // The card adds itself to the members adapter only when at least one
                            // moderator came back.
                            if (usersList.size() > 0) {
                                ((LiveMeetupMembersActivity.ModeratorsListener) listener).activity.membersAdapter.addHeaderView(((LiveMeetupMembersActivity.ModeratorsListener) listener).activity.moderatorsCard);
                                LiveMeetupMembersActivity.ModeratorsListener listener = (LiveMeetupMembersActivity.ModeratorsListener) ModeratorsCard.this.listener;
                                listener.activity.membersAdapter.notifyDataSetChanged();
                            }
                        }
                        // For example, 7 users hide the link and 10 keep it. The link is never
                        // made visible again here.
                        if (usersList.size() < 10) {
                            seeAll.setVisibility(View.GONE);
                        }
                    }

                    // Fills the array that was just reset, so the list shows exactly this page.
                    moderators.addAll(usersList);
                    adapter.notifyDataSetChanged();
                    ModeratorsCard.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public class ModeratorsAdapter extends RecyclerView.Adapter {
        public final ModeratorsCard moderatorsCard = ModeratorsCard.this;

        @Override
        public int getItemCount() {
            return moderators.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder builds only ModeratorViewHolder, which keeps this cast valid.
            ModeratorViewHolder vh = (ModeratorViewHolder) holder;
            // Items in moderators are JsonElement values, and getAsJsonObject() gives the object that User is built
            // from.
            JsonElement item = moderators.get(position);
            JsonObject jsonObject = item.getAsJsonObject();

            User user = new User(jsonObject);
            vh.nameText.setText(user.firstName);
            String age = user.age;
            String gender = "";
            // The gender field is compared with equals, so a User bound here needs a non-null
            // gender. "male" gives M, "female" gives F and anything else gives no letter, so an
            // age of 24 shows as "M24", "F24" or "24".
            if (user.gender.equals("male")) {
                gender = "M";
            } else if (user.gender.equals("female")) {
                gender = "F";
            }
            vh.ageText.setText(String.format("%s%s", gender, age));
            AppUtils.loadImageSimple(vh.avatar, user.profilePicture);
            // The same listener goes on the frame, root, avatar, name and age views, so a tap
            // anywhere on the row acts on this user.
            itemClickListener = new ModeratorClickListener(this, user);
            vh.moderatorImage.setOnClickListener(itemClickListener);
            vh.rootView.setOnClickListener(itemClickListener);
            vh.avatar.setOnClickListener(itemClickListener);
            vh.nameText.setOnClickListener(itemClickListener);
            vh.ageText.setOnClickListener(itemClickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            v = UiHelpers.inflateView(parent, R.layout.moderators_item, parent, false);
            return new ModeratorViewHolder(v);
        }

        public class ModeratorViewHolder extends RecyclerView.ViewHolder {
            public CircularImageView avatar;
            public TextView ageText;
            public RelativeLayout rootView;
            public TextView nameText;
            public FrameLayout moderatorImage;

            public ModeratorViewHolder(View itemView) {
                super(itemView);
                avatar = (CircularImageView) itemView.findViewById(R.id.circular_imageview_popular_glynkers_item);
                ageText = (TextView) itemView.findViewById(R.id.age_tv);
                rootView = (RelativeLayout) itemView.findViewById(R.id.root_view);
                nameText = (TextView) itemView.findViewById(R.id.name_tv);
                moderatorImage = (FrameLayout)itemView.findViewById(R.id.moderator_image);
            }
        }
    }

    /**
     * The listener is stored as the plain interface type, but getModeratorsList casts it to
     * LiveMeetupMembersActivity.ModeratorsListener whenever it is non-null.
     */
    public void setModeratorsCardListener(ModeratorsCardListener listener) {
        this.listener = listener;
    }
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    /**
     * Declares no methods. It serves only as the type under which the members screen's listener is
     * stored.
     */
    public interface ModeratorsCardListener {

    }
}
