/*
 * Row view for one place conversation entry. The constructor picks one of four card layouts from a
 * type code, inflates it into itself and exposes its parts as public fields for
 * PlaceConversationAdapter to fill. The adapter also sets message, which the avatar click reads to
 * open the sender's profile.
 */
package app.conversation.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.MessageStatus;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class ConversationItemView extends RelativeLayout implements View.OnClickListener {

    public CircularImageView avatar;
    public TextView nameText;
    public TextView matchText;
    public TextView topicText;
    public TextView messageText;
    public TextView timestampText;
    public View matchDetailsLayout;
    /**
     * Set by the adapter on each bind and null until then; onClick reads it.
     */
    public MessageStatus message;

    /**
     * Accepts a type of 0, 1, 2 or 3. 0 is an outgoing message. 1 is an incoming message.
     * 2 is a check-in event. 3 is a check-out event. Any other type uses the incoming layout.
     */
    public ConversationItemView(Context context, int type) {
        super(context);

        int layout;

        switch (type) {
            case 0:
                layout = R.layout.cardview_place_conv_item_right;
                break;
            case 1:
                layout = R.layout.cardview_place_conv_item_left;
                break;
            case 2:
                layout = R.layout.cardview_place_conv_checkin;
                break;
            case 3:
                layout = R.layout.cardview_place_conv_checkout;
                break;
            default:
                layout = R.layout.cardview_place_conv_item_left;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, this);

        // The avatar must exist in every layout, because setBorderWidth and the click listener are
        // applied to it right away.
        this.avatar = (CircularImageView) view.findViewById(R.id.imageview_place_conv_user_profile_picture);
        this.avatar.setBorderWidth(4);
        this.avatar.setOnClickListener(this);
        this.nameText = (TextView) view.findViewById(R.id.textview_place_conv_user_name);
        this.matchText = (TextView) view.findViewById(R.id.textview_place_conv_user_match);
        this.topicText = (TextView) view.findViewById(R.id.textview_place_conv_user_match_topic);
        this.messageText = (TextView) view.findViewById(R.id.textview_place_conv_message);
        this.timestampText = (TextView) view.findViewById(R.id.textview_place_conv_timestamp);
        this.matchDetailsLayout = view.findViewById(R.id.linearlayout_place_conv_match_details);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_place_conv_user_profile_picture:
                // Tapping your own avatar does nothing; any other sender's avatar opens their
                // profile with the id as argUserID.
                if (!SessionPrefs.isCurrentUserId(this.message.getUserId())) {
                    Intent intent = new Intent(getContext(), UserProfileActivity.class);
                    intent.putExtra("argUserID", this.message.getUserId());
                    getContext().startActivity(intent);
                }
                break;

        }
    }
}
