/*
 * Recycler adapter that shows search results held in a JsonArray. getItemViewTypeForPosition maps
 * each item's type string to a view type: PROFILE_PROMPTS is 0, GROUPS is 1, USER_PROFILE is 2,
 * and anything else is Integer.MAX_VALUE. onCreateItemViewHolder builds the matching card.
 * onBindItem reads the item again to fill it: a ProfileInfoCardView from the whole item, a
 * GroupCardView from its group object, or a UserProfileCardView from a User parsed by Gson from
 * its user object. Unknown types get an empty layout and are never bound.
 */
package app.features.search.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.topbar.HeaderFooterAdapter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.MeetupData;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.chat.ProfileInfoCardView;
import com.fenroza.app.features.search.cardview.GroupCardView;
import com.fenroza.app.features.search.cardview.UserProfileCardView;
import com.fenroza.moschool.R;

public class SearchResultsAdapter extends HeaderFooterAdapter {

    public JsonArray items;

    public SearchResultsAdapter(Context context, JsonArray array) {
        // The array is kept as given, and the context argument is not stored.
        items = array;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = new GroupCardView(parent.getContext());
                break;
            case 0:
                view = new ProfileInfoCardView(parent.getContext());
                break;
            case 2:
                view = new UserProfileCardView((parent.getContext()));
                break;
            default:
                // Unknown types, Integer.MAX_VALUE, inflate view_all_empty without a parent. Its
                // layout params are replaced further down.
                view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.view_all_empty, null);
                break;
        }

        if (viewType == 0) {
            view = new ProfileInfoCardView(parent.getContext());
        } else if (viewType == 1) {
            view = new GroupCardView(parent.getContext());
        }

        // Every result view fills the width and wraps its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int i) {

        // Each item must be a JsonObject, or this cast throws ClassCastException.
        JsonObject item = (JsonObject) items.get(i);

        // Integer.MAX_VALUE matches no case, so the empty layout is left unbound.
        switch (getItemViewTypeForPosition(i)) {
            case 1:
                ((GroupCardView) holder.itemView).setData(new MeetupData(item.get("group").getAsJsonObject()));
                break;
            case 0:
                ((ProfileInfoCardView) holder.itemView).bindGroupInfo(item);
                break;
            // A new Gson instance is built on every bind to map the user object onto User.
            case 2:
                ((UserProfileCardView) holder.itemView).setData((User) new GsonBuilder().create().fromJson(item.get("user").getAsJsonObject(), User.class));
                break;
        }

    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    // 0: profile prompts, 1: groups, 2: user profile
    @Override
    public int getItemViewTypeForPosition(int i) {
        String type = "";
        // A non-object item, a missing type field or a non-string type all throw. The catch leaves
        // type empty, which falls through to Integer.MAX_VALUE.
        try {
            type = ((JsonObject) items.get(i)).getAsJsonPrimitive("type").getAsString();
        } catch (Exception e) {

        }

        switch (type) {
            case "PROFILE_PROMPTS":
                return 0;
            case "USER_PROFILE":
                return 2;
            case "GROUPS":
                return 1;
        }
        // This value stands apart from 0, 1 and 2, so onCreateItemViewHolder's default branch
        // picks the empty layout.
        return Integer.MAX_VALUE;
    }

    /**
     * Inner holder whose rootView is the same view as itemView.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }


    }

}
