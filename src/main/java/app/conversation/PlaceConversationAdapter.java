/*
 * Turns a JSON array of place conversation messages into MessageStatus items and shows them as
 * list rows with four card layouts. parseMessages appends to the shared items list, and every
 * adapter method reads that list by position. getItemViewType picks the layout code that
 * ConversationItemView maps to a card. getView binds text, avatar and time, then starts an
 * overall-match request whose MatchCallback fills that same row view later.
 */
package app.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.conversation.view.ConversationItemView;
import app.conversation.view.MatchCallback;
import app.model.MessageStatus;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

import java.util.ArrayList;
import java.util.Date;

public class PlaceConversationAdapter extends BaseAdapter {

	/**
	 * Backing list read by position in every adapter method; parseMessages only appends to it, so
	 * parsing twice keeps the earlier messages.
	 */
	public ArrayList<MessageStatus> items = new ArrayList<>();
	public Context mContext;

	public PlaceConversationAdapter(Context context) {
        this.mContext = context;
	}

    /**
     * Each element must be an object holding a user object plus text, type and timestamp
     * primitives; a missing field makes the getter chain throw partway through the loop, with
     * earlier elements already added.
     */
    public void parseMessages(JsonArray messages) {
        for (int i = 0; i < messages.size(); i++) {
            JsonObject messageObj = (JsonObject) messages.get(i);
            JsonObject userObj = messageObj.getAsJsonObject("user");
            String text = messageObj.getAsJsonPrimitive("text").getAsString();
            String type = messageObj.getAsJsonPrimitive("type").getAsString();
            String updatedTime = messageObj.getAsJsonPrimitive("timestamp").getAsString();
            String userId = userObj.getAsJsonPrimitive("id").getAsString();
            String firstName = userObj.getAsJsonPrimitive("first_name").getAsString();
            String lastName = userObj.getAsJsonPrimitive("last_name").getAsString();
            String picture = userObj.getAsJsonPrimitive("profile_picture").getAsString();
            MessageStatus status = new MessageStatus();
            status.setUserId(userId);
            status.setName(firstName + " " + lastName);
            status.setUserPic(picture);
            status.setMessage(text);
            status.setTimestampStr(updatedTime);
            status.setType(type);
            items.add(status);
        }
    }

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct codes getItemViewType returns (0 to 3), so the list
		// only recycles a row into a view built with the same layout.
		return 4;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public int getItemViewType(int position) {
        MessageStatus message = items.get(position);
        String type = message.getType();

        // Chat rows split by sender: 0 for the signed-in user's own message, 1 for anyone else's;
        // these are the layout codes ConversationItemView takes.
        if ("CHAT".equals(type)) {
            boolean me = SessionPrefs.isCurrentUserId(message.getUserId());
            return me ? 0 : 1;
        }

        if ("CHECKIN".equals(type)) {
            return 2;
        }

        if ("CHECKOUT".equals(type)) {
            return 3;
        }

        // any other type uses the incoming message layout
        return 1;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConversationItemView view;
        MessageStatus message = (MessageStatus) items.get(position);

		// A recycled view comes from a row of the same view type, so its layout already fits and
		// only the bound data changes.
		if (convertView!=null) {
			view = (ConversationItemView) convertView;
		} else {
            int type = getItemViewType(position);
			view = new ConversationItemView(mContext, type);
		}

        // Stored so the avatar click and MatchCallback read the message now shown rather than the
        // one the view was first built for.
        view.message = message;

        String userId = message.getUserId();
        // Message
        view.messageText.setText(view.message.getMessage());
        // Avatar
        AppUtils.loadImageSimple(view.avatar, view.message.getUserPic());
        // Name and Time
        view.nameText.setText(view.message.getName());
		String timestamp = view.message.getTimestampStr();
        Date date = AppUtils.parseDateTime(timestamp);
        view.timestampText.setText(AppUtils.formatDate(date, false));

        // Own messages show "You" and hide match details with no match request; check-out rows
        // from others keep whatever match-details visibility the view already has.
        if (SessionPrefs.isCurrentUserId(userId)) {
            view.nameText.setText("You");
            view.matchDetailsLayout.setVisibility(View.GONE);
        } else {
            if (!"CHECKOUT".equals(view.message.getType())) {
                view.matchDetailsLayout.setVisibility(View.VISIBLE);
            }
            ServiceManager.fenrozaServices.getOverAllMatch(userId).enqueue(new MatchCallback(view));
        }

        if ("CHECKIN".equals(view.message.getType())) {
            // nothing extra to bind for check-ins
        }

		return view;
	}

}
