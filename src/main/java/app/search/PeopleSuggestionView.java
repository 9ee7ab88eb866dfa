/*
 * Row for one suggested person: it inflates its layout into itself, exposes the name and picture
 * views for the adapter to fill, and opens a profile on tap. onClick reads only userId, which the
 * adapter sets on every bind.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class PeopleSuggestionView extends LinearLayout implements View.OnClickListener {

        public TextView nameView;
        public CircularImageView pictureView;
        public String userId;

        public PeopleSuggestionView(Context context) {
            super(context);
            View inflate = LayoutInflater.from(context).inflate(R.layout.cardview_autosuggest_people, this);
            this.nameView = (TextView) inflate.findViewById(R.id.user_name);
            this.pictureView = (CircularImageView) inflate.findViewById(R.id.user_picture);
            // Inflating with this as parent returns this view itself, so taps on the whole row and
            // on the picture both reach onClick.
            inflate.setOnClickListener(this);
            this.pictureView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every id takes the default branch: the signed-in user's own id opens the account
            // tab, any other id opens that user's profile screen.
            switch (v.getId()) {
                default:
                    if (SessionPrefs.isCurrentUserId(this.userId)) {
                        UserAccountTabScreen.openProfileTab(getContext());
                        return;
                    } else {
                        UserProfileActivity.startWithUserId(getContext(), this.userId);
                        return;
                    }
            }
        }
    }
