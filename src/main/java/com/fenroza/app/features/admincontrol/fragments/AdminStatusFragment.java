/*
 * Shows admin usage statistics for a chosen duration as a vertical list of rows. onViewCreated
 * attaches the duration click listener and requests stats for selectedDuration, handing the result
 * to a StatusResponseCallback built with this fragment. StatusItem turns one stat type, a value
 * and an optional user count into an icon, a title and a subtitle. StatusDeligate inflates and
 * fills a row view for one item, laid out for statusContainer.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.fragments.callbacks.StatusDurationClickListener;
import app.admincontrol.fragments.callbacks.StatusResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class AdminStatusFragment extends Fragment {

    /**
     * Duration sent to getStats. It starts at TODAY, which is the value used by the first request.
     */
    public String selectedDuration = "TODAY";

    @BindView(R.id.status_container)
    public LinearLayout statusContainer;
    @BindView(R.id.text_duartion)
    public TextView durationText;
    @BindView(R.id.duartion_ll)
    public LinearLayout durationLL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_status, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        durationLL.setOnClickListener(new StatusDurationClickListener(this));

        // Requested on every view creation, so recreating the view repeats the call.
        ServiceManager.fenrozaServices.getStats(selectedDuration).enqueue(new StatusResponseCallback(AdminStatusFragment.this));

    }


    public class StatusItem {
        public int iconRes;
        public String title;
        public String value;
        public String subtitle;

        /**
         * type picks both the icon and the title. A type outside the seven known keys leaves
         * iconRes at 0 and title null, while value is kept as given. A numUsers of 12 gives the
         * subtitle "12 users"; a null or empty numUsers leaves subtitle null.
         */
        public StatusItem(String type, String value, String numUsers,StatusResponseCallback statusResponseCallback) {
            // Assign icon based on type
            switch (type) {
                case "active_users":
                    iconRes = R.drawable.unblock_icon;
                    break;

                case "new_signups":
                    iconRes = R.drawable.add_friend_icon;
                    break;

                case "num_posts":
                    iconRes = R.drawable.autosuggest_icon;
                    break;

                case "num_likes":
                    iconRes = R.drawable.feedcard_like_big;
                    break;

                case "num_comments":
                    iconRes = R.drawable.feedcard_comment_big;
                    break;

                case "num_messages":
                    iconRes = R.drawable.left_menu_chat;
                    break;

                case "num_meetups":
                    iconRes = R.drawable.meetup_tab_footer;
                    break;
            }

            // Assign title
            switch (type) {
                case "active_users":
                    title = "Active Users";
                    break;

                case "new_signups":
                    title = "New Signups";
                    break;

                case "num_posts":
                    title = "Posts";
                    break;

                case "num_likes":
                    title = "Likes";
                    break;

                case "num_comments":
                    title = "Comments";
                    break;

                case "num_messages":
                    title = "Messages";
                    break;

                case "num_meetups":
                    title = "Meetups";
                    break;
            }

            // Assign value
            this.value = value;

            // Assign subtitle
            if (!TextUtils.isEmpty(numUsers))
                this.subtitle = numUsers + " users";
        }
    }

    /**
     * Builds one row: the item's subtitle decides between the two-line and single-line layouts,
     * and the bound views are then filled from the item.
     */
    public class StatusDeligate {
        @BindView(R.id.status_image)
        public ImageView statusImage;
        @BindView(R.id.status_title)
        public TextView statusTitle;
        @BindView(R.id.status_line_one)
        public TextView statusLineOne;
        @BindView(R.id.status_line_two)
        public TextView statusLineTwo;
        @BindView(R.id.status_divider)
        public View statusDivider;

        /**
         * Root of the inflated row. It is not attached to statusContainer here, so the caller has
         * to add it.
         */
        public final View itemView;

        public StatusDeligate(StatusItem statusItem, boolean isFirstMarginRequired, boolean isLastMarginRequired) {
            // Example: an item with the subtitle "12 users" gets the multiple-line layout. One
            // with a null subtitle gets the single-line layout, whose statusLineTwo may be absent.
            final int layout = !TextUtils.isEmpty(statusItem.subtitle) ? R.layout.item_status_multiple_line : R.layout.item_status_single_line;
            // Inflating against statusContainer without attaching gives itemView layout params
            // from that LinearLayout, which the margin code below casts to MarginLayoutParams.
            // requireContext throws if the fragment is not attached.
            itemView = LayoutInflater.from(requireContext()).inflate(layout, statusContainer, false);
            ButterKnife.bind(this, itemView);

            // Fill in details
            statusImage.setImageResource(statusItem.iconRes);
            statusTitle.setText(statusItem.title);
            statusLineOne.setText(statusItem.value);
            // Null when the single-line layout is used, since the binder looks this view up
            // optionally.
            if (statusLineTwo != null)
                statusLineTwo.setText(statusItem.subtitle);

            // If required, add margin to top
            if (isFirstMarginRequired) {
                // 8 dp is converted to pixels for the screen density. Only the top margin changes;
                // the other three are kept.
                final int margin = AppUtils.dpToPx(getResources(), 8);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                mlp.setMargins(mlp.leftMargin, margin, mlp.rightMargin, mlp.bottomMargin);
            }

            // The last row gets an 8 dp bottom margin and hides its divider, so no line appears
            // below the final item. A single row can receive both margins.
            if (isLastMarginRequired) {
                final int margin = AppUtils.dpToPx(getResources(), 8);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                mlp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, margin);
                statusDivider.setVisibility(View.GONE);
            }
        }
    }
}
