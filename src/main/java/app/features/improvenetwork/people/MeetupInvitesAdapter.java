/*
 * Recycler adapter that shows a list of User objects, each in a UserCardView.
 * getItemViewTypeForPosition returns 0 for every inner item. Any other view type reaching
 * onCreateItemViewHolder casts this adapter to UsersJoiningMeetupActivity.UserAdapter and builds a
 * footer from that activity's state.
 */
package app.features.improvenetwork.people;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.meetups.callbacks.UsersJoiningShareClickListener;
import app.result.view.ResultEndView;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.UsersJoiningMeetupActivity;
import com.fenroza.app.features.people.UserCardView;
import com.fenroza.moschool.R;

import java.util.List;

public class MeetupInvitesAdapter extends HeaderFooterAdapter {

    public List<User> users;
    public Context context;

    public MeetupInvitesAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemViewTypeForPosition(int i) {
        // Every inner item has type 0, so each one binds as a user card.
        return 0;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int i) {
        ((UserCardView) holder.itemView).setUser(users.get(i), false);
    }

    @Override
    public int getInnerItemCount() {
        // The count comes straight from the users list given to the constructor.
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(viewType == 0) {
            view = new UserCardView(context);
        } else {
            // The footer depends on the state of the hosting activity
            UsersJoiningMeetupActivity.UserAdapter adapter = (UsersJoiningMeetupActivity.UserAdapter) this;
            // For an expired meetup, the footer is an end view with the no-more-people message.
            // Otherwise it is an invite card whose click is handled by
            // UsersJoiningShareClickListener.
            if(adapter.activity.meetupExpired) {
                view = new ResultEndView(adapter.context);
                ((ResultEndView)view).setResultEndMessage(R.string.no_more_people);
            } else {
                view = LayoutInflater.from(adapter.context).inflate(R.layout.meetup_invite_card, adapter.activity.recyclerView, false);
                view.setOnClickListener(new UsersJoiningShareClickListener(adapter));
            }
        }


        // Both the card and the footer fill the parent's width and take the height of their
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new RecyclerView.ViewHolder(view) {
        };
    }

}
