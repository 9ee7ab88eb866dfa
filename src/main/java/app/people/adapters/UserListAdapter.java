/*
 * Shows a list of User objects as UserCardView rows within the header and footer handling of its
 * base adapter. Every inner item uses view type 0, and the inner count is the size of the users
 * list. Each holder wraps a new full-width card, and binding calls setUser on it with the user at
 * that position.
 */
package app.people.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.people.UserCardView;

import java.util.ArrayList;

public class UserListAdapter extends HeaderFooterAdapter {

    public Context context;
    public ArrayList<User> users;

    public UserListAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder i, int position) {
        UserCardView userCardView = (UserCardView) i.itemView;
        userCardView.setUser(users.get(position), true);
    }

    @Override
    public int getInnerItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
        UserCardView cardView = new UserCardView(context);
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; binding reaches
        // the card through itemView.
        return new RecyclerView.ViewHolder(cardView) {
        };
    }
}
