/*
 * Maps each event-subscribing screen, fragment and card view to the GreenRobot EventBus metadata
 * for its handler methods, so the bus can read handlers from this table instead of scanning each
 * class by reflection. The static initializer fills SUBSCRIBER_INDEX once through putIndex, and
 * getSubscriberInfo is the SubscriberInfoIndex hook the bus queries for each class it walks while
 * registering a subscriber. Each entry names a handler method, the class of its single event
 * parameter and its thread mode. A posted event reaches every registered handler whose parameter
 * class matches the event's class, or one of its supertypes when event inheritance is on. The
 * table only takes effect on a bus built with this index added.
 */
package app.resources;

import app.chat.listeners.ChatRequestListFragment;
import app.chat.ui.FlagState;
import app.feed.ads.click.NewsFeedFragment;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.SidePaneActivity;
import app.model2.ChatRefreshEvent;
import app.model2.ChatRequestEvent;
import app.model2.EditEventEvent;
import app.model2.FeedPostEvent;
import app.model2.FeedSortEvent;
import app.model2.FooterBannerEvent;
import app.model2.InvalidSessionEvent;
import app.model2.ItemData;
import app.model2.LatLngHolder;
import app.model2.LeaveEventEvent;
import app.model2.LocationAccessDeniedEvent;
import app.model2.LocationAccessGrantedEvent;
import app.model2.LocationUpdateEvent;
import app.model2.OtpEvent;
import app.model2.LogoutEvent;
import app.model2.MatchMeetupEvent;
import app.model2.MeetupExpiredEvent;
import app.model2.NetworkStateEvent;
import app.model2.NewPostEvent;
import app.model2.OnboardingEvent;
import app.model2.PostDeletedEvent;
import app.model2.PostUpdatedEvent;
import app.model2.SmartTopBarEvent;
import app.model2.ThemeChangedEvent;
import app.model2.UploadResultEvent;
import app.model2.UnseenCount;
import app.model2.UserDeleteMeetupEvent;
import app.model2.UserJoinMeetupEvent;
import app.model2.VideoPostEvent;
import app.model2.VolumeUpEvent;
import app.model2.settings.locale.events.LanguageChangedEvent;
import app.model2.device.ShakeEvent;

