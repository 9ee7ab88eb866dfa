/*
 * Runs an interest picker: a fixed grid of every option and a horizontal strip of picked ones that
 * can be reordered by dragging, whose ranked picks are then sent to the server. onCreate reads the
 * screen source from the intent, connects both lists to one SelectionChangeHandler, shows both
 * loaders and starts two fetches whose callbacks receive this activity. refreshInterests merges
 * the two lists once both are set and hides the loaders. updateNextButton styles the button by
 * comparing a count with minInterestCount. onDelayedStart checks the picks, posts them as rank and
 * id pairs, stores them in UserSession.settings and then finishes or moves on, depending on
 * screenSource.
 */
package com.fenroza.app.features.login.interestselection;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.onboarding.listeners.BaseOnboardingActivity;
import app.ui.interest.BackButtonListener;
import app.ui.interest.ConfirmClickListener;
import app.ui.interest.GridItemDecoration;
import app.ui.interest.HorizontalItemDecoration;
import app.ui.interest.InterestDragCallback;
import app.ui.interest.InterestDragListener;
import app.ui.interest.InterestFetchCallback;
import app.ui.interest.InterestFetchErrorCallback;
import app.ui.interest.InterestListCallback;
import app.ui.interest.SelectionChangeHandler;
import app.model.Community;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.data.UserSession;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PreferenceSelectionActivity extends BaseOnboardingActivity
{
    @BindView(R.id.interest_list) public RecyclerView interestRecycler;
    @BindView(R.id.selected_interest_list) public DragListView selectedInterestList;
    @BindView(R.id.fenroza_loader_view) public FenrozaLoaderView loaderIcon;
    @BindView(R.id.linearlayout_whom_to_meet_next_container) public FrameLayout lytNexContainer;
    @BindView(R.id.txt_title_whom_to_meet) public ThemeTextView txtTitleWhomToMeet;
    @BindView(R.id.linearlayout_whom_to_meet_next) public ThemeLinearLayout lytNextButton;
    @BindView(R.id.textview_whom_to_meet_next) public ThemeTextView txtNextButton;
    @BindView(R.id.imageview_next_icon) public ThemeImageView imgNextAction;
    @BindView(R.id.fenroza_next_loader) public FenrozaLoaderView fenrozaNextLoader;
    @BindView(R.id.iv_back_button) public ThemeImageView ivBackButton;

    /**
     * Fills the grid through its public interests field, which refreshInterests replaces and then
     * refreshes with notifyDataSetChanged.
     */
    public SelectInterestFromAdapter selectInterestAdapter;
    /**
     * Holds the ordered picks; onDelayedStart reads its item list, and refreshInterests reads its
     * selectedCount to style the button.
     */
    public SelectedInterestAdapter selectedInterestAdapter;
    /**
     * Loaded from integer resources in onCreate; a count below minInterestCount keeps the button
     * gray and makes onDelayedStart stop with a toast.
     */
    public int minInterestCount;
    public int maxInterestCount;

    /**
     * Its callback takes the changed interest together with a byte type code.
     */
    public abstract class InterestSelectionListener {
        public abstract void onInterestChanged(Community interest,byte type);
    }

    public static final int DEFAULT_VALUE = 0;
    public int screenSource;
    public String preferenceScreen;

    /**
     * onCreate reads the extra back with Bundle.getInt. A caller that leaves it out gets source 0,
     * which takes the "update" branches.
     */
    public static Intent createIntent(Context context, int screenSource) {
        Intent intent = new Intent(context, PreferenceSelectionActivity.class);
        // "926" is the extra key carrying the screen source
        intent.putExtra("926", screenSource);
        return intent;
    }

    /**
     * Toggles the full-screen loader and the loader inside the button separately; the second flag
     * also hides or shows the button's text and icon.
     */
    public final void setLoading(final boolean isLoading,boolean isNextLoader) {

        if (isLoading) {
            loaderIcon.setVisibility(View.VISIBLE);
        } else {
            loaderIcon.setVisibility(View.GONE);
        }

        if(isNextLoader) {
            fenrozaNextLoader.setVisibility(View.VISIBLE);
            txtNextButton.setVisibility(View.GONE);
            imgNextAction.setVisibility(View.GONE);
        }
        else {
            fenrozaNextLoader.setVisibility(View.GONE);
            txtNextButton.setVisibility(View.VISIBLE);
            imgNextAction.setVisibility(View.VISIBLE);
        }

        // Always passes 0, so after any loading change the button looks disabled unless
        // minInterestCount is 0 or less. Callers that know the real count, such as
        // refreshInterests, must call updateNextButton again afterwards.
        updateNextButton(DEFAULT_VALUE);

    }

    public final void updateNextButton(int interestCount) {
        // For example, with a minimum of 3, a count of 3 gives the pink tinted background and a
        // count of 2 gives the gray one. Only the look changes here; onDelayedStart repeats the
        // count check on its own.
        boolean isAllowNext = interestCount >= minInterestCount;
        // onboarding (894) and force update (896) show "next", other sources show "update"
        if(screenSource == 896 || screenSource == 894){
            txtNextButton.setText(R.string.go_next_button_text);
            if (isAllowNext) {
                Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_next_pink_2dp, null);
                // tintStyle is set before applyTint so that the tint uses this style. The gray
                // branch neither resets tintStyle nor calls applyTint.
                lytNextButton.tintStyle = 3;
                lytNextButton.setBackground(drawable);
                lytNextButton.applyTint();
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_gray_c4c4c4_2dp, null);
                lytNextButton.setBackground(drawable);

            }
        }else {
            txtNextButton.setText(R.string.update_caps);
            // In the non-onboarding sources the arrow icon is hidden every time the button is
            // restyled.
            imgNextAction.setVisibility(View.GONE);
            if (isAllowNext) {
                Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_next_pink_2dp, null);
                lytNextButton.tintStyle = 3;
                lytNextButton.setBackground(drawable);
                lytNextButton.applyTint();
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_gray_c4c4c4_2dp, null);
                lytNextButton.setBackground(drawable);

            }
        }


    }

    /*----------------------------------------------------------
     * Activity Lifecycle
     * --------------------------------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_preferences);
        // Binds against the decor view, so ButterKnife resolves the @BindView ids in the whole
        // window, not only in the content view.
        ButterKnife.bind(this,getWindow().getDecorView());

        Bundle bundle = getIntent().getExtras();
        // The progress bar stays in its layout state unless the caller supplied EXTRA_PROGRESS.
        if (bundle != null && bundle.get("EXTRA_PROGRESS") != null) {
            int mProgress = bundle.getInt("EXTRA_PROGRESS");
            ProgressBar progress = (ProgressBar) findViewById(R.id.horizontal_progress);
            progress.setProgress(mProgress);
            progress.setVisibility(View.VISIBLE);
        }

        minInterestCount = getResources().getInteger(R.integer.minimum_interest_count);
        maxInterestCount = getResources().getInteger(R.integer.maximum_interest_count);


        // getInt returns 0 when the extra is absent.
        screenSource = getIntent().getExtras().getInt("926");

        SelectionChangeHandler interestSelectionListener = new SelectionChangeHandler(this);

        int gridSpan = getResources().getInteger(R.integer.interest_grid_span_size);
        // The layout manager ignores its third argument, so null is passed.
        RecyclerView.LayoutManager selectInterestsLayoutManager = new CustomGridLayoutManager(this, gridSpan,null);
        RecyclerView.ItemDecoration gridDividorItemDecorator = new GridItemDecoration(gridSpan,(int)getResources().getDimension(R.dimen.interest_first_row_top_margin),(int)getResources().getDimension(R.dimen.grid_other_item_margin),(int)getResources().getDimension(R.dimen.interest_last_row_bottom_margin));

        selectInterestAdapter = new SelectInterestFromAdapter(this, interestSelectionListener);
        interestRecycler.setLayoutManager(selectInterestsLayoutManager);
        interestRecycler.addItemDecoration(gridDividorItemDecorator);
        interestRecycler.setAdapter(selectInterestAdapter);

        RecyclerView.LayoutManager selectedInterestsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // maxInterestCount is passed to the strip's adapter together with a fixed value of 10.
        selectedInterestAdapter = new SelectedInterestAdapter(this, interestSelectionListener,10 ,maxInterestCount);
        selectedInterestList.setLayoutManager(selectedInterestsLayoutManager);
        selectedInterestList.setAdapter(selectedInterestAdapter, true);
        selectedInterestList.getRecyclerView().addItemDecoration(new HorizontalItemDecoration((int)getResources().getDimension(R.dimen.selected_interest_end_margin),(int)getResources().getDimension(R.dimen.selected_interest_horizontal_margin)));

        // Drag callbacks and listeners get this activity so they can react to reordering in the
        // picked strip.
        selectedInterestList.setDragListCallback(new InterestDragCallback(this));
        selectedInterestList.setDragListListener(new InterestDragListener(this));

        final String interestPickTitle = SessionPrefs.getString("onbd_interests_title", getString(R.string.pick_interest_title_new_user));
        txtTitleWhomToMeet.setText(interestPickTitle);
        // Source 897 also starts with "next" text here. The first updateNextButton call, made from
        // setLoading just below, switches it to "update" because that method tests only 894 and
        // 896.
        if(screenSource == 896 || screenSource == 894 || screenSource == 897){

            txtNextButton.setText(R.string.go_next_button_text);
            imgNextAction.setVisibility(View.GONE);
        }else {

            txtNextButton.setText(R.string.update_caps);
            imgNextAction.setVisibility(View.GONE);
        }
        lytNextButton.setEnabled(true);
        lytNextButton.setOnClickListener(new ConfirmClickListener(this));

        ivBackButton.setOnClickListener(new BackButtonListener(this));
        // Both loaders stay visible until refreshInterests calls setLoading(false,false).
        setLoading(true,true);
        // get INTEREST
        ServiceManager.fenrozaServices.getMyPeopleToMeetOptionsSerialized().enqueue(new InterestFetchCallback(this));
        // get All [selected an unselected] INTEREST
        ServiceManager.fenrozaServices.getPeopleToMeetOptions().enqueue(new InterestFetchErrorCallback(this));


        // preferenceScreen is later passed to AppUtils.onNewUserDrop. For other sources, such as
        // 897, it stays null.
        if(screenSource == 895)
        {
            preferenceScreen = "SETTINGS_PREFERENCE_SCREEN";
            ivBackButton.setVisibility(View.VISIBLE);
        }
        else if(screenSource == 894 || screenSource == 896)
        {
            preferenceScreen = screenSource == 896 ? "FORCE_UPDATE_PREFERENCE_SCREEN" : "ONBRD_PREFERENCE_SCREEN";
        }

    }

    /**
     * Static, and run against the given activity, so callbacks holding the activity can trigger
     * it. The display renaming runs on each list that is non-null, but the merge runs only when
     * both lists are set. The loaders are always cleared at the end.
     */
    public static void refreshInterests(PreferenceSelectionActivity activity)
    {
        if(activity.allInterests != null)
        {
            for(Community interest : activity.allInterests){
                // Puts a line break into one long name so it fits a grid cell. onDelayedStart
                // undoes this before the names are serialized.
                if (interest.getName().equals("Entrepreneurship")) interest.setName("Entrepreneur\n-ship");
            }

        }

        if(activity.followedInterests != null)
        {
            for(Community interest : activity.followedInterests){
                if (interest.getName().equals("Entrepreneurship")) interest.setName("Entrepreneur\n-ship");
            }
        }

        if(activity.allInterests != null && activity.followedInterests != null)
        {
            for(Community interest : activity.allInterests)
            {
                // indexOf matches with Community.equals, so marking depends on how that class
                // defines equality.
                int index = activity.followedInterests.indexOf(interest);
                if(index>=0) activity.followedInterests.get(index).setFollowing(true);

            }

            // Replaces the strip's items before the grid's list is swapped and notified.
            activity.selectedInterestAdapter.setItemList(activity.allInterests);

            activity.selectInterestAdapter.interests = activity.followedInterests;
            activity.selectInterestAdapter.notifyDataSetChanged();

        }
        // This order matters: setLoading styles the button for a count of 0, and the next line
        // then restyles it for the real selected count.
        activity.setLoading(false,false);
        activity.updateNextButton(activity.selectedInterestAdapter.selectedCount);
    }

    /**
     * Wraps GridLayoutManager so the grid cannot scroll and a failed layout pass does not crash
     * the app.
     */
    public class CustomGridLayoutManager extends GridLayoutManager
    {

        public CustomGridLayoutManager(Context context, int spanCount, InterestDragCallback interestDragCallback) {

            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // An IndexOutOfBoundsException during layout is logged and dropped, so that pass may
            // leave the children partly laid out.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("probe", "meet a IOOBE in RecyclerView");
            }
        }

        /**
         * Returning false stops the grid from scrolling vertically on its own.
         */
        @Override
        public boolean canScrollVertically()
        {
            return false;
        }
    }

    /**
     * Runs the confirm flow. It stops early when too few valid picks exist. Otherwise it sends the
     * ranked picks, saves them locally and navigates at once, without waiting for the server
     * reply.
     */
    @Override
    public void onDelayedStart() {

        ArrayList<Community> peopleToMeet = new ArrayList<Community>();
        for (int i = 0; i < selectedInterestAdapter.getItemList().size(); i++) {
            Community interest = (Community) selectedInterestAdapter.getItemList().get(i);
            // Only items with a non-negative id count as picks; any others in the strip are
            // skipped.
            if (interest.getId() >= 0){
                peopleToMeet.add(interest);
            }
        }

            // For example, with a minimum of 3 and 2 valid picks, 1 remains, so a toast is shown
            // and nothing is sent. With 3 or more picks the value is 0 or negative and the flow
            // goes on.
            int interestsRemaining = minInterestCount - peopleToMeet.size();
        if (interestsRemaining > 0 )
        {
            if(interestsRemaining == 1)
            {
                FenrozaApp.showToastResId(PreferenceSelectionActivity.this,R.string.pick_atleast_one);
            }
            else
            {
                FenrozaApp.showToastResId(PreferenceSelectionActivity.this,R.string.pick_atleast_one);
            }
            return;
        }
        HashMap<String, String> MixpanelEventsData = new HashMap<>();
        MixpanelEventsData.put("Number of interests picked", String.valueOf(peopleToMeet.size()));
        AppUtils.trackEvent("Interests Picked", MixpanelEventsData);

        // The button turns gray and its text and icon are hidden while the request runs; the
        // success branch restores them.
        Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_gray_c4c4c4_2dp, null);
        lytNextButton.setBackground(drawable);
        setLoading(false,true);
        txtNextButton.setVisibility(View.GONE);
        imgNextAction.setVisibility(View.GONE);
        // commit writes the count at once, before the request is made.
        SessionPrefs.editor.putInt("KEY_NUM_PEOPLE_TO_MEET_COUNT", peopleToMeet.size());
        SessionPrefs.editor.commit();
        // The order of the strip is kept, so the array lists each pick's rank and id in strip
        // order.
        JsonArray parentArray = new JsonArray();
        for(Community peopleToMeetTag : peopleToMeet)
        {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("rank", peopleToMeetTag.getRank());
            jsonObject.addProperty("id", peopleToMeetTag.getId());
            parentArray.add(jsonObject);
        }

        String jsonPeopleToMeet = parentArray.toString();
        Call bootstrapCall = ServiceManager.fenrozaServices.setRankPeopleToMeet(jsonPeopleToMeet,"true");
        bootstrapCall.enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response,Response retroResponse) {

                final  PreferenceSelectionActivity preferenceSelectionActivity  = PreferenceSelectionActivity.this;
                JsonElement bootstrapResponse = (JsonElement)response;
                // Any response that isn't a pass status is shown to the user only for source 897.
                // For other sources the button keeps its loading look.
                if(ServiceManager.isStatusPass(bootstrapResponse, retroResponse)) {
                    SessionPrefs.setLoggedIn(true);
                    Drawable drawable = getResources().getDrawable(R.drawable.curved_edge_next_pink_2dp, null);
                    lytNextButton.setBackground(drawable);
                    setLoading(false,false);
                    txtNextButton.setVisibility(View.VISIBLE);
                    imgNextAction.setVisibility(View.VISIBLE);
                    updateNextButton(peopleToMeet.size());
                    // After a successful save, a follow-up fetch is handed to InterestListCallback
                    // with this activity.
                    ServiceManager.fenrozaServices.getMyActivities().enqueue(new InterestListCallback(preferenceSelectionActivity));

                    // The enqueued callback runs after onDelayedStart has returned, so for source
                    // 895 the activity is already finished by then. Only 897 closes the screen
                    // here, returning RESULT_OK.
                    if(preferenceSelectionActivity.screenSource == 897)
                    {
                        preferenceSelectionActivity.setResult(RESULT_OK);
                        preferenceSelectionActivity.finish();
                    }

                }else {
                    if(preferenceSelectionActivity.screenSource == 897)
                    {
                        setLoading(false,false);
                        FenrozaApp.showToast(PreferenceSelectionActivity.this,"Something went wrong! Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A failed transport, such as no network, gets a retry toast only for source 897.
                if(PreferenceSelectionActivity.this.screenSource == 897)
                {
                    setLoading(false,false);
                    FenrozaApp.showToast(PreferenceSelectionActivity.this,"Something went wrong! Please try again.");
                }
            }
        });

        // Restores the name that refreshInterests split for display, so the stored settings hold
        // the plain name. The objects may be the same ones the adapters show.
        for (Community interest : peopleToMeet)
        {
            if(interest.getName().equals("Entrepreneur\n-ship")) interest.setName("Entrepreneurship");
        }
        // Gson turns the list into a JSON array of every pick's fields. It is parsed back so it
        // can be stored as a JsonArray.
        UserSession.settings = (JsonArray) JsonParser.parseString(new GsonBuilder().create().toJson(peopleToMeet));

        setResult(RESULT_OK);
        AppUtils.onNewUserDrop(this,"LOGIN",preferenceScreen);
        FenrozaApp.logAppEvent(getApplicationContext(),"1 Pref Selected");

        // Source 897 matches no case, so it stays open until the save callback finishes it.
        switch(screenSource)
        {
            case 895:
                preferenceScreen = "SETTINGS_PREFERENCE_SCREEN";
                finish();
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                break;
            // 894 and 896 share this branch: they clear the notification with id 0, if a
            // NotificationManager is available, and move on with openNextStep.
            case 896:
            case 894:
                preferenceScreen = "FORCE_UPDATE_PREFERENCE_SCREEN";
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if(mNotificationManager != null) {
                    mNotificationManager.cancel(0);
                }
                openNextStep();
                break;
        }

    }


    /**
     * refreshInterests merges these two lists only when both are non-null.
     */
    public List<Community> allInterests;
    public List<Community> followedInterests;


}
