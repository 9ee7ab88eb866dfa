/*
 * Looks up the meetup tab's eleven views by id in the inflated view and assigns them to
 * MeetupTabScreen's fields, then nulls them all on unbind. The constructor needs every id in the
 * layout; a missing view or one of another type stops binding with an error that names the field.
 * Unbind may run once per binding object.
 */
package com.fenroza.app.features.tabscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.MultiSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class MeetupTabScreen_ViewBinding implements Unbinder {
    private MeetupTabScreen target;

    public MeetupTabScreen_ViewBinding(MeetupTabScreen meetupTabScreen, View view) {
        this.target = meetupTabScreen;
        // Lookups run in this order, so when several ids are missing the first one in this list is
        // the one reported.
        meetupTabScreen.meetupFeedSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.meetup_feed_swipe_refresh_layout, "field 'meetupFeedSwipeRefreshLayout'"), R.id.meetup_feed_swipe_refresh_layout, "field 'meetupFeedSwipeRefreshLayout'", MultiSwipeRefreshLayout.class);
        meetupTabScreen.meetupFeedListView = Utils.castView(Utils.findRequiredView(view, R.id.meetup_feed, "field 'meetupFeedListView'"), R.id.meetup_feed, "field 'meetupFeedListView'", RecyclerView.class);
        // loaderView uses the loading_page id and is typed LoadingPage, while progressBar is a
        // separate FenrozaLoaderView.
        meetupTabScreen.loaderView = Utils.castView(Utils.findRequiredView(view, R.id.loading_page, "field 'loaderView'"), R.id.loading_page, "field 'loaderView'", LoadingPage.class);
        meetupTabScreen.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", FenrozaLoaderView.class);
        // The popup, animation and empty-state views each come from their own id, so the meetup
        // and event empty states can be shown apart.
        meetupTabScreen.lytNewMeetupsPopup = Utils.castView(Utils.findRequiredView(view, R.id.more_meetups_popup, "field 'lytNewMeetupsPopup'"), R.id.more_meetups_popup, "field 'lytNewMeetupsPopup'", LinearLayout.class);
        meetupTabScreen.lottieShakeAnim = Utils.castView(Utils.findRequiredView(view, R.id.imgvw_shake_anim, "field 'lottieShakeAnim'"), R.id.imgvw_shake_anim, "field 'lottieShakeAnim'", LottieAnimationView.class);
        meetupTabScreen.emptyMeetupFeedCardView = Utils.castView(Utils.findRequiredView(view, R.id.empty_meetup_cardview, "field 'emptyMeetupFeedCardView'"), R.id.empty_meetup_cardview, "field 'emptyMeetupFeedCardView'", FrameLayout.class);
        meetupTabScreen.emptyEventView = Utils.castView(Utils.findRequiredView(view, R.id.ll_empty_event_view, "field 'emptyEventView'"), R.id.ll_empty_event_view, "field 'emptyEventView'", LinearLayout.class);
        // meetup_beyond_5kms_button and event_beyond_5kms_button go to different fields; swapping
        // the ids here would swap which view each field refers to.
        meetupTabScreen.emptyFeedBeyond5KmsButton = Utils.castView(Utils.findRequiredView(view, R.id.meetup_beyond_5kms_button, "field 'emptyFeedBeyond5KmsButton'"), R.id.meetup_beyond_5kms_button, "field 'emptyFeedBeyond5KmsButton'", TextView.class);
        meetupTabScreen.textViewEmptyFeedDescription = Utils.castView(Utils.findRequiredView(view, R.id.description_shake_your_phone, "field 'textViewEmptyFeedDescription'"), R.id.description_shake_your_phone, "field 'textViewEmptyFeedDescription'", TextView.class);
        meetupTabScreen.emptyEventdBeyond5KmsButton = Utils.castView(Utils.findRequiredView(view, R.id.event_beyond_5kms_button, "field 'emptyEventdBeyond5KmsButton'"), R.id.event_beyond_5kms_button, "field 'emptyEventdBeyond5KmsButton'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetupTabScreen target = this.target;
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is nulled here so the screen keeps no reference to
        // the views; a field added above must also be cleared here.
        target.meetupFeedSwipeRefreshLayout = null;
        target.meetupFeedListView = null;
        target.loaderView = null;
        target.progressBar = null;
        target.lytNewMeetupsPopup = null;
        target.lottieShakeAnim = null;
        target.emptyMeetupFeedCardView = null;
        target.emptyEventView = null;
        target.emptyFeedBeyond5KmsButton = null;
        target.textViewEmptyFeedDescription = null;
        target.emptyEventdBeyond5KmsButton = null;
    }
}
