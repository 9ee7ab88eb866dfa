/*
 * Backs a chat list with ChatRoom summaries, drawing each row into a ChatSummaryView. getView
 * reuses a recycled row when one is passed in, resets its badges, name and picture, then fills
 * them from either the meetup data or the chat partner. It then binds the last message and
 * meetup-request state, replaces the message text with a typing notice while someone types, and
 * finally updates the mute icon. selectedPosition marks the one highlighted row.
 */
package app.chat.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.ChatRoom;
import app.util.AppUtils;

import com.fenroza.app.datamodel.MeetupData;
import com.fenroza.moschool.R;

import java.util.ArrayList;

public class ChatSummaryAdapter extends BaseAdapter {
    /**
     * Starts at -1, which no row position equals, so no row is highlighted until a caller sets an
     * index.
     */
    public int selectedPosition = -1;
    /**
     * Public and starts empty, so getCount is 0 until entries are added; positions index straight
     * into it, and getItem or getView throws for a position past its size.
     */
    public ArrayList<ChatRoom> summaries = new ArrayList<>();
    public Context context;
    public ChatSummaryView.SummaryListener listener;

    public ChatSummaryAdapter(Context context, ChatSummaryView.SummaryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return summaries.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ChatRoom summary = summaries.get(position);
        ChatSummaryView summaryView;
        // A recycled row keeps every value from its last bind, so each field set below is set
        // again on every call to keep one room's data from showing in another's row.
        if (view != null) {
            summaryView = (ChatSummaryView) view;
        } else {
            summaryView = new ChatSummaryView(context, listener);
        }
        boolean selected = position == selectedPosition;
        summaryView.summary = summary;
        // The online dot and group badge stay hidden unless a branch below turns
        // them on.
        summaryView.onlineStatus.setVisibility(View.GONE);
        summaryView.groupIdentifier.setVisibility(View.GONE);
        summaryView.position = position;
        summaryView.setItemSelected(selected);
        summaryView.partnerUserId = summary.getPartnerUserId();
        summaryView.roomId = summaryView.summary.getRoomId();
        // Name and picture are blanked before branching because either branch leaves them
        // untouched when its meetup data or chat user is null.
        summaryView.nameText.setText("");
        summaryView.profilePicture.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        // Meetup rows get a border of width 3 whose color marks women-only rooms, while one-to-one
        // rows get width 0, so a recycled row loses any old border.
        if (summaryView.summary.isMeetupSummary()) {
            summaryView.profilePicture.setBorderWidth(3);
            MeetupData meetupData = summaryView.summary.getMeetupData();
            if (meetupData != null) {
                summaryView.nameText.setText(meetupData.getTitle());
                String image = meetupData.getImage();
                AppUtils.loadImage(summaryView.profilePicture, image);
                if (summaryView.summary.isWomenOnly()) {
                    summaryView.profilePicture.setBorderColor(Color.parseColor("#FF8CB2"));
                } else {
                    summaryView.profilePicture.setBorderColor(Color.WHITE);
                }
                // Only user-created meetups show the group badge; its click handler carries the
                // creator's first name, or is set to null when there is no creator so a handler
                // from a recycled row does not stay attached.
                if (meetupData.getMeetupType().equals("USER_CREATED")) {
                    summaryView.groupIdentifier.setVisibility(View.VISIBLE);
                    if (meetupData.getCreatedBy() != null) {
                        ImageView identifierView = summaryView.groupIdentifier;
                        String firstName = meetupData.getCreatedBy().firstName;
                        identifierView.setOnClickListener(new PrivateGroupInfoClickListener(summaryView, firstName));
                    } else {
                        summaryView.groupIdentifier.setOnClickListener(null);
                    }
                }
            }
        } else {
            summaryView.profilePicture.setBorderWidth(0);
            if (summaryView.summary.getChatUser() != null) {
                summaryView.firstName = summaryView.summary.getChatUser().getFirstName();
                summaryView.nameText.setText(summaryView.firstName + " " + summaryView.summary.getChatUser().getLastName());
                String profilePic = summaryView.summary.getChatUser().getProfilePic();
                AppUtils.loadImage(summaryView.profilePicture, profilePic);
            }
        }
        summaryView.bindLastMessage();
        summaryView.updateMeetupRequestState();
        // This runs after bindLastMessage, so the typing notice overwrites the last message; the
        // sender prefix such as a name plus colon appears only for meetup rooms with a nonempty
        // typing name.
        if (summaryView.summary.isTyping()) {
            if (summaryView.summary.isMeetupSummary() && summaryView.summary.getTypingUserName().length() != 0) {
                summaryView.senderName.setText(summaryView.summary.getTypingUserName() + ":");
            }
            summaryView.messageText.setText("typing...");
            summaryView.messageText.setTextColor(Color.parseColor("#b467df"));
            summaryView.messageStatusIcon.setVisibility(View.GONE);
        } else {
            summaryView.bindLastMessage();
            summaryView.updateMeetupRequestState();
        }
        summaryView.updateMuteIcon();
        return summaryView;
    }

    /**
     * Ids are just positions and hasStableIds reports false, so the list cannot match rows across
     * data changes by id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
