/*
 * Bottom sheet view that lists activities through ActivityListAdapter and reports the chosen
 * activity and every sheet state change to an ActivityPickerListener. The constructor inflates the
 * layout, binds the views, wires up the list and the close icon, and fills the member count plus a
 * label chosen by app variant. The BottomSheetBehavior is attached when the view joins a window,
 * or on demand by open or collapse. Its SheetCallback rounds the top bar's corners as the sheet
 * slides and scrolls the list back to the top when the sheet hides.
 */
package com.fenroza.app.features.meetups.create;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.meetups.loader.SheetCollapseListener;
import app.model.PostActivity;
import app.util.SessionPrefs;

import com.fenroza.moschool.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.navigation.AppRestarter;

/**
 * Passed to its own adapter as the click listener; the adapter reads activityCallback from it
 * directly.
 */
public final class BottomSheetActivityPicker extends LinearLayout implements ActivityListAdapter.ActivityClickListener {

    @BindView(R.id.activity_picker_top_bar) public FrameLayout topBar;
    @BindView(R.id.activities_popup) public RecyclerView activitiesRecycler;
    @BindView(R.id.close_icon) public ImageView closeIcon;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.textview_member_count) public TextView memberCount;
    @BindView(R.id.textview_description) public TextView titleDescription;
    /**
     * Null until initBehavior runs. open and collapse create it if needed.
     */
    public BottomSheetBehavior<LinearLayout> behavior;
    public ActivityListAdapter adapter;
    /**
     * Receives activity taps from adapter rows and every sheet state change. It may be null, in
     * which case both kinds of event are dropped.
     */
    public ActivityPickerListener activityCallback;

    public BottomSheetActivityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = inflate(getContext(), R.layout.activity_popup, this);
        ButterKnife.bind(this, root);
        closeIcon.setOnClickListener(new SheetCollapseListener(this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        adapter = new ActivityListAdapter(this);
        activitiesRecycler.setLayoutManager(layoutManager);
        activitiesRecycler.setAdapter(adapter);
        // Falls back to 0 when no count is stored.
        int membersCount = SessionPrefs.prefs.getInt("KEY_COMMUNITY_TOTAL_MEMBERS", 0);
        memberCount.setText(String.valueOf(membersCount));
        String membersString;
        // The label under the count depends on the app variant. The members app shows "Nesties"
        // when SessionPrefs.isNestiesApp() is true, and any variant not matched below falls back
        // to the members string.
        if(AppRestarter.isMembersApp()){
            if(SessionPrefs.isNestiesApp())
                membersString = "Nesties";
            else
                membersString = getResources().getString(R.string.members);
        }else if(AppRestarter.isStudentApp()){
            membersString = "Students" ;
        }else if(AppRestarter.isWorkApp() || AppRestarter.isColleagueApp()){
            membersString = "Colleagues";
        }else if(AppRestarter.isResidentApp()){
            membersString = "Residents";
        }else {
            membersString = getResources().getString(R.string.members);
        }
        titleDescription.setText(membersString);
    }

    public void collapse() {
        if (behavior == null) {
            initBehavior();
        }
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void open() {
        if (behavior == null) {
            initBehavior();
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * BottomSheetBehavior.from requires this view's layout params to carry a BottomSheetBehavior,
     * as a child of a CoordinatorLayout. Each call builds a fresh SheetCallback, whose cached
     * background starts out null.
     */
    public final void initBehavior() {
        behavior = BottomSheetBehavior.from(this);
        // Starts hidden, so the sheet appears only after open().
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // replace any previously registered callbacks with this one
        SheetCallback callback = new SheetCallback();
        behavior.setBottomSheetCallback(callback);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, which resets the sheet to hidden each time the view rejoins a
        // window.
        initBehavior();
    }

    public void setActivityCallback(ActivityPickerListener activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * res is a string resource id. The adapter shows the new text the next time the title row is
     * bound, because no notify call is made here.
     */
    public void setHintText(int res) {
        String textContent = getContext().getString(res);
        adapter.hintText = textContent;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * onActivitySelected receives a row's activity from ActivityListAdapter. onSheetStateChanged
     * receives the raw BottomSheetBehavior state constant.
     */
    public interface ActivityPickerListener {
        void onActivitySelected(PostActivity activity);
        void onSheetStateChanged(int state);
    }

    /**
     * Its radii are read from dimension resources once, when the callback is built in
     * initBehavior.
     */
    public class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        public final float expandedRadius = getResources()
                .getDimension(R.dimen.activity_expanded_corner_radius);
        public final float collapsedRadius = getResources()
                .getDimension(R.dimen.activity_popup_collapsed_corner_radius);
        /**
         * setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
         * only the two top corners are rounded.
         */
        public final float[] expandedCorners = {
                expandedRadius, expandedRadius, expandedRadius, expandedRadius,
                0, 0, 0, 0
        };
        public final float[] collapsedCorners = {
                collapsedRadius, collapsedRadius, collapsedRadius, collapsedRadius,
                0, 0, 0, 0
        };

        /**
         * Reused on every slide frame; only the first four entries, the top corners, are
         * overwritten.
         */
        public final float[] intermediateCorners = {
                0, 0, 0, 0, 0, 0, 0, 0
        };

        public GradientDrawable background;

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            if (background == null) {
                background = (GradientDrawable) topBar.getBackground();
                // mutate gives this view its own drawable state, so changing the radii does not
                // affect other users of the same background resource.
                background.mutate();
            }
            // A fully expanded sheet uses expandedCorners, and any offset below 0.7 keeps the
            // collapsed radius.
            if (slideOffset == 1) {
                background.setCornerRadii(expandedCorners);
            } else if (slideOffset < 0.7f) {
                background.setCornerRadii(collapsedCorners);
            } else if (slideOffset >= 0.7f) {
                // map slideoffset in the range [0.7-1] to corner radius
                final float slide = (1 - 0.7f);
                // An offset of 0.7 gives scaled 0, which keeps the full collapsed radius. An
                // offset of 0.85 gives 0.5, which halves it. Offsets approaching 1 shrink it
                // toward 0.
                final float scaledSlideOffset = (1 - (1 - slideOffset)/slide);
                final float intermediateRadius = collapsedRadius
                        - scaledSlideOffset * collapsedRadius;

                intermediateCorners[0] = intermediateRadius;
                intermediateCorners[1] = intermediateRadius;
                intermediateCorners[2] = intermediateRadius;
                intermediateCorners[3] = intermediateRadius;

                background.setCornerRadii(intermediateCorners);
            }
            // The sheet and the top bar then share one drawable instance, so both take the same
            // corner shape.
            bottomSheet.setBackground(background);
        }

        @Override
        public void onStateChanged(View view, int i) {
            if (activityCallback != null) {
                activityCallback.onSheetStateChanged(i);
            }
            // Hiding the sheet resets the scroll, so the next open starts at the title row.
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                activitiesRecycler.scrollToPosition(0);
            }
        }
    }
}
