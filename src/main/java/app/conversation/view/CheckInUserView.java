/*
 * Card for one checked-in person that inflates its layout into itself and exposes the avatar and
 * match text so CheckInPeopleView can fill them after construction.
 */
package app.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.moschool.R;

public class CheckInUserView extends LinearLayout {

    public CircularImageView avatar;
    public TextView matchText;

    public CheckInUserView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cardview_checkin_user_layout, this);

        this.avatar = (CircularImageView) view.findViewById(R.id.imageview_checkin_user_avatar);
        this.matchText = (TextView) view.findViewById(R.id.textview_checkin_user_match);
    }

}
