/*
 * Shows the grid of interests a user can pick from and handles taps on each card. A tap on a
 * followed card reports the change to the listener and clears its mark. A tap on an unfollowed
 * card writes the interest straight into the next placeholder slot of the activity's
 * SelectedInterestAdapter, updating that adapter's selectedCount, pendingInsert and item list,
 * then calls updateNextButton. When the pick is refused the card shakes instead. Redraws after a
 * tap pass a payload, which bindItem uses to tell a full bind from a mark-only refresh.
 */
package com.fenroza.app.features.login.interestselection;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.interest.AdapterScrollRunnable;
import app.ui.interest.SelectionChangeHandler;
import app.model.Community;
import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.moschool.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SelectInterestFromAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final PreferenceSelectionActivity.InterestSelectionListener listener;
    /**
     * Read by position in getItemCount, bindItem and onClick; it starts as an immutable empty
     * list, so the grid shows nothing until the field is replaced.
     */
    public List<Community> interests;

    public SelectInterestFromAdapter(Context context, PreferenceSelectionActivity.InterestSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.interests = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_interest_list, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        super.onBindViewHolder(vh, position, payloads);
        bindItem(vh, position, payloads);
    }

    /**
     * With an empty payload list the image is loaded and the card is bound; with any payload, such
     * as the true or false sent by onClick's notifyItemChanged calls, bindItem only calls bind for
     * the selection mark, background and name.
     */
    public final void bindItem(ViewHolder vh, int position, List<Object> payloads) {
        Community interest = interests.get(position);
        if (payloads.isEmpty()) {
            AppUtils.loadImageSimple(vh.imgInterest, interest.getImage());
            vh.bind(interest);
        } else {
            vh.bind(interest);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.interest_image)
        public ImageView imgInterest;

        @BindView(R.id.interest_text)
        public TextView tvInterestName;

        @BindView(R.id.img_selected_card)
        public ImageView selectionIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or not
            // yet laid out, so such a tap is ignored.
            int position = getAdapterPosition();
            if (position < 0)
                return;
            Community interest = interests.get(position);

            // check and notify if card is already selected
            if (interest.isFollowing()) {
                // The listener is called before the flag is cleared, so it still sees the interest
                // as followed.
                listener.onInterestChanged(interest, (byte) 101);

                // set selected value
                interest.setFollowing(false);
                notifyItemChanged(position, false);
            } else {
                // Assumes the listener is a SelectionChangeHandler; any other implementation makes
                // this cast throw ClassCastException.
                PreferenceSelectionActivity activity = ((SelectionChangeHandler) listener).activity;
                SelectedInterestAdapter selectedAdapter = activity.selectedInterestAdapter;
                boolean selectionMade = false;
                // put the interest in place of the next placeholder of the selected list
                if (selectedAdapter.selectedCount < selectedAdapter.limit && !selectedAdapter.pendingInsert) {
                    selectedAdapter.selectedCount++;
                    selectedAdapter.pendingInsert = true;
                    int count = selectedAdapter.selectedCount;
                    // Example with maxCount 3 and limit 5: the second pick makes count 2 and just
                    // overwrites the placeholder at index 1, clearing pendingInsert at once. The
                    // third pick makes count 3, fills index 2 and appends a new placeholder,
                    // leaving pendingInsert true, so further picks are refused while it stays set.
                    boolean appendPlaceholder = count >= selectedAdapter.maxCount && count < selectedAdapter.limit;
                    int index = count - 1;
                    // Overwrites the entry at count - 1, relying on the entries before it being
                    // real interests and this one a placeholder.
                    selectedAdapter.getItemList().set(index, interest);
                    selectedAdapter.notifyItemChanged(index);
                    if (appendPlaceholder) {
                        Community placeholder = selectedAdapter.createPlaceholder();
                        selectedAdapter.getItemList().add(placeholder);
                        selectedAdapter.notifyItemInserted(selectedAdapter.selectedCount);
                        new Handler().postDelayed(new AdapterScrollRunnable(selectedAdapter), 500L);
                    } else {
                        selectedAdapter.pendingInsert = false;
                    }
                    selectedAdapter.refreshRanks();
                    Arrays.toString(selectedAdapter.getItemList().toArray());
                    selectionMade = true;
                }
                if (selectionMade) {
                    activity.updateNextButton(activity.selectedInterestAdapter.selectedCount);
                } else if (activity.selectedInterestAdapter.selectedCount >= activity.selectedInterestAdapter.limit) {
                    FenrozaApp.showMessage(activity, R.string.all_interests_full);
                }
                if (selectionMade) {
                    // set selected value
                    interest.setFollowing(true);
                    notifyItemChanged(position, true);
                } else {
                    AnimationSet shake = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.recycler_item_click_animation);
                    shake.setRepeatMode(Animation.REVERSE);
                    itemView.startAnimation(shake);
                }
            }
        }

        public void bind(Community interest) {
            Resources res = itemView.getContext().getResources();
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so selecting a card
            // does not change its size.
            if (interest.isFollowing()) {
                selectionIcon.setVisibility(View.VISIBLE);
                tvInterestName.setBackground(res.getDrawable(R.drawable.bg_selected_people_to_meet));
            } else {
                selectionIcon.setVisibility(View.INVISIBLE);
                tvInterestName.setBackground(res.getDrawable(R.drawable.gradient_interest_unselected));
            }
            tvInterestName.setText(interest.getName());
        }
    }
}
