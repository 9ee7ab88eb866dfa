/*
 * Holds the inflated system message card for a MeetupChatMessage and makes its root layout
 * clickable. The listener keeps a reference to this view and reads message at click time, so the
 * caller can set or replace message after construction.
 */
package meetup.chat.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.MeetupChatMessage;

import com.fenroza.moschool.R;

public class SystemMessageView extends RelativeLayout {
    public MeetupChatMessage message;
    public RelativeLayout rootView;
    public TextView titleView;

    public SystemMessageView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.meetup_system_message_card, this).findViewById(R.id.root_view);
        this.rootView = rootView;

        titleView = (TextView) findViewById(R.id.system_msg_title);
        // The listener is set on the inflated rootView rather than on this outer view.
        rootView.setOnClickListener(new SystemMessageClickListener(this));
    }
}
