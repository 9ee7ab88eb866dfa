/*
 * Shows the user's notifications as a paged list and keeps the unseen-count banner and the
 * push-permission prompt in step with the system setting. onCreate binds views, builds the adapter
 * with a loader footer and a spacer header, then starts the first page through resetAndLoad; later
 * pages come from the scroll listener. Each load is an RxJava chain run off the main thread, whose
 * results reach NotificationsLoadConsumer or NotificationsErrorConsumer on the main thread. Every
 * subscription stays in compositeDisposable until onDestroy. Opening the screen also resets the
 * server's unseen counter and clears the active push notification.
 */
package com.fenroza.app.features.notifications;

import app.navigation.AppRestarter;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.api.SchedulerProvider;
import app.common.listeners.BaseLocationActivity;
import app.ui.scroll.RecyclerPageScrollListener;
import app.notifications.card.BackClickListener;
import app.notifications.card.LoadingRetryListener;
import app.notifications.card.MarkAllReadClickListener;
import app.notifications.card.NotificationItemListener;
import app.notifications.card.NotificationsAdapter;
import app.notifications.card.NotificationsErrorConsumer;
import app.notifications.card.NotificationsLoadConsumer;
import app.notifications.card.OpenSettingsClickListener;
import app.notifications.card.RefreshListener;
import app.notifications.card.ResetUnseenCallback;
import app.popup.OkayGotItDialog;
import app.common.share.BottomSpaceItemDecoration;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.custom.widgets.MultiSwipeRefreshLayout;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

import io.reactivex.rxjava3.core.Observable;

public class NotificationListActivity extends BaseLocationActivity {

	public static final int INITIAL_PAGE = 0;
	/**
	 * Paging counters: requestPage is the page last asked for and lastLoadedPage the page counted
	 * as finished, and loadNotifications starts a request only while they are equal. Within this
	 * class only resetAndLoad writes lastLoadedPage.
	 */
	public int requestPage = INITIAL_PAGE, lastLoadedPage = INITIAL_PAGE;
	public int notificationCount = 0;
	@BindView(R.id.header_action)
	public ImageView headerAction;
	@BindView(R.id.header_action_container)
	public FrameLayout headerActionContainer;
	@BindView(R.id.header_action_lable)
	public TextView headerActionLabel;
	@BindView(R.id.header_back_button)
	public ImageView headerBack;
	@BindView(R.id.header_back_title)
	public TextView headerTitle;
	@BindView(R.id.notification_prompt_view)
	public NotificationPopupView notificationPopupView;
	public RecyclerPageScrollListener scrollListener;
	public MultiSwipeRefreshLayout swipeRefreshLayout;
	public RecyclerView recyclerView;
	public LoadingPage loadingPage;
	public NotificationsAdapter notificationAdapter;
	public io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;
	public View headerView4;
	public View markAllReadView;
	public TextView newNotifCountView;
	public float density;
	/**
	 * Set once the 4dp spacer header for the prompt has been added, so repeated calls can't stack
	 * more spacers.
	 */
	private boolean popupSpacerAdded;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy that comes before onCreate created the container.
		// Disposing drops any pending load, so no consumer is called for a destroyed activity.
		io.reactivex.rxjava3.disposables.CompositeDisposable disposable = this.compositeDisposable;
		if (disposable != null) {
			disposable.dispose();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_tab);
		ButterKnife.bind(this, getWindow().getDecorView());
		this.compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
		this.headerTitle.setText(getString(R.string.notifications));
		this.headerBack.setOnClickListener(new BackClickListener(this));

		headerActionLabel.setVisibility(View.VISIBLE);
		headerActionLabel.setText(getString(R.string.settings));
		headerAction.setVisibility(View.VISIBLE);
		headerActionContainer.setOnClickListener(new OpenSettingsClickListener(this));

		markAllReadView = findViewById(R.id.activity_notifications_mark_all_read);
		markAllReadView.setOnClickListener(new MarkAllReadClickListener(this));

		newNotifCountView = (TextView) findViewById(R.id.new_notif_count);
		newNotifCountView.setTypeface(newNotifCountView.getTypeface(), Typeface.BOLD);

