/*
 * Runs a one-on-one chat screen. Message history is paged in through RxJava, from a cache and from
 * the network, and shown in a ListView backed by a ChatMessageAdapter; new messages go out as JSON
 * over a shared socket.io client. Text and remote URLs are emitted at once, local images are
 * uploaded through Retrofit before being emitted, and videos are handed to a background upload
 * job; in every case the message is added to the list first. Socket handlers are built at
 * construction, attached in onResume and all removed in onPause, and presence, stop-typing, seen
 * and delivered events are emitted around the lifecycle. The room id, derived from the other
 * user's id, and the block state kept in public fields shape every payload; block state also gates
 * presence and the composer.
 */
package com.fenroza.app.features.chat;

import app.navigation.AppRestarter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import app.common.api.ErrorFallbackA;
import app.common.api.ResponseCallback;
import app.chat.listeners.BackClickListener;
import app.chat.listeners.BlockUserClickListener;
import app.chat.listeners.BlockedByCallback;
import app.chat.listeners.ChatEventListener;
import app.chat.listeners.ChatFooterLayoutListener;
import app.chat.listeners.ChatGifClickListener;
import app.chat.listeners.ChatHideRunnable;
import app.chat.listeners.ChatInputWatcher;
import app.chat.listeners.ChatLoadCallback;
import app.chat.listeners.ChatMessageAdapter;
import app.chat.listeners.ChatProfileClickListener;
import app.chat.listeners.ChatRefreshRunnable;
import app.chat.listeners.ChatScrollClickListener;
import app.chat.listeners.ChatScrollListener;
import app.chat.listeners.ChatSocketListener;
import app.chat.listeners.ChatSocketMediaListener;
import app.chat.listeners.ChatSocketRoomListener;
import app.chat.listeners.DeleteChatClickListener;
import app.chat.listeners.LinkPreviewListener;
import app.chat.listeners.LinkPreviewWatcher;
import app.chat.listeners.MessageDeliveredRunnable;
import app.chat.listeners.MessageSeenRunnable;
import app.chat.listeners.MessageUpdateListener;
import app.chat.listeners.SetMinimumHeight;
import app.chat.listeners.NoOpRunnable;
import app.chat.listeners.OnlineStatusListener;
import app.chat.listeners.RoomStatusListener;
import app.chat.listeners.ScrollToBottomClickListener;
import app.chat.listeners.SendMessageClickListener;
import app.chat.listeners.SendOnEnterListener;
import app.chat.listeners.SilentResponseCallback;
import app.chat.listeners.SocketEventDispatcher;
import app.chat.listeners.KeyboardToggleListener;
import app.chat.listeners.TypingStartListener;
import app.chat.listeners.UploadImageClickListener;
import app.common.keyboard.EmojiPopup;
import app.model2.NetworkStateEvent;
import app.model.ChatMessage;
import app.model.MessageStatus;
import app.model.PostDraft;
import app.common.listeners.BaseLocationActivity;
import app.common.listeners.KeyboardVisibilityListener;
import app.ui.scroll.PageScrollListener;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.ui.util.UiHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.LinkPreview;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.datamodel.ChatUserModel;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ChatServiceManager;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.app.service.UploadChatVideoService;
import com.fenroza.moschool.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Most screen state sits in public fields, which the many listener and callback objects built with
 * this activity as their argument can reach.
 */
public class ChatActivity extends BaseLocationActivity {

    public static final int DEFAULT_VALUE=0;
	public LoadingPage loadingPage;
	public ListView messageList;
	public CompositeDisposable disposables;
	/**
	 * requestedPage and loadedPage work as a pair, and they are equal when no history request is
	 * in flight. loadMessages raises requestedPage before fetching, and a failure rolls it back to
	 * loadedPage, so only one page load runs at a time.
	 */
	public int requestedPage;
	public int loadedPage;
	/**
	 * Set true as soon as any response for a history page arrives, successful or not; an error
	 * thrown by the stream leaves it unchanged.
	 */
	public boolean messagesLoaded;
	public String remoteUserId;
	/**
	 * Derived from remoteUserId in onCreate through AppUtils.roomKey and stays null when the
	 * intent has no extras. It keys history requests, drafts and every socket payload.
	 */
	public String roomId;
	public boolean initialized = false;
	/**
	 * Filled from the link preview widget; when its preview is present, it is serialized with Gson
	 * into the outgoing message's "preview" field.
	 */
	public PostDraft linkPreviewData = new PostDraft();
	/**
	 * Ids of the other user's messages that have not been reported as seen yet. Being a set, an id
	 * queued twice is held once.
	 */
	public SortedSet<String> unseenMessageIds = new TreeSet<>();
	public String firstName;
	/**
	 * An empty string means not blocked, and any non-empty value makes isBlocked true. That
	 * suppresses notify_user and presence, and when the value equals the signed-in user's id,
	 * updateInputState locks the composer.
	 */
	public String blockedUserId = "";
	/**
	 * When true, built messages carry notify_user false even if the chat is not blocked.
	 */
	public boolean notifyDisabled = false;
	public boolean showAcceptMessage = false;
	public ChatUserModel chatUser;
	public User user;
	public Typeface latoRegular;
	public CircularImageView userPicture;
	public TextView userNameView;
	public TextView userInfoView;
	public TextView detailsView;
	public TextView percentageMatchView;
	public ThemeFrameLayout latestButton;
	public ImageView onlineStatus;
	public RelativeLayout typingFrame;
	public ImageView userTypingImage;
	public LottieAnimationView typingAnimation;
	public ImageView blockButton;
	public ImageView deleteChatButton;
	public FrameLayout adminBadgeFrame;
	public TextView adminBadgeText;
	public LinkPreview linkPreview;
	public ImageView shadowImage;
	public EmojiconEditText messageInput;
	public ImageView sendButton;
	public PageScrollListener scrollListener;
	public Gson gson = new GsonBuilder().create();
	public ImageView imageUploadButton;
	public ImageView gifUploadButton;
	public JsonObject lastResponse;
	public Socket socket;
	public View chatFooter;
	/**
	 * Result of getMediaType for the latest media that came back to onActivityResult; 200 sends it
	 * down the video path.
	 */
	public int mediaType;
    public View footerLoader;
	/**
	 * Time taken in onCreate; onDestroy uses it to report how long the screen stayed on the
	 * loading page.
	 */
	private long createTime;

