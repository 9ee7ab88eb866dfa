/*
 * Adapter for saved items placed between the header and footer that HeaderFooterAdapter manages.
 * Each UserActivity's type string picks a view type, and that type picks both the card created and
 * how it is bound. Saved programs get a TVProgramCard bound to the program model. Saved posts get
 * a SmallerNewsCard bound from the post turned into a Gson tree. Any other type gets an empty
 * layout that is never bound.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import app.model.UserActivity;
import app.ui.topbar.HeaderFooterAdapter;
import com.fenroza.app.features.feed.cardview.SmallerNewsCard;
import com.fenroza.app.features.feed.cardview.TVProgramCard;
import com.fenroza.moschool.R;

import java.util.List;

public class SavedActivityAdapter extends HeaderFooterAdapter {
    public Context context;
    /**
     * Given to each card when the card is created, so it must be set before views are made;
     * reassigning it later does not reach existing cards.
     */
    public SmallerNewsCard.CardActionListener listener;
    public List<UserActivity> items;

    public SavedActivityAdapter(Context ctx, List<UserActivity> activities) {
        context = ctx;
        items = activities;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        UserActivity activity = items.get(position);
        // Types other than 321 and 432 return without binding, leaving the empty layout as
        // inflated.
        if (itemType != 321) {
            if (itemType != 432) {
                return;
            }
            View view = holder.itemView;
            SmallerNewsCard scard = (SmallerNewsCard) view;
            Post item = activity.getPost();
            scard.bind((com.google.gson.JsonObject) scard.gson.toJsonTree(item), position, true);
        } else {
            View view = holder.itemView;
            TVProgramCard tvCard = (TVProgramCard) view;
            tvCard.bind(activity.getTvProgramModel(), position);
        }
    }

    @Override
    public int getItemViewTypeForPosition(int position) {
        // For example, "SAVE_POST" gives 432 and an unknown type gives 0, while a null type string
        // throws in the switch.
        String type = items.get(position).getActivityType();
        switch (type) {
            case "SAVE_PROGRAM":
                return 321;
            case "SAVE_POST":
                return 432;
            default:
                return 0;
        }
    }

    @Override
    public int getInnerItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        View view;
        if (type != 321) {
            if (type != 432) {
                // Inflated with a null parent, so the XML root's layout params are dropped; the
                // params set below replace them for every view type.
                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_all_empty, null);
            } else {
                view = new SmallerNewsCard(context);
                ((SmallerNewsCard) view).setCardActionListener(listener);
            }
        } else {
            view = new TVProgramCard(context);
            ((TVProgramCard) view).setCardActionListener(listener);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SavedActivityViewHolder(view);
    }

    public class SavedActivityViewHolder extends RecyclerView.ViewHolder {
        public SavedActivityViewHolder(View itemView) {
            super(itemView);
        }
    }

}
