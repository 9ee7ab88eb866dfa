/*
 * Holds the ordered, draggable list of chosen interests, padded with placeholder Community objects
 * whose ids are negative. The list starts as maxCount placeholders. SelectInterestFromAdapter
 * fills them by writing into the list and raising selectedCount, and a trailing placeholder is
 * appended once maxCount is reached, until limit. Tapping an item calls removeInterest, which tops
 * the list up with a placeholder and reports the removed interest to the listener. View types 505
 * and 506 choose the empty or filled layout by the sign of the id.
 */
package com.fenroza.app.features.login.interestselection;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.Community;
import app.util.AppUtils;

import com.fenroza.moschool.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectedInterestAdapter extends DragItemAdapter {

    public static final int defaultIndex = 0;
    public final Context context;
    public final LayoutInflater inflater;

    public final PreferenceSelectionActivity.InterestSelectionListener listener;

    public final int maxCount;
    public final int limit;
    /**
     * Set while an appended trailing placeholder is pending; SelectInterestFromAdapter refuses new
     * picks while it is true.
     */
    public boolean pendingInsert = false;

    /**
     * Counts the real interests at the front of mItemList; SelectInterestFromAdapter's onClick,
     * removeInterest and setItemList change it along with the list.
     */
    public int selectedCount = 0;
    /**
     * Each placeholder takes the next value, -2, -3 and so on, so placeholder ids are negative and
     * distinct and getUniqueItemId stays unique among them.
     */
    public int nextPlaceholderId = -2;

    public SelectedInterestAdapter(Context context, PreferenceSelectionActivity.InterestSelectionListener listener, int maxCount, int limit) {
        super();
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.limit = limit;
        mItemList = new ArrayList<>();
        for (int i = 0; i < maxCount; i++) {
            Community interest = createPlaceholder();
            mItemList.add(interest);
        }
    }

    public final Community createPlaceholder() {
        Community community = new Community();
        community.setId(nextPlaceholderId--);
        return community;
    }

    public final void removeInterest(Community interest) {
        int indexOfDeletedElement = mItemList.indexOf(interest);
        // it is possible that interest removed is placeholder
        if (interest.getId() < 0)
            return;
        // An interest missing from the list makes indexOf return -1, and remove then throws.
        mItemList.remove(indexOfDeletedElement);
        notifyItemRemoved(indexOfDeletedElement);
        selectedCount--;
        // ensure a placeholder stays at the end
        int lastIndex = mItemList.size() - 1;
        // Example with maxCount 3: removing A from [A, B, C] leaves count 2, and because the last
        // item C is real a placeholder is appended. Removing A from [A, B, P] leaves count 1, so
        // the branch below appends one to give [B, P, P].
        if (selectedCount >= (maxCount - 1)) {
            // add a placeholder if the last item is a real interest
            if (((Community) mItemList.get(lastIndex)).getId() >= 0) {
                Community placeholder = createPlaceholder();
                mItemList.add(placeholder);
                notifyItemInserted(mItemList.size() - 1);
            }
        }
        if (selectedCount < (maxCount - 1)) {
            // ensure placeholder is added
            Community placeholder = createPlaceholder();
            mItemList.add(placeholder);
            notifyItemInserted(mItemList.size() - 1);
        }

        // Ranks are recomputed 300 ms later on this thread's looper, not within this call.
        new Handler().postDelayed(this::refreshRanks, 300);

        // notify listener
        interest.setRank(0);
        listener.onInterestChanged(interest, (byte) 102);

        Arrays.toString(mItemList.toArray());
    }

    public final void refreshRanks() {
        for (int i = 0; i < mItemList.size(); i++) {
            Community community = (Community) mItemList.get(i);
            if (community == null)
                continue;
            if (i < maxCount) {
                // Example with maxCount 3: positions 0, 1 and 2 get ranks 3, 2 and 1; entries at
                // maxCount or beyond keep whatever rank they had.
                int rank = maxCount - i;
                rank = rank > 0 ? rank : 0;
                community.setRank(rank);
            }
        }
        // The non-empty payload sends real items through the branch of onBindViewHolder that
        // rewrites the rank text and leaves the image and name alone.
        notifyItemRangeChanged(0, mItemList.size(), Byte.valueOf((byte) 101));
    }

    @Override
    public int getItemViewType(int position) {
        Community community = (Community) mItemList.get(position);
        // placeholders have negative ids
        if (community.getId() < 0)
            return 505;
        return 506;
    }

    @Override
    public long getUniqueItemId(int position) {
        Community community = (Community) mItemList.get(position);
        return community.getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        SelectedInterestAdapter.ViewHolder holder1 = (SelectedInterestAdapter.ViewHolder) holder;
        super.onBindViewHolder(holder1, position, payloads);

        // The rank text shows position + 1, whatever rank refreshRanks stored; the image and name
        // are set only for real interests bound with no payload.
        if (getItemViewType(position) == 506) {
            Community community = (Community) mItemList.get(position);
            if (payloads.isEmpty()) {
                // Clearing the drawable first stops a recycled holder from showing the previous
                // interest's image while the new one loads.
                holder1.imgSelectedImage.setImageDrawable(null);
                AppUtils.loadImageSimple(holder1.imgSelectedImage, community.getImage());
                holder1.txtInterestName.setText(community.getName());
                holder1.txtInterestRank.setText(Integer.toString(position + 1));
            } else {
                holder1.txtInterestRank.setText(Integer.toString(position + 1));
            }
        } else {
            holder1.txtInterestRank.setText(Integer.toString(position + 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == 505) {
            final View view = inflater.inflate(R.layout.selected_interest_item_empty, parent, false);
            holder = new ViewHolder(view, R.id.selected_item_root, true);
        } else {
            final View view = inflater.inflate(R.layout.selected_interest_item, parent, false);
            holder = new ViewHolder(view, R.id.selected_item_root, true);
        }
        return holder;
    }

    @Override
    public void setItemList(List list) {
        super.setItemList(list);
        selectedCount = list.size();
        if (selectedCount < maxCount) {
            for (int i = selectedCount; i < maxCount; i++) {
                Community interest = createPlaceholder();
                mItemList.add(interest);
            }
            notifyItemRangeChanged(selectedCount - 1, selectedCount - maxCount);
            return;
        }
        if (selectedCount < limit) {
            Community interest = createPlaceholder();
            mItemList.add(interest);
            notifyItemInserted(selectedCount + 1);
            return;
        }
    }

    public class ViewHolder extends DragItemAdapter.ViewHolder {

        public static final int defaultRank = 0;

        @BindView(R.id.interest_image)
        public ImageView imgSelectedImage;

        @Nullable
        @BindView(R.id.txt_interest_name)
        public TextView txtInterestName;

        @BindView(R.id.txt_interest_rank)
        public TextView txtInterestRank;

        ViewHolder(final View itemView, int handlerId, boolean dragOnLongPress) {
            super(itemView, handlerId, dragOnLongPress);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onItemClicked(View view) {
            super.onItemClicked(view);
            int pos = getAdapterPosition();
            // defaultIndex is 0, so NO_POSITION is skipped; tapping a placeholder reaches
            // removeInterest, which returns without change for a negative id.
            if (pos >= defaultIndex) {
                Community community = (Community) mItemList.get(pos);
                removeInterest(community);
            }
        }
    }
}