	/**
	 * Both page counters start at zero, so they are equal and the first loadMessages call is
	 * allowed through.
	 */
	public ChatActivity() {
		notifyDisabled = false;
		showAcceptMessage = false;
		blockedUserId = "";
		requestedPage = 0;
		loadedPage = 0;
		SessionPrefs.getUserId();
		SessionPrefs.getFullName();
	}

	/**
	 * Called from onBackPressed, onPause, onStop and onDestroy, so leaving the screen can emit
	 * these two events several times.
	 */
	public final void sendStopTypingAndPresence() {
		sendStopTyping();
		sendPresence(false);
	}

	/**
	 * Status is fixed when the message is built: without network the message is created as ERROR
	 * instead of SENT. Each call gets a fresh random uuid, so two sends of the same text stay
	 * distinct. notify_user is true only when the chat is not blocked and notifications are not
	 * disabled; for example, blockedUserId "" with notifyDisabled false gives true.
	 */
	public final JSONObject buildMessageJson(String message) throws JSONException {
		String status = MessageStatus.SENT;
		if (!ServiceManager.isNetworkConnected(getApplicationContext())) {
			status = MessageStatus.ERROR;
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("room_id", roomId);
		jsonObject.put("message", message);
		jsonObject.put("community_id", SessionPrefs.getCommunityId());
		jsonObject.put("from_user_id", SessionPrefs.getUserId());
		jsonObject.put("to_user_id", getOtherUserId());
		jsonObject.put("status", status);
		jsonObject.put("uuid", UUID.randomUUID().toString());
		jsonObject.put("notify_user", !isBlocked() && !notifyDisabled);
		jsonObject.put("blocked", isBlocked());
		return jsonObject;
	}

	/**
	 * Creates the adapter on the first call with an empty list and attaches scrollListener only at
	 * that moment, so scrollListener must already exist, as onCreate arranges. onCreate adds
	 * header views before the adapter is set, so ListView wraps the adapter in a
	 * HeaderViewListAdapter, and it is unwrapped here before the cast.
	 */
	public final ChatMessageAdapter getMessageAdapter() {
		if (messageList.getAdapter() == null) {
			ChatMessageAdapter adapter = new ChatMessageAdapter(this, roomId, new ArrayList<>(), "");
			messageList.setAdapter(adapter);
			messageList.setOnScrollListener(scrollListener);
		}

		ListAdapter adapter = messageList.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = (ChatMessageAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}

		return (ChatMessageAdapter) adapter;
	}

	/**
	 * With both counters at 0, a call raises requestedPage to 1 and fetches page 1. A second call
	 * before the response returns at once, because 1 differs from 0. The response sets loadedPage,
	 * which reopens the guard. An unsuccessful response or a stream error resets requestedPage to
	 * loadedPage, so the same page can be requested again.
	 */
	public final void loadMessages(final boolean useCache) {
		if (requestedPage != loadedPage) {
			return;
		}

		requestedPage++;

		final long startTime = System.currentTimeMillis();
		String currentUserId = SessionPrefs.getUserId();
		String key = roomId;
		int page = requestedPage;
		io.reactivex.rxjava3.core.Observable observable;
		// the cached page is combined with the network page, otherwise the network alone is used
		if (AppRestarter.i(useCache, page)) {
			// Cache errors are passed to ErrorFallbackA through onErrorResumeNext. concat
			// subscribes to the network source only after the cache source completes, so with both
			// sources the subscriber below can run twice for one page.
			observable = io.reactivex.rxjava3.core.Observable.concat(ChatServiceManager.cacheServices.getMessagesFromCache(currentUserId, key, page).onErrorResumeNext(ErrorFallbackA.instance()), ChatServiceManager.cacheServices.getMessagesFromNetwork(currentUserId, key, page));
		} else {
			observable = ChatServiceManager.cacheServices.getMessagesFromNetwork(currentUserId, key, page);
		}

		// The fetch runs on the io scheduler and results arrive on the main thread, because the
		// handlers touch views; the subscription joins disposables so onDestroy can cancel it.
		Disposable disposable = observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						result -> {
							Response response = (Response) result;
							loadingPage.hide();
							messagesLoaded = true;
							if (ChatServiceManager.isSuccessful(response)) {
								JsonObject data = ((JsonElement) response.body()).getAsJsonObject();
								JsonArray messages = data.getAsJsonArray("messages");
								ChatMessageAdapter adapter = getMessageAdapter();
								// Only a page that contains messages clears the scroll listener's
								// loading flag; an empty page leaves it as it was.
								if (messages.size() != 0) {
									scrollListener.isLoading = false;
								}
								// loadedPage takes the page number from the response body; the
								// guard in loadMessages reopens once it equals requestedPage.
								int page1 = data.get("page").getAsInt();
								loadedPage = page1;
								// Page 1 clears the list first, so when the cached copy and the
								// network copy of page 1 both arrive, the second replaces the
								// first instead of adding to it.
								if (page1 == 1) {
									getMessageAdapter().messages.clear();
								}

								for (int i = 0; i < messages.size(); i++) {
									try {
										JSONObject jsonObject = new JSONObject(messages.get(i)
												.getAsJsonObject()
												.toString());
										ChatMessage message = new ChatMessage(jsonObject);
										// Inserting each item at index 0 reverses the array and
										// puts it ahead of what is already listed: an array a, b,
										// c ends up as c, b, a followed by the older contents.
										adapter.messages.add(0, message);
										// Only messages from the other user whose status is not
										// SEEN are queued for markMessagesSeen.
										if (!SessionPrefs.isCurrentUserId(message.getFromUserId()) && !message.getStatus()
												.equals(ChatMessage.SEEN)) {
											unseenMessageIds.add(message.getId());
										}
									} catch (JSONException e) {
										// A malformed item is logged and skipped; the rest of the
										// page still loads.
										e.printStackTrace();
									}
								}

								// The position is read before the refresh so prepended rows don't
								// shift the view. If row 2 was first visible and 20 older messages
								// arrive, the selection moves to 22 and the same message stays at
								// the top. Page 1 is never repositioned.
								int firstVisiblePosition = messageList.getFirstVisiblePosition();
								adapter.notifyDataSetChanged();
								if (page1 > 1) {
									messageList.setSelection(firstVisiblePosition + messages.size());
								}
								markMessagesSeen();

								FenrozaApp.sendAnalyticsEventWithLabel("NEW_CHAT", "ONE_ON_ONE_CHAT_LOAD", String.valueOf(messages.size()));
								long totalTime = System.currentTimeMillis() - startTime;
								FenrozaApp.sendTimingEvent(ChatActivity.this, "NEW_CHAT", "ONE_ON_ONE_CHAT_LOAD", totalTime);
							} else {
								// The list and loadedPage are left as they were, and the rollback
								// lets the same page be fetched again.
								requestedPage = loadedPage;
							}
						}, throwable -> {
							// Same rollback on a stream error. messagesLoaded is not set here, but
							// the loading page is still hidden.
							requestedPage = loadedPage;
							loadingPage.hide();
						});

		disposables.add(disposable);
	}

