/*
 * Holds the inflated system message card for a MessageStatus and exposes its root layout and title
 * view. Unlike SystemMessageView, it attaches no click listener, so tapping the card opens
 * nothing.
 */
package meetup.chat.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.MessageStatus;

import com.fenroza.moschool.R;

public class SystemMessageSimpleView extends RelativeLayout {
    public MessageStatus message;
    public RelativeLayout rootView;
    public TextView titleView;

    public SystemMessageSimpleView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.meetup_system_message_card, this).findViewById(R.id.root_view);
        this.rootView = rootView;
        // findViewById on this view searches the whole inflated tree, not only rootView.
        titleView = (TextView) findViewById(R.id.system_msg_title);
    }
}
