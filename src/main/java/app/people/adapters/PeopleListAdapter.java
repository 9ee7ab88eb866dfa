/*
 * Turns a Gson array of mixed list entries into list rows, choosing each row by the entry's type
 * field. Person entries become CheckedInPersonCard views bound to the JSON. Invite and list-end
 * entries become yellow invite cards whose button shares an app invite. Everything else inflates
 * an empty-state layout. getItemViewType and getView compare the same type strings, so the
 * recycler can hand back a matching view.
 */
package app.people.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.common.viewholder.InviteCardView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.conversation.view.CheckedInPersonCard;

public class PeopleListAdapter extends BaseAdapter {

    public Context context;
    public JsonArray items;

    public PeopleListAdapter(Context context, JsonArray items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (JsonObject) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Matches the four values 0 to 3 that getItemViewType can return; the list only recycles views
     * within one type.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing type field leaves itemType empty, which falls through to type 3; for example
        // {"type":"FRIEND_LIST_END"} gives 1, and {} gives 3.
        JsonObject item = (JsonObject) items.get(position);
        String itemType = "";
        if (item.getAsJsonPrimitive("type")!= null)
            itemType= item.getAsJsonPrimitive("type").getAsString();
        if ("PEOPLE".equals(itemType)) {
            return 0;
        } else if ("PEOPLE_INVITE".equals(itemType) || "FRIEND_LIST_END".equals(itemType) || "PEOPLE_LIST_END".equals(itemType)) {
            return 1;
        } else if ("RESULTS_END".equals(itemType)){
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JsonObject item = (JsonObject) items.get(position);
        View v = null;
        String itemType = "";
        if (item.getAsJsonPrimitive("type")!= null)
            itemType= item.getAsJsonPrimitive("type").getAsString();

        // obj_type is checked first: an entry whose obj_type is RESULTS_END gets a fresh
        // search-end view whatever its type, and convertView is never reused for it.
        if(item.has("obj_type")
                && "RESULTS_END".equals(item.getAsJsonPrimitive("obj_type").getAsString())) {

            v = LayoutInflater.from(context).inflate(R.layout.view_search_end, null);
            return v;

        }

        if (itemType != null) {
            if ("FRIEND_LIST_END".equals(itemType) || "PEOPLE_LIST_END".equals(itemType)) {
                return createInviteCard(convertView, true);
            } else if ("PEOPLE_INVITE".equals(itemType)) {
                return createInviteCard(convertView, false);
            } else if("PEOPLE".equals(itemType)) {
                CheckedInPersonCard cardView = null;
                // Reuse here assumes convertView came from another person row, so the cast expects
                // a CheckedInPersonCard; bind then overwrites whatever the recycled card last
                // showed.
                if (convertView != null) {
                    cardView = (CheckedInPersonCard) convertView;
                } else {
                    cardView = new CheckedInPersonCard(context);
                }
                cardView.bind(item);
                return cardView;
            }
        }

        // Unknown or missing types, and a RESULTS_END type without the matching obj_type, all
        // reach here and inflate a new empty-state view each time.
        v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_all_empty, null);
        return v;
    }

    /**
     * Resets every text, the colour scheme and the click listener on each call, so a reused invite
     * card keeps nothing from its last row.
     */
    public final InviteCardView createInviteCard(View convertView, boolean isFooter) {
        InviteCardView inviteCardView;
        if (convertView != null) {
            inviteCardView = (InviteCardView) convertView;
        } else {
            inviteCardView = new InviteCardView(context);
        }
        inviteCardView.setHeaderText(R.string.header_people_invite_no_colg);
        inviteCardView.setDescriptionText(R.string.desc_people_invite_no_clg);
        inviteCardView.setActionText(R.string.button_people_invite_no_colg);
        inviteCardView.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares through the adapter's context from construction, not through the clicked
                // view's context.
                ServiceManager.shareFenrozaInvite(context);
            }
        });
        inviteCardView.setColorScheme(InviteCardView.ColorScheme.YELLOW);

        // Only FRIEND_LIST_END and PEOPLE_LIST_END show the footer view; PEOPLE_INVITE hides it,
        // which also clears it on a recycled footer card.
        if (isFooter) {
            inviteCardView.footerHackView.setVisibility(View.VISIBLE);
        } else {
            inviteCardView.footerHackView.setVisibility(View.GONE);
        }

        return inviteCardView;
    }
}
