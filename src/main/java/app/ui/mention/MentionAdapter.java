/*
 * Backs the mention popup's list. Each row is the platform's one-line text layout showing a user's
 * name, and a row the list hands back is reused instead of inflated again.
 */
package app.ui.mention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenroza.app.datamodel.User;

import java.util.List;

/**
 * The users suggested in a MentionEditText's popup while a mention is typed.
 */
public class MentionAdapter extends BaseAdapter {
    public final Context context;
    public List<User> users;

    public MentionAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the popup shows no rows. getItem has no such guard of its
        // own.
        return users == null ? 0 : users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with a user when users is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