import com.fenroza.app.features.account.SettingActivity;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.events.create.LocationPickerActivity;
import com.fenroza.app.features.feed.cardview.FeedEventCardView;
import com.fenroza.app.features.feed.cardview.FeedMeetupCardView;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.location.AskLocationAccessActivity;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.features.meetups.AskRecomendationActivity;
import com.fenroza.app.features.meetups.CreateMeetupActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.onboarding.SinglePageOnBoardingActivity;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.CreateComplaintsActivity;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.app.features.tabscreen.MeetupTabScreen;
import com.fenroza.app.features.tabscreen.NewsTabScreen;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.TabScreenHeaderBar;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. For a class with no entry, EventBus reflects over that
     * class alone, then moves to its superclass and looks it up here again.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Written only during class initialization, which the JVM completes before any thread can
        // use the class, so later lookups from any thread see every entry.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is shouldCheckSuperclass, so the bus also walks this class's
        // superclasses for handlers; every entry here sets it. ThreadMode.MAIN runs a handler
        // directly when the event is posted on the main thread and queues it to the main thread
        // otherwise. Both permission outcomes get their own handler and event class.
        putIndex(AskLocationAccessActivity.class, new SimpleSubscriberInfo(AskLocationAccessActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("locationAccessGranted", LocationAccessGrantedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("locationAccessDenied", LocationAccessDeniedEvent.class, ThreadMode.MAIN),
                }));

        // SimpleSubscriberInfo resolves each handler by its name and this exact parameter class.
        // Renaming a handler, or changing its parameter type, without editing its entry here makes
        // registration of that class fail.
        putIndex(LocationPickerActivity.class, new SimpleSubscriberInfo(LocationPickerActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readPlaceEvent", LocationUpdateEvent.class, ThreadMode.MAIN),
                }));

        // Routing goes by the OtpEvent parameter class, not by the generic handler name onEvent.
        putIndex(PhoneNumberLoginActivity.class, new SimpleSubscriberInfo(PhoneNumberLoginActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onEvent", OtpEvent.class, ThreadMode.MAIN),
                }));

        // The five-argument form on userDeleteEvent sets priority 0 and sticky true. When
        // MeetupTabScreen registers, the bus at once hands it the latest UserDeleteMeetupEvent
        // sent with postSticky, if one is held. updateUserLocation and locationAccessGranted both
        // take LocationUpdateEvent, so each such post invokes both.
        putIndex(MeetupTabScreen.class, new SimpleSubscriberInfo(MeetupTabScreen.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("userJoinEvent", UserJoinMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("userLeaveEvent", LeaveEventEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("userDeleteEvent", UserDeleteMeetupEvent.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("userEditEvent", EditEventEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onMatchMeetupApiResponse", MatchMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("updateUserLocation", LocationUpdateEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("locationAccessGranted", LocationUpdateEvent.class, ThreadMode.MAIN),
                }));

        // Fourteen handlers, the widest entry in the table. Because routing is by parameter class,
        // every posted ItemData object reaches newMeetupNotificationEventReceiver, and every
        // LatLngHolder reaches readLatLngEvent. This holds here and in each other class that lists
        // readLatLngEvent.
        putIndex(TabScreenActivity.class, new SimpleSubscriberInfo(TabScreenActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVideoPostUploadedSuccessfully", FeedPostEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("setMeetupObject", MatchMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("authPassEvent", OnboardingEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("readPlaceEvent", LocationUpdateEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("appNotificationEventReceiver", UnseenCount.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("messageNotificationEventReceiver", ChatRefreshEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("newMeetupNotificationEventReceiver", ItemData.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("newPostNotificationEventReceiver", NewPostEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("chatRequestEvent", ChatRequestEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("invalidSessionEvent", InvalidSessionEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("logoutEvent", LogoutEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onSmartTopBarEvent", SmartTopBarEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onSortOrderChange", FeedSortEvent.class, ThreadMode.MAIN),
                }));

        // Seven classes here take LatLngHolder: this one, TabScreenActivity, the complaint, reco
        // and admin-post creation screens, AskRecomendationActivity and
        // SinglePageOnBoardingActivity. One post reaches whichever of them are registered at that
        // moment.
        putIndex(CreateMeetupActivity.class, new SimpleSubscriberInfo(CreateMeetupActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                }));

        // Takes both LatLngHolder and LocationUpdateEvent through separate handlers, so
        // coordinates and place updates are handled independently and in whatever order they are
        // posted.
        putIndex(CreateComplaintsActivity.class, new SimpleSubscriberInfo(CreateComplaintsActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("readPlaceEvent", LocationUpdateEvent.class, ThreadMode.MAIN),
                }));

        // Same two handler names and event classes as CreateComplaintsActivity; a change to either
        // event class needs both entries kept in step.
        putIndex(CreatePostRecoActivity.class, new SimpleSubscriberInfo(CreatePostRecoActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("readPlaceEvent", LocationUpdateEvent.class, ThreadMode.MAIN),
                }));

        // FeedEventCardView further down lists the same four handler names; its leave handler
        // takes LeaveEventEvent.
        putIndex(FeedMeetupCardView.class, new SimpleSubscriberInfo(FeedMeetupCardView.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onUserJoinMeetupEvent", UserJoinMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUserLeaveMeetupEvent", com.app.core.events.UserLeaveMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onMeetupExpired", MeetupExpiredEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUserDeleteMeetupEvent", UserDeleteMeetupEvent.class, ThreadMode.MAIN),
                }));

        // FlagState comes from the chat UI package, yet any posted FlagState object invokes
        // refreshFragmentData here.
        putIndex(NewsFeedFragment.class, new SimpleSubscriberInfo(NewsFeedFragment.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("refreshFragmentData", FlagState.class, ThreadMode.MAIN),
                }));

        // Any registered subscriber whose superclass chain includes this class can pick up
        // shakeEvent, because the bus's superclass walk reaches this entry.
        putIndex(BaseLocationActivity.class, new SimpleSubscriberInfo(BaseLocationActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("shakeEvent", ShakeEvent.class, ThreadMode.MAIN),
                }));

        // LiveMeetupActivity lists the same handler and NetworkStateEvent, so one network-state
        // post reaches both screens when both are registered.
        putIndex(ChatActivity.class, new SimpleSubscriberInfo(ChatActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("appNetworkStateReceiver", NetworkStateEvent.class, ThreadMode.MAIN),
                }));

        // A card view rather than a screen subscribes here; each registered card instance receives
        // every VolumeUpEvent separately.
        putIndex(FeedVideoCard.class, new SimpleSubscriberInfo(FeedVideoCard.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVolumeUpPress", VolumeUpEvent.class, ThreadMode.MAIN),
                }));

        // Only FooterBannerEvent posts reach this tab.
        putIndex(NewsTabScreen.class, new SimpleSubscriberInfo(NewsTabScreen.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("updateBannerStatus", FooterBannerEvent.class, ThreadMode.MAIN),
                }));

        // Shares invalidSessionEvent and InvalidSessionEvent with TabScreenActivity, so a single
        // post reaches both if both are registered.
        putIndex(BusinessPlaceActivity.class, new SimpleSubscriberInfo(BusinessPlaceActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("invalidSessionEvent", InvalidSessionEvent.class, ThreadMode.MAIN),
                }));

        // Three entries share the name setMeetupObject and differ only in parameter class, so each
        // resolves a different overload. Removing one overload breaks registration for this class
        // as a whole.
        putIndex(UserAccountTabScreen.class, new SimpleSubscriberInfo(UserAccountTabScreen.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("setMeetupObject", PostDeletedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("setMeetupObject", VideoPostEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("setMeetupObject", PostUpdatedEvent.class, ThreadMode.MAIN),
                }));

        // Shares UnseenCount with TabScreenActivity's appNotificationEventReceiver, so one count
        // post updates both.
        putIndex(SidePaneActivity.class, new SimpleSubscriberInfo(SidePaneActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("appNotificationEventReceiver", UnseenCount.class, ThreadMode.MAIN),
                }));

        // Two of UserAccountTabScreen's three setMeetupObject overloads; PostUpdatedEvent has no
        // entry here and does not reach this class.
        putIndex(CommunitiesGallery.class, new SimpleSubscriberInfo(CommunitiesGallery.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("setMeetupObject", PostDeletedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("setMeetupObject", VideoPostEvent.class, ThreadMode.MAIN),
                }));

        // The handler name does not affect routing; onPipClose runs for each posted
        // LanguageChangedEvent.
        putIndex(ProgramDetailActivity.class, new SimpleSubscriberInfo(ProgramDetailActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onPipClose", LanguageChangedEvent.class, ThreadMode.MAIN),
                }));

        putIndex(FeedEventCardView.class, new SimpleSubscriberInfo(FeedEventCardView.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onUserJoinMeetupEvent", UserJoinMeetupEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUserLeaveMeetupEvent", LeaveEventEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onMeetupExpired", MeetupExpiredEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUserDeleteMeetupEvent", UserDeleteMeetupEvent.class, ThreadMode.MAIN),
                }));

        // ThemeChangedEvent posts reach this header bar through headerUpdateEvent.
        putIndex(TabScreenHeaderBar.class, new SimpleSubscriberInfo(TabScreenHeaderBar.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("headerUpdateEvent", ThemeChangedEvent.class, ThreadMode.MAIN),
                }));

        // One of seven LocationUpdateEvent handlers across the table, counting MeetupTabScreen's
        // two.
        putIndex(SettingActivity.class, new SimpleSubscriberInfo(SettingActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readPlaceEvent", LocationUpdateEvent.class, ThreadMode.MAIN),
                }));

        // Only UploadResultEvent posts reach this screen.
        putIndex(CreateCitizenNewsActivity.class, new SimpleSubscriberInfo(CreateCitizenNewsActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("updateScreen", UploadResultEvent.class, ThreadMode.MAIN),
                }));

        // Paired with ChatActivity on NetworkStateEvent.
        putIndex(LiveMeetupActivity.class, new SimpleSubscriberInfo(LiveMeetupActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("appNetworkStateReceiver", NetworkStateEvent.class, ThreadMode.MAIN),
                }));

        putIndex(SinglePageOnBoardingActivity.class, new SimpleSubscriberInfo(SinglePageOnBoardingActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                }));

        // Shares onVideoPostUploadedSuccessfully and FeedPostEvent with TabScreenActivity.
        putIndex(MyComplaintsActivity.class, new SimpleSubscriberInfo(MyComplaintsActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onVideoPostUploadedSuccessfully", FeedPostEvent.class, ThreadMode.MAIN),
                }));

        // The handler name matches TabScreenActivity's and SidePaneActivity's, but this one takes
        // ChatRefreshEvent, so it gets chat refreshes rather than UnseenCount. The same
        // ChatRefreshEvent also reaches TabScreenActivity's messageNotificationEventReceiver.
        putIndex(ChatRequestListFragment.class, new SimpleSubscriberInfo(ChatRequestListFragment.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("appNotificationEventReceiver", ChatRefreshEvent.class, ThreadMode.MAIN),
                }));

        // Another LatLngHolder subscriber counted in the seven listed above.
        putIndex(AskRecomendationActivity.class, new SimpleSubscriberInfo(AskRecomendationActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                }));

        // The last LatLngHolder subscriber in the table.
        putIndex(CreateAdminPostActivity.class, new SimpleSubscriberInfo(CreateAdminPostActivity.class,
                true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("readLatLngEvent", LatLngHolder.class, ThreadMode.MAIN),
                }));

    }

    /**
     * HashMap.put replaces any earlier value, so a class entered twice keeps only its last entry.
     */
    private static void putIndex(Class<?> subscriberClass, SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(subscriberClass, info);
    }

    /**
     * Looks up the exact class through HashMap.get and returns its entry, or null when the class
     * has none; on null the bus falls back to reflection for that class.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