		density = getResources().getDisplayMetrics().density;
		double swipeBoundary = Math.ceil((double) (density * 16.0f));

		loadingPage = (LoadingPage) findViewById(R.id.loading_page);
		loadingPage.setLoadingListener(new LoadingRetryListener(this));
		recyclerView = (RecyclerView) findViewById(R.id.notification_listView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.addItemDecoration(new BottomSpaceItemDecoration((int) getResources().getDimension(R.dimen.padding_2dp)));
		// loadMore ignores the page number the listener computes. The activity's own counters
		// decide which page is fetched, and true is passed as afterResume.
		this.scrollListener = new RecyclerPageScrollListener((LinearLayoutManager) this.recyclerView.getLayoutManager()) {
			@Override
			public void loadMore(int page, int totalItemsCount) {
				NotificationListActivity.this.loadNotifications(true);
			}

			@Override
			public void onScrolled(RecyclerView view, int dx, int dy) {
				super.onScrolled(view, dx, dy);
			}
		};
		this.recyclerView.addOnScrollListener(scrollListener);
		// The adapter starts with an empty array, a loader view as footer and a fake header; the
		// footer is hidden when page 1 is requested.
		this.notificationAdapter = new NotificationsAdapter(this, new com.google.gson.JsonArray(), new NotificationItemListener(this));
		this.headerView4 = AppUtils.createLoaderFooter(this);
		this.notificationAdapter.addFooterView(this.headerView4);
		this.notificationAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_fake_header_8, this.recyclerView, false));
		this.recyclerView.setAdapter(this.notificationAdapter);
		this.swipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		this.swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
		this.swipeRefreshLayout.setSwipeableChildren(R.id.empty_notification, R.id.notification_listView);
		// The refresh spinner starts 50px above the top edge and ends 100px below it, and the line
		// above lets pulls start on the two listed child views.
		this.swipeRefreshLayout.setProgressViewOffset(false, -50, 100);
		this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
		resetAndLoad(false);
		// The autostart prompt appears only while KEY_AUTO_START_SETTING_SET is unset or false and
		// the device check says it is needed.
		boolean shouldShowAlert = !PreferenceStore.preferences.getBoolean("KEY_AUTO_START_SETTING_SET", false);
		String manufacturer = Build.MANUFACTURER;
		// Asks the user to enable autostart where the device needs it
		if (shouldShowAlert && AppUtils.needsAutoStartPermission(this)) {
			OkayGotItDialog dialog = new OkayGotItDialog(this) {
			};
			dialog.headerView.setText("Enable Notifications");
			dialog.textView.setText("Enable autostart for Communities to start receiving important notifications.");
			dialog.okButton.setText("OK");
			dialog.crossIcon.setVisibility(View.VISIBLE);
			dialog.show();
		}
		// Opening the list counts as seeing everything: the local count is zeroed, the server's
		// NOTIFS unseen counter is reset, the system notification with id 2 is cancelled and the
		// active-push flag is cleared with a synchronous commit.
		this.notificationCount = 0;
		ServiceManager.fenrozaServices.resetUnseenNotificationNum("NOTIFS").enqueue(new ResetUnseenCallback(this));
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
		SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", false);
		SessionPrefs.editor.commit();
		MyFirebaseMessagingService.clearActivePushNotif(this);
		// Only a launch with extras sets the mark-all-read banner from NOTIFICATION_COUNT (0 when
		// absent). Without extras the banner keeps its layout visibility.
		if (!(getIntent() == null || getIntent().getExtras() == null)) {
			showUnseenCount(getIntent().getExtras().getInt("NOTIFICATION_COUNT", 0));
		}
		if (launchedFromNotification) {
			SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_PUSH_NOTIF", false);
			SessionPrefs.editor.commit();
		}
	}

	public void loadNotifications(boolean afterResume) {
		// Equal counters mean no request is outstanding; otherwise the call is dropped, which
		// stops repeated scroll events from starting duplicate loads. Example: after resetAndLoad
		// both are 0, so requestPage becomes 1 and the footer loader is hidden; a second call
		// before lastLoadedPage reaches 1 does nothing.
		if (this.requestPage == this.lastLoadedPage) {
			this.requestPage++;
			if (this.requestPage == 1) {
				this.headerView4.setVisibility(View.GONE);
			}
			Observable source;
			// The first branch builds the source from both the cached and the network read of the
			// same page. The cache read goes through SchedulerProvider.INSTANCE.
			// Otherwise only the network is read.
			if (AppRestarter.i(afterResume, this.requestPage)) {
				// concat subscribes to the network read only after the cache read completes, so
				// cached items are delivered first and the fresh page follows.
				source = Observable.concat(ServiceManager.cacheServices.getNotificationsFromCache(this.requestPage).onErrorResumeNext(SchedulerProvider.INSTANCE),
						ServiceManager.cacheServices.getNotificationsFromNetwork(this.requestPage));
			} else {
				source = ServiceManager.cacheServices.getNotificationsFromNetwork(this.requestPage);
			}
			// The reads run on the io scheduler and are observed on the main thread, so both
			// consumers, which receive the activity, are called there.
			io.reactivex.rxjava3.disposables.Disposable updateCall = source.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
					.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new NotificationsLoadConsumer(this), new NotificationsErrorConsumer(this));
			this.compositeDisposable.add(updateCall);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Context context = getApplicationContext();
		// Re-checked on every resume, so the prompt follows a change made in system settings while
		// the screen was away.
		if (!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
			updatePopupVisibility(false, false, true);
		} else {
			updatePopupVisibility(true, false, true);
		}
	}

	/**
	 * Always hides the prompt first. enabled=true leaves it hidden. closeSetting=true shows it and
	 * adds a spacer header on every such call. Otherwise it shows unless IS_NOTIFICATION_CLOSED is
	 * set, and adds the spacer only once. Whenever the prompt shows, the mark-all-read banner is
	 * hidden. Example: onResume with notifications off calls (false, false, true), which sets the
	 * prompt text and shows it unless the user closed it before.
	 */
	public void updatePopupVisibility(boolean enabled, boolean closeSetting, boolean noSetting) {
		this.notificationPopupView.setVisibility(View.GONE);
		if (noSetting) {
			this.notificationPopupView.promptText.setText(Html.fromHtml("<font>Push notifications are currently off.<b> Tap to turn on.</b></font>"));
		}
		if (enabled) {
			this.notificationPopupView.setVisibility(View.GONE);
		} else if (closeSetting) {
			this.notificationPopupView.setVisibility(View.VISIBLE);
			this.markAllReadView.setVisibility(View.GONE);
			int px = AppUtils.dpToPx(getResources(), 4);
			View view = new View(this);
			view.setMinimumHeight(px);
			this.notificationAdapter.addHeaderView(view);
		} else if (!SessionPrefs.prefs.getBoolean("IS_NOTIFICATION_CLOSED", false)) {
			this.notificationPopupView.setVisibility(View.VISIBLE);
			this.markAllReadView.setVisibility(View.GONE);
			int px = AppUtils.dpToPx(getResources(), 4);
			View view = new View(this);
			view.setMinimumHeight(px);
			if (!this.popupSpacerAdded) {
				this.popupSpacerAdded = true;
				this.notificationAdapter.addHeaderView(view);
			}
		}
	}

	/**
	 * Rewinding both counters to INITIAL_PAGE reopens the guard in loadNotifications, so the next
	 * request is page 1 again.
	 */
	public final void resetAndLoad(boolean afterResume) {
		this.requestPage = INITIAL_PAGE;
		this.lastLoadedPage = INITIAL_PAGE;
		loadNotifications(afterResume);
	}

	/**
	 * Counts below 1 hide the banner; a positive count is written and shown, for example 5 shows
	 * "5". The prompt check runs afterwards, so a visible prompt hides the banner again.
	 */
	public final void showUnseenCount(int count) {
		if (count < 1) {
			this.markAllReadView.setVisibility(View.GONE);
		} else if (!(this.newNotifCountView == null || this.markAllReadView == null)) {
			this.newNotifCountView.setText(String.valueOf(count));
			this.markAllReadView.setVisibility(View.VISIBLE);
		}
		Context context = getApplicationContext();
		if (!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
			updatePopupVisibility(false, false, true);
		} else {
			updatePopupVisibility(true, false, true);
		}
	}

}
