/*
 * Screen for one business place: a header with place details that collapses as a conversation feed
 * scrolls, a check-in people strip, and a message box with an emoji keyboard and a character
 * limit. onCreate wires views to listener and callback classes that receive this activity, then
 * requests the place details and the first conversation page. Those callbacks and listeners reach
 * back through the public fields, so the fields form the shared state. The place is null until its
 * details arrive, which openPeopleList and onCheckoutAction rely on. Scroll position and header
 * offset together drive the alpha of a coloured overlay and of the check-in strip.
 */
package com.fenroza.app.features.checkin;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.popup.YesNoDialog;
import app.conversation.MinHeightRunnable;
import app.conversation.PlaceFooterVisibilityListener;
import app.conversation.CheckoutCallback;
import app.conversation.ConversationsCallback;
import app.conversation.PlaceMenuDismissListener;
import app.conversation.SendMessageClickListener;
import app.conversation.PlaceConversationAdapter;
import app.conversation.PlaceActivityHolder;
import app.conversation.PlaceScrollListener;
import app.conversation.PlaceBackClickListener;
import app.conversation.PlaceHeaderClickListener;
import app.conversation.PlaceLoadCallback;
import app.conversation.PlaceMenuItemClickListener;
import app.conversation.PlaceRefreshClickListener;
import app.conversation.MessageLengthWatcher;
import app.conversation.view.CheckInPeopleView;
import app.conversation.view.PlaceDetailsView;
import app.common.listeners.HeightUpdater;
import app.common.listeners.SidePaneActivity;
import app.common.listeners.SearchIconClickListener;
import app.common.listeners.OpenDrawerListener;
import app.common.keyboard.EmojiPopup;
import app.model2.InvalidSessionEvent;
import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.observablescrollview.ObservableListView;
import com.fenroza.app.datamodel.Place;
import com.fenroza.app.features.people.PeopleListActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessPlaceActivity extends SidePaneActivity {

    public static final int INITIAL_PAGE = 0;
    /**
     * Starts at INITIAL_PAGE and is pre-incremented before each request, so the first request made
     * in onCreate asks for page 1.
     */
    public int conversationPage = INITIAL_PAGE;
    public ObservableListView feedListView;

    public String placeId;
    public Place place;
    /**
     * Read once when the activity is constructed, defaulting to 300, and shown in charLimitView.
     */
    public int characterLimit = SessionPrefs.preferences.getInt("character_limit_post", 300);
    public CheckInPeopleView checkInListView;

    public TextView placeNameView;
    public View headerView2;
    public PlaceDetailsView placeHeaderView;
    public View checkoutAction;
    public View overlayView;
    public EmojiEditText messageEditText;
    public ImageView sendButton;
    public View checkinPeopleView;
    public ProgressBar progressBar;
    public TextView charLimitView;
    public boolean backPressedOnce = false;

    /**
     * The overlay alpha is scroll distance over the collapsible height (place header plus
     * inherited headerHeight minus the check-in layout). With heights 400, 100 and 100 the total
     * is 400, so scrollY 200 gives alpha 0.5.
     */
    public static void updateOverlayAlpha(BusinessPlaceActivity activity, int scrollY) {
        float totalHeaderHeight = activity.placeHeaderView.getHeight() + activity.headerHeight - activity.findViewById(R.id.linearlayout_place_checkin_layout).getHeight();
        activity.overlayView.setAlpha(scrollY / totalHeaderHeight);
    }

    /**
     * Passes the loaded place's id and type, so it needs place to be non-null.
     */
    public static void openPeopleList(BusinessPlaceActivity activity) {
        Context context = activity;
        Intent intent = new Intent(context, PeopleListActivity.class);
        intent.putExtra("placeId", activity.place.getId());
        intent.putExtra("placeType", activity.place.getType());
        activity.startActivity(intent);
    }

    @Override
    public void navigateTo(String menuItem) {
        // "HOME" is ignored here; every other menu item goes to the side-pane navigation.
        if (!"HOME".equals(menuItem)) {
            super.navigateTo(menuItem);
        }
    }

    public final PlaceConversationAdapter getPlaceAdapter() {
        PlaceConversationAdapter adapter = null;
        // The feed has header views, so ListView returns its HeaderViewListAdapter wrapper; this
        // unwraps it, and returns null when no adapter is set.
        HeaderViewListAdapter wrappedAdapter = (HeaderViewListAdapter) feedListView.getAdapter();
        if (wrappedAdapter != null) {
            adapter = (PlaceConversationAdapter) wrappedAdapter.getWrappedAdapter();
        }
        return adapter;
    }

    /**
     * Keeps more than one checkout dialog from being shown at once; it is cleared on No and on
     * dismiss.
     */
    public boolean checkoutDialogShowing = false;

    public final void showCheckoutDialog() {
        if (!checkoutDialogShowing) {
            YesNoDialog dialog = new YesNoDialog(this) {
                @Override
                public void onNoClicked() {
                    checkoutDialogShowing = false;
                }

                @Override
                public void onYesClicked() {
                    BusinessPlaceActivity.this.onCheckoutAction();
                }
            };
            dialog.titleView.setText(R.string.checkout_title_on_back_button);
            dialog.messageView.setText(R.string.checkout_msg_on_back_button);
            dialog.hideIcon();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    checkoutDialogShowing = false;
                }
            });
            dialog.show();
            checkoutDialogShowing = true;
        }
    }

    /**
     * Shows progress and a toast naming the place, then sends the checkout request.
     * CheckoutCallback takes over from there. place must already be loaded, since its name is read
     * here.
     */
    protected void onCheckoutAction() {
        FenrozaApp.sendAnalyticsEvent("PLACES", "CHECK_OUT");
        showProgress(true);
        String text = getString(R.string.toast_checkout, place.getName());
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        ServiceManager.fenrozaServices.checkOut(placeId).enqueue(new CheckoutCallback(this));
    }

    public final void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invalidSessionEvent(InvalidSessionEvent event) {
        SessionPrefs.logout(this,null);
    }

    @Override
    public void onHeaderOffsetChanged(float offset) {
        // Cancels any fade running from setHeaderEnabled, then sets alpha to |offset /
        // headerHeight|. An offset of -50 with a header height of 100 gives 0.5.
        checkinPeopleView.setVisibility(View.VISIBLE);
        checkinPeopleView.animate().cancel();
        checkinPeopleView.setAlpha(Math.abs(offset / headerHeight));
    }

    @Override
    public void setHeaderEnabled(boolean enabled) {
        final boolean finalEnableOrNot = enabled;
        checkinPeopleView.animate().alpha(finalEnableOrNot ? 0 : 1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (!finalEnableOrNot) {
                    checkinPeopleView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (finalEnableOrNot) {
                    checkinPeopleView.setVisibility(View.GONE);
                    updateOverlayAlpha(BusinessPlaceActivity.this, feedListView.getCurrentScrollY());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancel (for example from onHeaderOffsetChanged) still refreshes the overlay
                // from the current scroll position.
                updateOverlayAlpha(BusinessPlaceActivity.this, feedListView.getCurrentScrollY());
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        }).start();
    }

    @Override
    public void onBackPressed() {
        // A screen opened with the "firstTime" extra asks about checking out instead of exiting.
        boolean isFirstTime = getIntent().getBooleanExtra("firstTime", false);

        if(isFirstTime)
        {
            showCheckoutDialog();
        }
        else {
            Toast toast = Toast.makeText(BusinessPlaceActivity.this, R.string.doubleback_exit_message, Toast.LENGTH_SHORT);
            // A second back press within 3 seconds moves the task to the background and finishes;
            // the first press only shows the hint toast.
            if (backPressedOnce) {
                toast.cancel();
                moveTaskToBack(true);
                finish();
                return;
            }
            backPressedOnce = true;
            toast.show();
            // Clears the flag after 3000 ms, which closes the window for the second press.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_checkin);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        AppUtils.tintProgressBar(this, progressBar);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // placeId stays null when the "argPlaceId" extra is missing, and it is passed on to
            // the check-in view and to both requests below.
            placeId = bundle.getString("argPlaceId");
        }
        //common activity init code
        initViews("");

        overlayView = findViewById(R.id.blue_alpha_overlay);
        placeNameView = (TextView) findViewById(R.id.textview_placecheckin_name);
        checkoutAction = findViewById(R.id.linearlayout_placecheckin_checkout_action);
        checkoutAction.setOnClickListener(new PlaceRefreshClickListener(this));

        //char limit view
        charLimitView = (TextView) findViewById(R.id.char_limit_info);
        // Shows the full limit until MessageLengthWatcher updates it as text is typed.
        charLimitView.setText(String.valueOf(characterLimit));

        messageEditText = (EmojiEditText) findViewById(R.id.edittext_place_checkin_conversation);
        messageEditText.addTextChangedListener(new MessageLengthWatcher(this));
        sendButton = (ImageView) findViewById(R.id.imageview_place_checkin_conv_send_action);
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        feedListView = (ObservableListView) findViewById(R.id.list_view_place_checkin_feed);

        //view for header to show checkin people list
        checkinPeopleView = findViewById(R.id.linearlayout_placecheckin_people_checkin);
        checkinPeopleView.setOnClickListener(new PlaceHeaderClickListener(this));
        // The check-in list is built for this placeId with the place kind "BUSINESS_PLACE".
        checkInListView = new CheckInPeopleView(this, placeId, "BUSINESS_PLACE");
        getString(R.string.view_checkin_people_invite);
        checkInListView.setOnNewCheckInListener(new PlaceActivityHolder(this));

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View fakeHeader = inflater.inflate(R.layout.view_fake_header, null);

        // Headers go on in order: a spacer, the place details, then the check-in list. They are
        // added before setAdapter, which is why getPlaceAdapter sees a HeaderViewListAdapter.
        feedListView.addHeaderView(fakeHeader);
        placeHeaderView = new PlaceDetailsView(this);
        feedListView.addHeaderView(placeHeaderView);
        feedListView.addHeaderView(checkInListView);

        feedListView.setOnScrollListener(new PlaceScrollListener(this));
        PlaceConversationAdapter conversationAdapter = new PlaceConversationAdapter(this);
        feedListView.setAdapter(conversationAdapter);
        View placeLayout = findViewById(R.id.linearlayout_place_checkin_layout);
        placeLayout.setOnClickListener(new PlaceBackClickListener(this));

        headerView2 = findViewById(R.id.linearlayout_place_checkin_header);
        // Posted so that MinHeightRunnable runs after layout, when the header, spacer and place
        // layout have measured sizes.
        headerView2.post(new MinHeightRunnable(this, fakeHeader, placeLayout));
        View hamburger = findViewById(R.id.footer_hamburger);
        if (hamburger != null) {
            hamburger.setOnClickListener(new OpenDrawerListener(this));
        }

        // hook the feed list up to the collapsing header
        View header = findViewById(R.id.header);
        // These inherited fields tell SidePaneActivity which list scrolls and which view
        // collapses. HeightUpdater is posted so it reads the header height after layout.
        scrollStartOffset = 0;
        scrollableView = feedListView;
        headerView = headerView2;
        header.post(new HeightUpdater(this, header));
        scrollableView.setScrollViewCallbacks(this);

        View rootView = getWindow().getDecorView();
        EmojiPopup emojiPopup = new EmojiPopup(this, rootView);
        emojiPopup.watchKeyboard();
        emojiPopup.attachTo(messageEditText, (KeyBoardSwitchButton) findViewById(R.id.keyboard_switch_action));
        // PlaceFooterVisibilityListener receives the keyboard show and hide events that the popup
        // watches for.
        emojiPopup.keyboardListenerHolder = new PlaceFooterVisibilityListener(this);

        // The overlay starts fully opaque until scrolling or header changes recompute it.
        overlayView.setAlpha(1f);

        // Place details load on their own; PlaceLoadCallback fills place and the header when they
        // arrive.
        ServiceManager.fenrozaServices.getPlaceDetails(placeId).enqueue(new PlaceLoadCallback(this));
        showProgress(true);

        int page = ++conversationPage;
        // The first conversation page is requested alongside the details.
        ServiceManager.fenrozaServices.getPlaceConversations(placeId, page).enqueue(new ConversationsCallback(this));

        //--menu code
        ImageView headerSearchBtn = (ImageView) findViewById(R.id.header_search);
        if (headerSearchBtn != null) {
            headerSearchBtn.setVisibility(View.VISIBLE);
            headerSearchBtn.setOnClickListener(new SearchIconClickListener(this, false, this));
        }

        View item = findViewById(R.id.header_menu);
        item.setVisibility(View.VISIBLE);
        // Each tap builds a new themed popup and switches the menu icon to its selected image. The
        // dismiss listener receives that icon so it can be reset.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ContextThemeWrapper ctw = new ContextThemeWrapper(BusinessPlaceActivity.this, R.style.MenuStyle);
                PopupMenu popupMenu = new PopupMenu(ctw, v);
                popupMenu.inflate(R.menu.menu_tab_screens);
                ImageView headerMenu = (ImageView) BusinessPlaceActivity.this.findViewById(R.id.header_menu_icon);
                headerMenu.setImageResource(R.drawable.header_menu_selected);
                popupMenu.setOnMenuItemClickListener(new PlaceMenuItemClickListener(BusinessPlaceActivity.this));
                popupMenu.setOnDismissListener(new PlaceMenuDismissListener(BusinessPlaceActivity.this, headerMenu));
                popupMenu.show();
            }
        });

    }

}
