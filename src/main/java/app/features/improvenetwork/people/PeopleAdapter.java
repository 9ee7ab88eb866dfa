/*
 * Recycler adapter over a JsonArray of user objects. Items whose type field equals RESULT_END get
 * a no-more-people end view. All other items are turned into a User with User.initialize and shown
 * in a UserCardView. The four-argument constructor ignores tab and listener and sets the same two
 * fields as the two-argument one.
 */
package app.features.improvenetwork.people;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.result.view.ResultEndView;
import app.ui.topbar.HeaderFooterAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.people.UserCardView;
import com.fenroza.moschool.R;

@Deprecated
public class PeopleAdapter extends HeaderFooterAdapter {

    public JsonArray items;
    public Context context;

    public PeopleAdapter(Context context, JsonArray items, String tab, PeopleAdapterListener peopleAdapterListener) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int i) {
        // Type 1 end views carry a fixed message, so only type 0 items are bound.
        int type = getItemViewTypeForPosition(i);
        switch (type) {
            case 0:
                bindUserView(holder.itemView, i);
                break;
        }
    }

    @Override
    public int getItemViewTypeForPosition(int i) {
        JsonObject obj = (JsonObject) items.get(i);
        // An item with no type field counts as a user. An item that is not a JsonObject throws
        // ClassCastException on the cast above.
        String type = obj.getAsJsonPrimitive("type") != null ? obj.getAsJsonPrimitive("type").getAsString() : "";
        if("RESULT_END".equals(type)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type other than 0 gets the end view. Both kinds then fill the width and wrap their
        // content.
        if (viewType == 0) view = createUserView();
        else view = createEndView();

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void bindUserView(View view, int i) {
        // User.initialize reads the raw JSON element at the same index used for the view type.
        User user = User.initialize(items.get(i));
        ((UserCardView) view).setUser(user, false);
    }

    public View createEndView() {
        ResultEndView view = new ResultEndView(context);
        view.setResultEndMessage(R.string.no_more_people);
        return view;
    }

    public View createUserView() {
        return new UserCardView(context);
    }

    public PeopleAdapter(Context context, JsonArray items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Declares no methods. It exists only as the type of the constructor parameter.
     */
    public interface PeopleAdapterListener {

    }
}
