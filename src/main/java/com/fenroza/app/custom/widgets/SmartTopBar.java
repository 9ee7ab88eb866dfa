/*
 * Drives a top bar that swaps among three panels: a chat or meetup notification ribbon, a strip of
 * recently joined users, and a create-post bar showing upload progress, failure or success.
 * viewState records which panel is in front. Upload Intents pass through isCurrentPost, which
 * latches the first post id into pendingPostId; updates for other posts are ignored until success
 * or failure resets it to Integer.MIN_VALUE. A Timer ticking every 2 seconds hands refresh or
 * queue runnables to the UI thread. Notifications wait in a list with a 4-second Handler step.
 * Detaching disposes subscriptions, cancels the timer and clears the Handler.
 */
package com.fenroza.app.custom.widgets;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.topbar.UserQueueRunnable;
import app.ui.topbar.TopBarRefreshRunnable;
import app.ui.topbar.ChatOpenClickListener;
import app.ui.topbar.TopBarHideRunnable;
import app.ui.topbar.NextUserRunnable;
import app.ui.topbar.PostDetailClickListener;
import app.ui.topbar.NoOpClickListener;
import app.ui.topbar.MeetupOpenClickListener;
import app.ui.topbar.TopBarShowRunnable;
import app.ui.topbar.MembersRibbonClickListener;
import app.ui.topbar.UploadClickListener;
import app.model.ChatRoom;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.OnlineUsersTopBar;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class SmartTopBar extends OnlineUsersTopBar {

	/**
	 * Looked up with findViewById in initView, unlike the upload views below, which ButterKnife
	 * fills.
	 */
	public LinearLayout currentlyViewingLayout, notificationLayoutContent;
	public ThemeLinearLayout notificationRibbon;
	public TextView titleView, messageView;
	
	@BindView(R.id.iv_uploadingImage)
	public ImageView uploadImageView;
	@BindView(R.id.pb_UploadProgress)
	public ProgressBar progressBar;
	@BindView(R.id.tv_counter)
	public TextView uploadCounter;
	@BindView(R.id.ll_UploadProgress)
	public LinearLayout uploadProgressBar;
	@BindView(R.id.fl_CreatePostBar)
	public FrameLayout createPostBar;
	@BindView(R.id.ll_UploadFailed)
	public LinearLayout uploadFailedLayout;
	@BindView(R.id.ll_UploadSucesss)
	public LinearLayout createPostSuccessLayout;
	/**
	 * Static, so one value is shared by every bar; getRecentlyTitle reads it only when the
	 * show_members_count preference is on.
	 */
	public static int memberCount;
	
	// 102: notification ribbon, 103: recently joined users, 104: create-post bar
	public byte viewState;
	
	/**
	 * The task the current Timer runs; startRotation sets its active flag to false before
	 * replacing it.
	 */
	public RotationTask rotationTask;
	public CircularImageView notificationIcon;
	public List<ChatRoom> notifications;
	/**
	 * Set to a new Handler on each hideAfterDelay; onDetachedFromWindow clears pending callbacks
	 * on the one held here.
	 */
	public Handler handler;
	/**
	 * A cancelled Timer cannot be rescheduled, so each rotation makes a fresh one; every panel
	 * switch cancels the running one first.
	 */
	public Timer timer;

	public Random random;
	public SmartTabListener smartTabListener;
	public CompositeDisposable disposable;
	/**
	 * Integer.MIN_VALUE means no upload is latched.
	 */
	public int pendingPostId = Integer.MIN_VALUE;
	/**
	 * More than 20 users start the 2-second rotation; 1 to 20 are shown as a static strip.
	 */
	public ArrayList<User> users = new ArrayList<>();

	public SmartTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initView(Context context) {
		super.initView(context);
		// Fills the @BindView fields, which must happen before uploadProgressBar is used at the
		// end of this method.
		ButterKnife.bind(this, this);
		disposable = new CompositeDisposable();
		
		notificationIcon = findViewById(R.id.notification_icon);
		notificationIcon.setBorderWidth(0);
		messageView = findViewById(R.id.message);
		titleView = findViewById(com.fenroza.moschool.R.id.title);
		titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
		currentlyViewingLayout = findViewById(R.id.currently_viewing_layout);
		notificationRibbon = findViewById(R.id.notification_ribbon_layout);
		notificationLayoutContent = findViewById(R.id.notification_layout_content);
		notifications = new ArrayList<>();
		random = new Random();
		
		Drawable drawable = getContext().getDrawable(R.drawable.bg_recently_joined);
		// getDrawable may return null; the null is then passed to setBackground untinted.
		if (drawable != null)
			drawable.setTint(ThemeManager.getColorByIndex(12));
		currentlyViewingLayout.setBackground(drawable);
		
		// A click listener makes the panel clickable, so taps on it stop there instead of reaching
		// the bar's members listener.
		uploadProgressBar.setOnClickListener(NoOpClickListener.instance);
	}
	
	/**
	 * With nothing latched, the incoming id is adopted and matches. Example: latched MIN_VALUE,
	 * post 7 arrives, latch becomes 7 and true is returned; post 9 then returns false. An Intent
	 * without ARG_POST_ID leaves the latch at MIN_VALUE and returns true.
	 */
	public final boolean isCurrentPost(Intent intent) {
		int postId = intent.getIntExtra("ARG_POST_ID", Integer.MIN_VALUE);
		pendingPostId = pendingPostId == Integer.MIN_VALUE ? postId : pendingPostId;
		return postId == pendingPostId;
	}
	
	public void updateUploadProgress(Intent intent) {
		if (!isCurrentPost(intent)) return;
		// If another panel is in front, showUploadProgress does the full switch. Otherwise only
		// the bar, preview and counter change; 2 of 5 shows "2/5".
		if (getCurrentActiveView() != createPostBar) {
			showUploadProgress(intent);
		} else {
			int totalUpload = intent.getIntExtra("ARG_TOTAL_UPLOAD", 1);
			int uploaded = intent.getIntExtra("ARG_UPLOAD_PROGRESS", 0);
			Uri uploaingUrl = intent.getParcelableExtra("ARG_PREVIEW_IMAGE");
			progressBar.setMax(totalUpload);
			progressBar.setProgress(uploaded);
			int size = AppUtils.dpToPx(getResources(), 4);
			AppUtils.loadImageTransformed(uploadImageView, uploaingUrl.toString(), new CenterCrop(), new RoundedCorners(size));
			uploadCounter.setText(uploaded + "/" + totalUpload);
		}
	}
	
	public void showUploadFailed(Intent intent) {
		// A null Intent or one with no extras is ignored, because the extras bundle is needed for
		// the retry listener.
		if (intent == null || intent.getExtras() == null) return;
		if (!isCurrentPost(intent)) return;
		// The failed upload is over, as a finished one is: a retry (from here or from the
		// notification) latches its own id.
		pendingPostId = Integer.MIN_VALUE;
		View activeView = getCurrentActiveView();
		// The create-post bar is switched in only when another panel is showing; the rotation
		// timer is stopped first so it cannot switch panels back.
		if (activeView != createPostBar) {
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			activeView.setVisibility(View.INVISIBLE);
			createPostBar.setVisibility(View.VISIBLE);
			viewState = 104;
		}
		uploadProgressBar.setVisibility(View.INVISIBLE);
		uploadFailedLayout.setVisibility(View.VISIBLE);
		Bundle bundle = intent.getExtras();
		// The whole extras bundle goes to the listener, so a retry has the same upload arguments.
		uploadFailedLayout.setOnClickListener(new UploadClickListener(this, bundle));
	}
	
	public void showUploadSuccess(Intent intent) {
		// Matched against ARG_POST_ID_TEMP, not ARG_POST_ID; a missing extra reads as 0, which
		// matches only a latched id of 0.
		int postIdTemp = intent.getIntExtra("ARG_POST_ID_TEMP", 0);
		if (postIdTemp != pendingPostId) return;
		pendingPostId = Integer.MIN_VALUE;
		View activeView = getCurrentActiveView();
		if (activeView != createPostBar) {
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			activeView.setVisibility(View.INVISIBLE);
			createPostBar.setVisibility(View.VISIBLE);
			viewState = 104;
		}
		uploadProgressBar.setVisibility(View.INVISIBLE);
		createPostSuccessLayout.setVisibility(View.VISIBLE);
		// The final post id, which may differ from the temporary one matched above; the detail
		// listener opens this one.
		int postId = intent.getIntExtra("ARG_POST_ID", 0);
		createPostSuccessLayout.setOnClickListener(new PostDetailClickListener(this, postId));
		// Posted on this view, so it runs on the UI thread 1.5 seconds after the success panel
		// appears.
		postDelayed(new TopBarHideRunnable(this), 1500);
	}
	
	public void showUploadProgress(Intent intent) {
		// An upload already latched keeps its id, so a second upload cannot take over the bar
		// mid-way.
		if (pendingPostId == Integer.MIN_VALUE) {
			pendingPostId = intent.getIntExtra("ARG_POST_ID", Integer.MIN_VALUE);
		}
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		// All sibling panels are hidden directly, whatever viewState said, and the success and
		// failure layouts from an earlier upload are cleared.
		currentlyViewingLayout.setVisibility(View.INVISIBLE);
		notificationRibbon.setVisibility(View.INVISIBLE);
		createPostBar.setVisibility(View.VISIBLE);
		uploadProgressBar.setVisibility(View.VISIBLE);
		createPostSuccessLayout.setVisibility(View.INVISIBLE);
		uploadFailedLayout.setVisibility(View.INVISIBLE);
		viewState = 104;
		// Missing extras default to a total of 1 and 0 uploaded, giving "0/1".
		int totalUpload = intent.getIntExtra("ARG_TOTAL_UPLOAD", 1);
		int uploaded = intent.getIntExtra("ARG_UPLOAD_PROGRESS", 0);
		Uri uploaingUrl = intent.getParcelableExtra("ARG_PREVIEW_IMAGE");
		progressBar.setMax(totalUpload);
		progressBar.setProgress(0);
		int size = AppUtils.dpToPx(getResources(), 4);
		AppUtils.loadImageTransformed(uploadImageView, uploaingUrl.toString(), new CenterCrop(), new RoundedCorners(size));
		uploadCounter.setText(uploaded + "/" + totalUpload);
	}

	/**
	 * Runs on the Timer's background thread, so all view work goes through runOnUiThread; the
	 * bar's context must be an Activity for the cast to succeed.
	 */
	public class RotationTask extends TimerTask {

		public boolean active = false;
		/**
		 * Gives the runnables that receive this task a handle on the bar.
		 */
		public final SmartTopBar topBar = SmartTopBar.this;

		@Override
		public void run() {
			// In the users panel the queue of users is advanced; in any other state the bar is
			// refreshed.
			if (SmartTopBar.this.viewState != 103)
				((Activity) getContext()).runOnUiThread(new TopBarRefreshRunnable(this));
			else
				((Activity) getContext()).runOnUiThread(new UserQueueRunnable(this));
		}

	}

	public int getNotificaitonListCount() {
		return notifications.size();
	}

	/**
	 * This functions starts rotation task
	 */
	public void startRotation() {
		// With no users there is nothing to rotate; an existing timer is left running.
		if (users.size() <= 0) {
			return;
		}

		if (timer != null) {
			timer.cancel();
			timer.purge();
			if(rotationTask != null) rotationTask.active = false;
		}

		((Activity) getContext()).runOnUiThread(new TopBarShowRunnable(this));

		rotationTask = new RotationTask();

		timer = new Timer();
		// First tick after 2 seconds, then every 2 seconds at a fixed rate.
		timer.scheduleAtFixedRate(rotationTask, 2000, 2000);
	}

	/**
	 * Fades whichever panel viewState names over 600 ms, then brings back the users strip.
	 */
	public final void fadeOutActiveView() {
		getCurrentActiveView().animate().alpha(0).setDuration(600).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The ribbon is hidden whichever panel faded, so the strip is never left under a
				// stale notification.
				notificationRibbon.setVisibility(GONE);
				// A faded create-post bar is hidden, and made opaque again for the next upload.
				if (viewState == 104) {
					createPostBar.setVisibility(GONE);
					createPostBar.setAlpha(1);
				}
				currentlyViewingLayout.setVisibility(VISIBLE);
				// setListener(null) drops the fade-out listener that addNotification left on this
				// view's reused animator, so the fade-in does not rerun it.
				currentlyViewingLayout.animate().alpha(1).setDuration(600).setListener(null).start();
				// 21 users start the rotation; 20 or fewer are laid out once and the root view is
				// made visible.
				if (users != null && users.size() > 20) {
					startRotation();
				} else {
					showRecentUsers();
					rootView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		}).start();
	}

	/**
	 * Any value other than 102 or 103, including the initial 0, maps to the create-post bar.
	 */
	private View getCurrentActiveView() {
		if (viewState == 102) {
			return notificationRibbon;
		} else if (viewState == 103) {
			return currentlyViewingLayout;
		}
		return createPostBar;
	}

	public void addNotification(final ChatRoom notification) {
		notifications.add(notification);
		// Only the add that makes the list one entry long switches panels; later adds just queue
		// behind it.
		if (getNotificaitonListCount() != 1) return;
		// A rotation that was never started, as with no users listed, left no timer to stop.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		// When visible, the users strip fades out before the ribbon appears; when hidden, the
		// switch is immediate and the tab listener is told.
		if (getVisibility() == View.VISIBLE) {
			currentlyViewingLayout.animate().alpha(0).setDuration(600).setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					// The list can be emptied during the 600 ms fade, and then the strip is
					// restored instead.
					if(notifications.isEmpty()){
						fadeOutActiveView();
						return;
					}
					currentlyViewingLayout.setVisibility(GONE);
					setNotificationInfo(notifications.get(0));
					notificationRibbon.setAlpha(0);
					notificationRibbon.setVisibility(VISIBLE);
					notificationRibbon.animate().alpha(1).setListener(null).setDuration(600).start();
					// After 4 seconds NextUserRunnable runs on this thread's Handler.
					hideAfterDelay(4000);
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
				
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				
				}
			}).start();
		} else {
			currentlyViewingLayout.setVisibility(GONE);
			setNotificationInfo(notification);
			notificationRibbon.setAlpha(0);
			notificationRibbon.setVisibility(VISIBLE);
			notificationRibbon.animate().alpha(1).setListener(null).setDuration(600).start();
			// The tab listener is told only when one was set, as NextUserRunnable does.
			if (smartTabListener != null) smartTabListener.onSmartTabSelected();
			hideAfterDelay(4000);
		}
		// Set at once, before any fade ends, so getCurrentActiveView already returns the ribbon.
		viewState = 102;
	}

	/**
	 * Fills the ribbon's text, icon and click target without switching panels or touching the
	 * timer.
	 */
	public static void showNotification(SmartTopBar smartTopBar, ChatRoom chatRoom) {
		smartTopBar.setNotificationInfo(chatRoom);
	}

	private void setNotificationInfo(ChatRoom chatRoom) {
		// A null room, or a room that is neither a meetup summary nor has a chat user, leaves the
		// ribbon unchanged.
		if (chatRoom == null) {
			return;
		}
		if (chatRoom.isMeetupSummary()) {
			String title = chatRoom.getMeetupData().getTitle();
			// Long titles are cut to 15 characters, trimmed and given "...", so a 20-character
			// title shows as at most 15 characters plus "...".
			if (chatRoom.getMeetupData().getTitle().length() > 15) {
				title = chatRoom.getMeetupData().getTitle().substring(0, 15).trim() + "...";
			}

			titleView.setText(chatRoom.getMeetupMessage().getFromUserFirstName() + "@" + title + " :");

			String imageUrl = chatRoom.getMeetupData().getImage();
			AppUtils.loadImageSimple(notificationIcon, imageUrl);
			messageView.setText(chatRoom.getMeetupMessage().getText());
			notificationRibbon.setOnClickListener(new MeetupOpenClickListener(this, chatRoom));
			viewState = 102;
		} else if (chatRoom.getChatUser() != null) {
			titleView.setText(chatRoom.getChatUser().getFirstName() + ":");
			String imageUrl = chatRoom.getChatUser().getProfilePic();
			AppUtils.loadImageSimple(notificationIcon, imageUrl);
			messageView.setText(chatRoom.getLastMessage().getText());
			notificationRibbon.setOnClickListener(new ChatOpenClickListener(this, chatRoom));
			viewState = 102;
		}
	}

	public final void showRecentUsers() {
		if (users != null && !users.isEmpty()) {
			Drawable drawable = getContext().getDrawable(R.drawable.bg_recently_joined);
			drawable.setTint(ThemeManager.getHighlight1Color());
			setCurrentlyViewingText(getRecentlyTitle());
			currentlyViewingLayout.setBackground(drawable);
			onlineImage.setVisibility(GONE);
			setOnClickListener(clickListener);

			ArrayList<User> viewers = this.users;
			onlineUsers.clear();
			queueLayout.removeAllViews();
			// Bounded by both the list size and the layout's capacity; null users and repeated ids
			// are skipped but still use up an index.
			for (int i = 0; i < viewers.size()
			        && i < queueLayout.getMaxItemCount(); i++) {
				User user = viewers.get(i);
				if (user != null && !onlineUsers.containsKey(user.id)) {
					onlineUsers.put(user.id, user);
					// Inserted at index 0, so the last user added ends up first in the layout.
					queueLayout.addView(clickDelegate.new OnlineUserCircleView(getContext(),
					        user), 0);
				}
			}
			// Set only when there were users; with an empty list the previous state remains.
			viewState = 103;
		}
	}

	public void hideAfterDelay(int delay) {
		// The no-argument Handler posts to the calling thread's Looper, so this must be called
		// from a thread that has one, normally the UI thread.
		handler = new Handler();
		handler.postDelayed(new NextUserRunnable(this), delay);
	}

	public View.OnClickListener clickListener = new MembersRibbonClickListener(this);
	
	private String getRecentlyTitle() {
		// Example: nomenclature "Members" and memberCount 120 with the count preference on gives
		// "120 Members"; with it off, just "Members".
		String nomenclature = SessionPrefs.getString("user_nomenclature", getResources().getString(R.string.members));
		Boolean showCount = AppUtils.getPref("show_members_count", false);
		if(showCount) nomenclature = memberCount + " " +nomenclature;
		return nomenclature;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A disposed CompositeDisposable also disposes anything added to it afterwards.
		if (disposable != null) disposable.dispose();
		// The rotation timer and the queued ribbon step would go on running for a bar no longer
		// shown, and hold its activity.
		if (timer != null) timer.cancel();
		if (handler != null) handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Live header cards hand in their own context; the bar works from the one it was inflated
	 * with, so nothing is kept.
	 */
	public void setContext(Context context) {
	}

	public void setSmartTabListener(SmartTabListener smartTabListener) {
		this.smartTabListener = smartTabListener;
	}

	/**
	 * Called when a notification arrives while the bar is not visible.
	 */
	public interface SmartTabListener {
		void onSmartTabSelected();
	}
}