	/**
	 * Prefers chatUser over user and returns an empty string when the intent supplied neither; the
	 * result becomes to_user_id in outgoing messages.
	 */
	public final String getOtherUserId() {
		if (chatUser != null) {
			return chatUser.getUserId();
		} else if (user != null) {
			return user.id;
		}

		return "";
	}

	/**
	 * MimeTypeMap looks up the type from the URI's extension. A known type whose extension
	 * contains "gif" gives 400, a known video type gives 200, and anything else, including an
	 * unknown extension, gives 300. For example, clip.mp4 maps to video/mp4 and gives 200, while
	 * photo.jpg maps to image/jpeg and gives 300.
	 */
	public final int getMediaType(Uri uri) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		if (mimeType != null) {
			if (extension.contains("gif")) {
				return 400;
			}

			if (mimeType.contains("video")) {
				return 200;
			}
		}

		return 300;
	}

	public final boolean isBlocked() {
		// Blocked whenever blockedUserId is non-empty, whichever id it holds.
		return blockedUserId.length() > 0;
	}

	/**
	 * Without a socket, which is the case before the first onResume, nothing is emitted and no
	 * error is raised.
	 */
	public final void joinChat() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("room_id", roomId);
			jsonObject.put("user_id", SessionPrefs.getUserId());
			if (socket != null) {
				socket.emit("join_chat", jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void markMessagesSeen() {
		// The loop runs over a copy because ids are removed from the set along the way. While
		// resumed, each id is emitted as seen and dropped. Otherwise it is emitted as delivered
		// and kept, so a later call, for example from onResume, reports it as seen. Without a
		// socket nothing is sent and the ids stay queued. An exception for one id is swallowed and
		// the loop moves on to the next.
		Iterator iterator = new TreeSet<>(unseenMessageIds).iterator();
		while (iterator.hasNext()) {
			try {
				String id = (String) iterator.next();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("message_id", id);
				jsonObject.put("user_id", SessionPrefs.getUserId());
				jsonObject.put("blocked", isBlocked());
				if (isResumed) {
					if (socket != null) {
						socket.emit("mark_message_seen", jsonObject);
						unseenMessageIds.remove(id);
					}
				} else if (socket != null) {
					socket.emit("mark_message_delivered", jsonObject);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Does nothing when the trimmed text is empty and there is no non-empty URI. The message is
	 * appended and shown before any network work. A valid URL accepted by AppUtils.isHttpUri goes
	 * into image_url and is emitted at once. Any other non-empty URI is taken as a local file: its
	 * path goes into image_local_path, and the message is emitted only after uploadImage returns a
	 * server URL. With no URI, the text alone is emitted.
	 */
	public final void sendTextMessage(String message, Uri uri) {
		AppUtils.logEvent("Chat with friend");
		if (message.trim().length() == 0 && (uri == null || TextUtils.isEmpty(uri.toString()))) {
			return;
		}

		try {
			JSONObject jsonObject = buildMessageJson(message);
			// The preview is attached only when it is present and non-empty.
			if (linkPreviewData.getPreview() != null && !linkPreviewData.getPreview().isEmpty()) {
				jsonObject.put("preview", gson.toJson(linkPreviewData.getPreview()));
			}

			if (uri != null) {
				if (URLUtil.isValidUrl(uri.toString()) && AppUtils.isHttpUri(uri)) {
					jsonObject.put("image_url", uri.toString());
				} else if (!Uri.EMPTY.equals(uri)) {
					jsonObject.put("image_local_path", uri.toString());
				}
			}

			ChatMessage chatMessage = ChatMessage.createNewMessage(jsonObject);
			ChatMessageAdapter chatMessageAdapter = getMessageAdapter();
			chatMessageAdapter.messages.add(chatMessage);
			chatMessageAdapter.notifyDataSetChanged();

			try {
				// A failed scroll is ignored so it cannot stop the send.
				messageList.setSelection(chatMessageAdapter.messages.size() - 1);
			} catch (Exception e) {
			}

			if (uri != null && URLUtil.isValidUrl(uri.toString()) && AppUtils.isHttpUri(uri)) {
				emitNewMessage(jsonObject);
			} else if (uri != null && !Uri.EMPTY.equals(uri)) {
				uploadImage(jsonObject, uri);
			} else {
				emitNewMessage(jsonObject);
			}

			FenrozaApp.sendAnalyticsEvent("NEW_CHAT", "MESSAGE_SENT_IN_SOCKET");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The input is cleared even when building the message threw a JSONException.
		messageInput.setText("");
		if (user == null) {
			return;
		}

		// Only the user object is marked as having messaged; when just chatUser is known, nothing
		// is recorded.
		if (!user.isHasMessaged()) {
			user.setHasMessaged(true);
		}
	}

	public final void sendVideoMessage(String caption, Uri videoUri) {
		AppUtils.logEvent("Chat with group");

		// A null URI or an empty path means only the log event happens, and the input keeps its
		// text.
		String videoPath = (videoUri == null) ? "" : videoUri.getPath();
		if (videoPath != null && !videoPath.isEmpty()) {

			try {
				JSONObject message = buildMessageJson(caption);

				// Only a null check here, so an empty preview is still attached, unlike in
				// sendTextMessage.
				if (linkPreviewData.getPreview() != null) {
					message.put("preview", gson.toJson(linkPreviewData.getPreview()));
				}

				// The message is flagged as uploading and shown that way in the list. This method
				// never emits it on the socket; it goes to UploadChatVideoService as a JSON string
				// together with the URI.
				message.put("is_video_uploading", true);

				ChatMessageAdapter adapter = getMessageAdapter();
				ChatMessage chatMessage = ChatMessage.createNewMessage(message);
				chatMessage.setImageUploading(!Uri.EMPTY.equals(videoUri));
				adapter.messages.add(chatMessage);
				adapter.notifyDataSetChanged();

				try {
					messageList.setSelection(adapter.messages.size() - 1);
				} catch (Exception ignored) {
				}

				Intent intent = new Intent(this, UploadChatVideoService.class);
				intent.putExtra("ARG_MSG_OBJ", message.toString());
				intent.putExtra("ARG_UPLOAD_VIDEO_URI", videoUri);
				// JobIntentService needs the same job id, here 1002, for every enqueue of the same
				// service class.
				JobIntentService.enqueueWork(this, UploadChatVideoService.class, 1002, intent);
				FenrozaApp.sendAnalyticsEvent("NEW_CHAT", "MESSAGE_SENT_IN_SOCKET");
			} catch (JSONException e) {
				UiHelpers.logJsonException(e);
			}

			messageInput.setText("");
		}
	}

	public final void setTypingIndicatorVisible(boolean visible) {
		// Does nothing until onCreate has found the typing frame; visibility and the Lottie
		// animation always change together.
		if (typingFrame != null) {
			if (visible) {
				typingFrame.setVisibility(View.VISIBLE);
				typingAnimation.playAnimation();
			} else {
				typingFrame.setVisibility(View.GONE);
				typingAnimation.cancelAnimation();
			}
		}
	}

	/**
	 * Recolors the send button's existing background drawable in place through setTint. Enabled
	 * uses the theme colors at indices 3 and 4 for background and icon; disabled uses a fixed grey
	 * with a white icon.
	 */
	public final void setSendButtonEnabledTint(boolean enabled) {
		if (enabled) {
			int enabledButtonColor = ThemeManager.getColorByIndex(3);
			int enabledImageColor = ThemeManager.getColorByIndex(4);

			Drawable newDrawable = sendButton.getBackground();
			newDrawable.setTint(enabledButtonColor);
			sendButton.setBackground(newDrawable);
			sendButton.setColorFilter(enabledImageColor);
		} else {
			Drawable newDrawable = sendButton.getBackground();
			int disabledButtonColor = Color.parseColor("#CACACA");
			newDrawable.setTint(disabledButtonColor);
			sendButton.setBackground(newDrawable);
			sendButton.setColorFilter(Color.WHITE);
		}
	}

	public final void updateInputState() {
		// The composer is locked only when blockedUserId is the signed-in user's own id. A block
		// under any other id, or no block, enables every input again; that branch does not touch
		// the send button tint.
		if (isBlocked() && SessionPrefs.getUserId().equals(blockedUserId)) {
			sendButton.setEnabled(false);
			messageInput.setEnabled(false);
			imageUploadButton.setEnabled(false);
			findViewById(R.id.keyboard_switch_action).setEnabled(false);
			messageInput.setHint("You've blocked this chat");
			setSendButtonEnabledTint(false);
		} else {
			sendButton.setEnabled(true);
			messageInput.setEnabled(true);
			imageUploadButton.setEnabled(true);
			findViewById(R.id.keyboard_switch_action).setEnabled(true);
			messageInput.setHint("Type here...");
		}
	}

	public final void populateUserInfo() {
		// Returns without changes when user is null.
		if (user == null) {
			return;
		}

		AppUtils.loadImageSimple(userPicture, user.profilePicture);
		firstName = user.firstName;
		String name = user.firstName + " " + user.lastName;

		String info = "";
		String gender = "";
		if ("male".equals(user.gender)) {
			gender = "M";
		} else if ("female".equals(user.gender)) {
			gender = "F";
		}

		// The info line is the gender letter (M, F or empty), joined through createBuilderPair
		// with a space and the age when the age is present and not "0". A male user with age "24"
		// gets M and 24; an age of "0" leaves just the letter.
		info = gender;
		if (user.age != null && !user.age.equals("0")) {
			info = UiHelpers.createBuilderPair(gender, " ").append(user.age).toString();
		}

		userNameView.setText(name);
		userInfoView.setText(info);
		ChatMessageAdapter adapter = getMessageAdapter();
		if (adapter != null) {
			adapter.currentUserId = user.profilePicture;
		}

		String detailsText;
		String flatNo = user.apartmentFlatNumber;
		String apt = user.apartmentTower;
		boolean apartment = SessionPrefs.prefs.getBoolean("is_apartment", false);
		// With the is_apartment preference set and a non-empty tower, the line is "flat, tower".
		// Otherwise it is "area, city", or area alone when the city is empty, or the city alone
		// when the area is empty.
		if (apartment && !apt.isEmpty()) {
			detailsText = UiHelpers.concatThree(flatNo, ", ", apt);
		} else {
			String area = user.area;
			String city = user.location;
			if (!TextUtils.isEmpty(area)) {
				if (TextUtils.isEmpty(city)) {
					detailsText = area;
				} else {
					detailsText = UiHelpers.concatThree(area, ", ", city);
				}
			} else {
				detailsText = city;
			}
		}

		// Blank or null text hides the details view.
		if (detailsText == null || detailsText.trim().isEmpty()) {
			detailsView.setVisibility(View.GONE);
		} else {
			detailsView.setText(detailsText);
			detailsView.setVisibility(View.VISIBLE);
		}

		// These two lines run last and set visibility from isAdmin alone, replacing the choice
		// made above. Admins show the badge and hide the details; everyone else hides the badge
		// and shows the details.
		adminBadgeFrame.setVisibility(user.isAdmin ? View.VISIBLE : View.GONE);
		detailsView.setVisibility(user.isAdmin ? View.GONE : View.VISIBLE);
	}

	public final void uploadImage(final JSONObject message, Uri imageUri) {
		final File photoFile = new File(imageUri.getPath());
		final String fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString());

		RequestBody photoBody;
		String imageBase64String;

		if (fileExtension.equals("gif")) {
			photoBody = RequestBody.create(MediaType.parse("video/*"), photoFile);
			imageBase64String = "";
		} else {
			imageBase64String = AppUtils.resizeImageToBase64(this, imageUri);
			photoBody = RequestBody.create(MediaType.parse("image/*"), photoFile);
		}

		MultipartBody.Part photo = MultipartBody.Part.createFormData("file", photoFile.getName(), photoBody);
		ServiceManager.fenrozaServices.addImageInChat(ServiceManager.createTextBody(imageBase64String), ServiceManager.createTextBody(fileExtension), photo).enqueue(new ResponseCallback() {
			@Override
			public void handleSuccess(Object response, Response rawResponse) {
				JsonElement res = (JsonElement) response;
				// Only a passing status swaps the local path for the server URL and emits the
				// message. Any other status emits nothing, and the message stays in the list as it
				// was added.
				if (ServiceManager.isStatusPass(res, rawResponse)) {
					AppUtils.logEvent("Photo Uploaded to Group Successfully");
					JsonObject data = res.getAsJsonObject();
					String imageUrl = data.get("image").getAsString();

					try {
						message.put("image_url", imageUrl);
						message.remove("image_local_path");
						emitNewMessage(message);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				// A failed request shows a toast containing the error message and logs the
				// failure; nothing is emitted.
				Toast.makeText(ChatActivity.this, UiHelpers.createBuilder("failed + ").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
				AppUtils.logEvent("Photo Upload Failed");
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void appNetworkStateReceiver(NetworkStateEvent event) {
		Objects.requireNonNull(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled only when they come back with RESULT_OK and non-null data.
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && data != null) {
			// media returned from the caption screen
			if (requestCode == 15323 || requestCode == 15324) {
				String chatMessage = data.getStringExtra("ARG_MEDIA_CAPTION");
				Uri videoUri = data.getParcelableExtra("ARG_POST_URI");
				if (videoUri != null) {
					// The code from getMediaType picks the path: 200 goes to sendVideoMessage, and
					// anything else goes to sendTextMessage, which emits a remote URL directly or
					// uploads a local file first.
					mediaType = getMediaType(videoUri);
					if (mediaType == 200) {
						sendVideoMessage(chatMessage, videoUri);
					} else {
						sendTextMessage(chatMessage, videoUri);
					}
				}
				// GIF picked, opened in the caption screen
			} else if (requestCode == 641) {
				String gifUrl = data.getStringExtra("GIF_URL");
				// The other user's picture comes from chatUser when one was passed, otherwise from
				// user.
				String otherUserProfilePic = chatUser == null ? user.profilePicture : chatUser.getProfilePic();
				Uri gifUrlUri = Uri.parse(gifUrl);
				// The GIF URL is not sent here; it opens the caption screen with the final flag
				// true, as for images.
				AddCaptionActivity.launchMeetupCaption(this, userNameView.getText().toString(), otherUserProfilePic, userInfoView.getText().toString(), gifUrlUri, true);
			} else if (com.esafirm.imagepicker.features.ImagePicker.shouldHandle(requestCode, resultCode, data)) {
				final Image selectedImage = com.esafirm.imagepicker.features.ImagePicker.getFirstImageOrNull(data);

				if (selectedImage == null) {
					return;
				}

				Uri imageUri = Uri.fromFile(new File(selectedImage.getPath()));

                // Goes ahead below Android M, where runtime permissions don't apply, when read
                // access is granted, or when AppUtils.isBrokenUri says the file is usable.
                // Otherwise it requests READ_EXTERNAL_STORAGE with request code 0 and drops this
                // pick.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        || !AppUtils.isBrokenUri(this, imageUri)) {
                    mediaType = getMediaType(imageUri);
                    String otherUserProfilePic = chatUser == null ? user.profilePicture : chatUser.getProfilePic();
                    // Videos open the caption screen with the final flag false, and every other
                    // type opens it with true.
                    if (mediaType == 200) {
                        AddCaptionActivity.launchMeetupCaption(this, userNameView.getText().toString(), otherUserProfilePic, userInfoView.getText().toString(), imageUri, false);
                    } else {
                        AddCaptionActivity.launchMeetupCaption(this, userNameView.getText().toString(), otherUserProfilePic, userInfoView.getText().toString(), imageUri, true);
                    }
                } else {
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 0);
                }
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Stop-typing and offline presence go out before leaving. When shouldNavigateHome is set,
		// TabScreenActivity opens with keyWhichTab 2 before this screen finishes.
		sendStopTypingAndPresence();
		if (shouldNavigateHome) {
			Intent intent = new Intent(this, TabScreenActivity.class);
			intent.putExtra("keyWhichTab", 2);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. Header views are added before loadMessages first creates the
		// adapter, and scrollListener and loadingPage are assigned before that call because the
		// adapter attaches the listener only once and the response hides the loading page. Without
		// extras, remoteUserId and roomId stay null.
		super.onCreate(savedInstanceState);
		createTime = System.currentTimeMillis();
		FenrozaApp.logAppEvent(this.getApplicationContext(), "Open Chat");
		setContentView(R.layout.activity_chat);
		disposables = new CompositeDisposable();
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			remoteUserId = extras.getString("argUserID");
			if (extras.containsKey("SHOW_ACCEPT_MESSAGE")) {
				showAcceptMessage = extras.getBoolean("SHOW_ACCEPT_MESSAGE");
			}

			if (getIntent().getParcelableExtra("user_obj") != null) {
				user = (User) (extras.get("user_obj"));
			}

			if (getIntent().getParcelableExtra("ARG_CHAT_USER_MODEL") != null) {
				chatUser = (ChatUserModel) (extras.get("ARG_CHAT_USER_MODEL"));
			}

			roomId = AppUtils.roomKey(remoteUserId);
		}
		latoRegular = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
		Typeface.createFromAsset(getAssets(), "fonts/Lato-Semibold.ttf");
		getApplicationContext();

		messageList = findViewById(R.id.messageListView);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.view_all_empty, null);
		// SetMinimumHeight is posted, so it runs after the empty view has been laid out.
		emptyView.post(new SetMinimumHeight(this, emptyView));
		messageList.addHeaderView(emptyView);

		LayoutInflater layoutInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The loader view is added as a second header at the top of the list, where older pages
		// appear, and starts hidden.
		footerLoader = layoutInflator.inflate(R.layout.view_listview_loader_footer, null);
		AppUtils.tintProgressBar(this, footerLoader.findViewById(R.id.progressBar2));
		footerLoader.setVisibility(View.GONE);
		messageList.addHeaderView(footerLoader);
		latestButton = findViewById(R.id.view_latest_button);

		latestButton.setOnClickListener(new ScrollToBottomClickListener(this));
		// Built before loadMessages, because getMessageAdapter picks it up only when it first
		// creates the adapter.
		scrollListener = new ChatScrollListener(this, 10);

		loadingPage = findViewById(R.id.loading_page);
		loadingPage.setShowErrorView(false);
		loadingPage.setShowMessageFlag(false);

		messageInput = findViewById(R.id.chat_edit_text);
		messageInput.setTypeface(latoRegular);
		messageInput.setEnabled(true);
		messageInput.setClickable(true);
		messageInput.setFocusable(true);
		messageInput.setFocusableInTouchMode(true);
		View rootView = findViewById(R.id.root_view);
		View footer = findViewById(R.id.c_footer_active);
		KeyboardToggleListener typingCallback = new KeyboardToggleListener(this, footer);
		// Global layout changes on the root view are reported through KeyboardVisibilityListener
		// to the KeyboardToggleListener, which holds the active footer.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView, typingCallback));
		sendButton = findViewById(R.id.sendBtn);
		setSendButtonEnabledTint(false);
		messageInput.addTextChangedListener(new ChatInputWatcher(this, footer));

		// When the intent asks for it, the input is prefilled with a greeting, the cursor is
		// placed at the end and the keyboard is shown.
		if (showAcceptMessage) {
			messageInput.setText("Hey! Thanks for connecting. What's up?");
			messageInput.setSelection(messageInput.getText().length());
			messageInput.clearFocus();
			showKeyboard(messageInput);
		}

        chatFooter = findViewById(R.id.chat_footer);
        chatFooter.addOnLayoutChangeListener(new ChatFooterLayoutListener(this));
        sendButton = findViewById(R.id.sendBtn);
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        imageUploadButton = findViewById(R.id.image_upload_button);
        imageUploadButton.setOnClickListener(new UploadImageClickListener(this));
        gifUploadButton = findViewById(R.id.gif_upload_button);
        gifUploadButton.setOnClickListener(new ChatGifClickListener(this));
        userNameView = findViewById(R.id.chat_user_name);
        userNameView.setTypeface(latoRegular);
        userInfoView = findViewById(R.id.chat_user_info);
        userInfoView.setTypeface(latoRegular);
        userPicture = findViewById(R.id.chat_user_picture);
        detailsView = findViewById(R.id.details);
        detailsView.setTypeface(latoRegular);
        percentageMatchView = findViewById(R.id.percentage_match);
        percentageMatchView.setTypeface(latoRegular);
        onlineStatus = findViewById(R.id.imageview_online_status);
        onlineStatus.setVisibility(View.GONE);
        typingFrame = findViewById(R.id.imageview_typing_frame);
        userTypingImage = findViewById(R.id.user_typing_image);
        typingAnimation = findViewById(R.id.lottie_dot_animation);
        blockButton = findViewById(R.id.imageview_block_user);
        deleteChatButton = findViewById(R.id.imageview_delete_chat);
        deleteChatButton.setOnClickListener(new DeleteChatClickListener(this));
        blockButton.setOnClickListener(new BlockUserClickListener(this));
        Window window = getWindow();
        View rootContentView = window.getDecorView();
        KeyBoardSwitchButton keyBoardSwitchButton = findViewById(R.id.keyboard_switch_action);
        EmojiPopup emojiPopup = new EmojiPopup(this, rootContentView);
        emojiPopup.watchKeyboard();
        emojiPopup.attachTo(messageInput, keyBoardSwitchButton);
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));
        adminBadgeFrame = findViewById(R.id.framelayout_admin_badge);
        adminBadgeText = findViewById(R.id.tv_admin_badge);
        // The badge label comes from the admin_nomenclature preference, falling back to the admin
        // string resource.
        adminBadgeText.setText(SessionPrefs.prefs.getString("admin_nomenclature", getResources().getString(R.string.admin)));

        linkPreview = findViewById(R.id.preview_layout);
        linkPreview.setPreviewListner(new LinkPreviewListener(this));
        shadowImage = findViewById(R.id.shadow_image);
        // The first page is fetched from the network only, without the cache.
        loadMessages(false);
        setupBackButton();
        messageInput.maxLength = 2000;
        messageInput.setOnEditorActionListener(new SendOnEnterListener(this));
        messageInput.addTextChangedListener(new LinkPreviewWatcher(this));
        messageInput.setOnClickListener(new ChatScrollClickListener(this));
        userPicture.setOnClickListener(new ChatProfileClickListener(this));

        // Both requests start without waiting on each other or on history loading; their results
        // are handled by the callbacks passed in.
        ServiceManager.fenrozaServices.resetUnreadMessageCount(roomId).enqueue(new SilentResponseCallback(this));
        ServiceManager.fenrozaServices.getUserDetails(remoteUserId).enqueue(new ChatLoadCallback(this));
        // The header is filled from the intent data at once. The chatUser block runs afterwards,
        // so when both are present its name, info and picture take effect.
        if (user != null) {
            populateUserInfo();
        }

        if (chatUser != null) {
            if (chatUser != null) {
                firstName = chatUser.getFirstName();
                String name = chatUser.getFirstName() + " " + chatUser.getLastName();
                String info = "";
                String gender = "";
                if ("male".equals(chatUser.getGender())) {
                    gender = "M";
                } else if ("female".equals(chatUser.getGender())) {
                    gender = "F";
                }
                info = gender;
                // An age of 0 counts as unknown and leaves just the gender letter.
                if (chatUser.getAge() != 0) {
                    info = UiHelpers.createBuilderPair(gender, " ").append(chatUser.getAge()).toString();
                }

                userNameView.setText(name);
                userInfoView.setText(info);

                AppUtils.loadImageSimple(userPicture, chatUser.getProfilePic());
                ChatMessageAdapter adapter = getMessageAdapter();
                if (adapter != null) {
                    adapter.currentUserId = chatUser.getProfilePic();
                }
            }
        }
    }

	@Override
	public void onDestroy() {
		// If the loading page is still visible, the time since createTime is reported as
		// CHAT_NOT_LOADED. Disposing the composite cancels pending history loads, so no response
		// reaches views after destruction.
		super.onDestroy();
		sendStopTypingAndPresence();
		if (loadingPage.getVisibility() == View.VISIBLE) {
			long totalTime = System.currentTimeMillis() - createTime;
			FenrozaApp.sendTimingEvent(this, "FIREBASE", "CHAT_NOT_LOADED", totalTime);
		}
		if (disposables != null) {
			disposables.dispose();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (socket != null) {
			// With no arguments, off() removes every listener on the client returned by FenrozaApp,
			// not only this screen's. onResume must therefore register all of them again, and it
			// does so on every resume.
			socket.off();
		}
		// The draft is stored under the room id, and onResume reads it back from there.
		SessionPrefs.saveChatDraft(roomId, messageInput.getText().toString());
		sendStopTypingAndPresence();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetches the shared client from the application and registers fifteen handlers,
		// errorListener serving two of the events, then connects and joins the room. This runs on
		// every resume because onPause removes all listeners.
		socket = ((FenrozaApp) getApplication()).getChatRealtimeClient();
		socket.on("connect", connectListener);
		socket.on("disconnect", disconnectListener);
		socket.on("connect_error", errorListener);
		socket.on("connect_timeout", errorListener);
		socket.on("new_message", newMessageListener);
		socket.on("sync_new_message", syncListener);
		socket.on("typing", typingListener);
		socket.on("stop_typing", stopTypingListener);
		socket.on("mark_message_seen", seenListener);
		socket.on("mark_message_delivered", deliveredListener);
		socket.on("join_chat", joinListener);
		socket.on("user_room_presence", presenceListener);
		socket.on("un_friend", unfriendListener);
		socket.on("block_chat", blockListener);
		socket.on("unblock_chat", unblockListener);
		socket.connect();

		joinChat();
		ServiceManager.fenrozaServices.verifyChat(remoteUserId).enqueue(new BlockedByCallback(this));
		String chatDraft = SessionPrefs.getChatDraft(roomId);
		// The draft is restored only when it is not blank and no link preview is showing;
		// otherwise the input is cleared.
		if (chatDraft != null && chatDraft.trim().length() > 0 && linkPreview.getVisibility() != View.VISIBLE) {
			messageInput.setText(chatDraft);
			FenrozaApp.sendAnalyticsEvent("CACHE_COPY_PASTE", "CHAT");
		} else {
			messageInput.setText("");
		}

		// With the listeners attached, the screen reports itself online, sends the queued seen or
		// delivered events and clears the active message notification.
		sendPresence(true);
		markMessagesSeen();
		MyFirebaseMessagingService.clearActiveMessageNotif(this);
	}

	@Override
	public void onStop() {
		// Repeats the stop-typing and offline presence already sent in onPause.
		super.onStop();
		sendStopTypingAndPresence();
	}

	public final void handleIncomingMessage(ChatMessage incomingMessage) {
		// The message is appended at the end. A message from the other user has its id queued and
		// markMessagesSeen runs, so it is reported as seen when resumed and as delivered
		// otherwise; the latest button is shown rather than scrolling. A message of your own
		// scrolls the list down instead.
		FenrozaApp.sendAnalyticsEvent("NEW_CHAT", "MESSAGE_RECEIVED_IN_SOCKET");

		ChatMessageAdapter adapter = getMessageAdapter();
		adapter.messages.add(incomingMessage);
		adapter.notifyDataSetChanged();

		if (!SessionPrefs.isCurrentUserId(incomingMessage.getFromUserId())) {
			unseenMessageIds.add(incomingMessage.getId());
			markMessagesSeen();
			latestButton.setVisibility(View.VISIBLE);
		} else {
			int bottom = adapter.messages.size();
			messageList.setSelection(bottom);
		}

		if (user == null) {
			return;
		}

		if (!user.isHasMessaged()) {
			user.setHasMessaged(true);
		}
	}

	public final void sendPresence(boolean isOnline) {
		// Skipped entirely while blocked, so the "blocked" field in an emitted payload is always
		// false; without a socket nothing is sent.
		if (!isBlocked()) {
			JSONObject json = new JSONObject();

			try {
				json.put("room_id", roomId);
				json.put("user_id", SessionPrefs.getUserId());
				json.put("blocked", isBlocked());
				json.put("is_online", isOnline);
				if (socket != null) {
					socket.emit("user_room_presence", json);
				}
			} catch (JSONException e) {
				UiHelpers.logJsonException(e);
			}

		}
	}

	public final void sendStopTyping() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("room_id", roomId);
			jsonObject.put("from_user_id", SessionPrefs.getUserId());
			// to_user_id here is remoteUserId from the intent, whereas message payloads take
			// getOtherUserId. Unlike presence, this event is sent even while blocked, carrying the
			// blocked flag.
			jsonObject.put("to_user_id", remoteUserId);
			jsonObject.put("blocked", isBlocked());
			if (socket != null) {
				socket.emit("stop_typing", jsonObject);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void emitNewMessage(JSONObject json) {
		if (socket != null) {
			socket.emit("new_message", json);
		}

		// The emit happens whether or not the client is connected. If it exists but is not
		// connected, an issue report is sent with the room id, the user id and the full message
		// JSON. Without a client, nothing is emitted and nothing is reported.
		if (socket != null && !socket.connected()) {
			ServiceManager.sendIssueReport("CHAT_ISSUE : Socket disconnected", UiHelpers.createBuilder("\nRoom Id : ").append(roomId).append("\nUser Id : ").append(SessionPrefs.getUserId()).append("\nMessage Object : ").append(json.toString()).toString());
		}

	}

	{
		// Instance initializers run during construction, before the constructor body, so every
		// handler exists before onResume registers it. The listener fields declared below have no
		// initializers, so the values set here are kept. Handlers that touch the UI go through
		// runOnUiThread.
		newMessageListener = new ChatSocketListener(this);
		connectListener = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				runOnUiThread(new ChatRefreshRunnable(ChatActivity.this));
			}
		};
		disconnectListener = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				runOnUiThread(new ChatHideRunnable(ChatActivity.this));
			}
		};
		errorListener = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				// Connection errors and timeouts only post a no-op to the UI thread.
				runOnUiThread(NoOpRunnable.INSTANCE);
			}
		};
		typingListener = new TypingStartListener(this);
		stopTypingListener = new RoomStatusListener(this);
		seenListener = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				runOnUiThread(new MessageSeenRunnable(ChatActivity.this, args));
			}
		};
		deliveredListener = new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				runOnUiThread(new MessageDeliveredRunnable(ChatActivity.this, args));
			}
		};
		syncListener = new SocketEventDispatcher(this);
		joinListener = new ChatEventListener(this);
		presenceListener = new MessageUpdateListener(this);
		socketConnected = false;
		unfriendListener = new ChatSocketRoomListener(this);
		// block_chat is paired with OnlineStatusListener and unblock_chat with
		// ChatSocketMediaListener; the event each field serves is set in onResume.
		blockListener = new OnlineStatusListener(this);
		unblockListener = new ChatSocketMediaListener(this);
	}

	public Emitter.Listener newMessageListener;
	public Emitter.Listener connectListener;
	public Emitter.Listener disconnectListener;
	public Emitter.Listener errorListener;
	public Emitter.Listener typingListener;
	public Emitter.Listener stopTypingListener;
	public Emitter.Listener seenListener;
	public Emitter.Listener deliveredListener;
	public Emitter.Listener syncListener;
	public Emitter.Listener joinListener;
	public Emitter.Listener presenceListener;
	public boolean socketConnected;
	public Emitter.Listener unfriendListener;
	public Emitter.Listener blockListener;
	public Emitter.Listener unblockListener;
}
