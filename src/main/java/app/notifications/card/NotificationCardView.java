/*
 * Turns one notification, held as a Gson JsonObject, into a tappable card: the constructor
 * inflates the card layout and wires two click targets, and the message builders turn the
 * notification's post, comment, event or meetup fields plus mergeCount into a display string. A
 * tap on the card first updates read state, both in the list screen's unread counter and in the
 * JSON, and asks the server to mark the notification read. It then maps notificationType to a
 * destination screen. Some types launch a screen through a static helper, and the rest build an
 * Intent that is started at the end. notificationData, notificationType and mergeCount are shared
 * state that the builders and onClick read.
 */
package app.notifications.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import app.util.AppUtils;
import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.admincontrol.contentmoderation.ModerationActivity;
import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.meetups.MeetupRequestsListActivity;
import com.fenroza.app.features.notifications.NotificationListActivity;
import com.fenroza.app.features.offers.OffersActivity;
import com.fenroza.app.features.paydues.PayDuesActivity;
import com.fenroza.app.features.people.PeopleListActivity;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.features.search.GroupSearchActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

/**
 * A LinearLayout that is its own click handler: onClick tells the avatar and the card body apart
 * by view id.
 */
public class NotificationCardView extends LinearLayout implements View.OnClickListener {

	/**
	 * When non-null, onClick casts this to NotificationItemListener to reach the list activity, so
	 * any other implementation would fail that cast.
	 */
	public NotificationActionListener listener;
	public TextView timestampText, messageText, postTypeText;
	public CircularImageView userPicture;
	public Context context;
	/**
	 * Must hold the notification JSON before any message builder or onClick runs, since they read
	 * it with no null check. onClick also writes is_read into it.
	 */
	public JsonObject notificationData;
	public ConstraintLayout descriptionLayout;
	public LinearLayout imageLayout;
	public ImageView thumbnailImage, onlineStatusIcon, videoIcon;
	/**
	 * Must be non-null when isNotNewsOrProgramType or onClick runs, because both switch or call
	 * equals on it directly.
	 */
	public String notificationType;
	/**
	 * The number of merged actors. Most message builders decrement it in place when it is above 1,
	 * so the new value stays on the field after the call.
	 */
	public int mergeCount;
	public View notificationLayout, lineView, backgroundLayout;

	/**
	 * Both constructor arguments are kept in fields. Every child view is looked up once here, so
	 * the later code can use the fields without searching the layout again.
	 */
	public NotificationCardView(final Context context, NotificationActionListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		// Inflating with this as the root attaches the layout's views as children of this
		// LinearLayout. The returned view is therefore this card itself.
		final View view = LayoutInflater.from(context).inflate(R.layout.cardview_notification, this);
		notificationLayout = view.findViewById(R.id.notification_layout);
		lineView= view.findViewById(R.id.line_notif);
		backgroundLayout=view.findViewById(R.id.notification_background_layout);
		userPicture = (CircularImageView) view.findViewById(R.id.notification_user_picture);
		messageText = (TextView) view.findViewById(R.id.notification_message);
		timestampText = (TextView) view.findViewById(R.id.notification_ts);
		onlineStatusIcon = (ImageView) view.findViewById(R.id.imageview_online_status);
		postTypeText = (TextView) view.findViewById(R.id.post_type_notifiction_textiew);
		thumbnailImage = (ImageView) view.findViewById(R.id.tumbnail_image_view);
		descriptionLayout = (ConstraintLayout) view.findViewById(R.id.descriptionLL);
		videoIcon = (ImageView) view.findViewById(R.id.imageview_is_video);
		imageLayout = (LinearLayout) view.findViewById(R.id.image_ll);
		TextView quoteText = (TextView) view.findViewById(R.id.quoteTV);
		// Only the card body and the avatar get this listener. onClick ignores any other id
		// through its default branch.
		notificationLayout.setOnClickListener(this);
		userPicture.setOnClickListener(this);
	}

	/**
	 * Returns true unless the type is one of the ten news, program or citizen-news types listed.
	 * For example, COMMENT_ON_POST gives true and NEWS_COMMENT_LIKE gives false.
	 */
	public final boolean isNotNewsOrProgramType() {
		return !(notificationType.equals("NEWS_ENGAGEMENT") ||
				notificationType.equals("NEWS_COMMENT_REPLY") ||
				notificationType.equals("NEWS_COMMENT_LIKE") ||
				notificationType.equals("PROGRAM_ENGAGEMENT") ||
				notificationType.equals("PROGRAM_COMMENT_REPLY") ||
				notificationType.equals("PROGRAM_COMMENT_LIKE") ||
				notificationType.equals("CITIZEN_NEWS_SUBMITTED") ||
				notificationType.equals("CITIZEN_NEWS_RESUBMITTED") ||
				notificationType.equals("CITIZEN_NEWS_REJECTED") ||
				notificationType.equals("CITIZEN_NEWS_PUBLISHED")
		);
	}

	/**
	 * Picks the first non-empty string of title, then text, and falls back to "". Both keys must
	 * be present as primitives on postObj, because both are read before either one is tested.
	 */
	public final String getTitleOrText(final JsonObject postObj) {
		String title = postObj.getAsJsonPrimitive("title").getAsString();
		String content = postObj.getAsJsonPrimitive("text").getAsString();
		if (title.length() > 0) {
			return title;
		} else if (content.length() > 0) {
			return content;
		} else {
			return "";
		}
	}

	/**
	 * Builds the comment message for a post. The string resource is picked by post type and by
	 * whether the current user created the post, using the "commented" or "commented_liked"
	 * variant. The post's title or text is then appended in single quotes.
	 */
	@SuppressLint("StringFormatMatches")
	private String getPostCommentMessage() {
		JsonObject postObj = notificationData.getAsJsonObject("post");
		String titleOrText = getTitleOrText(postObj);
		String postType = postObj.getAsJsonPrimitive("type").getAsString();
		String postCreatorId = postObj.getAsJsonObject("created_by").getAsJsonPrimitive("id").getAsString();
		String message = "";
		// At 0 or 1 merged actors, the plain strings with no count argument are used.
		if (mergeCount <= 1) {
			if ("RECOMMEND".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_recommendation)
						: context.getString(R.string.notification_message_commented_liked_recommendation);
			} else if ("SHARE".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_opinion)
						: context.getString(R.string.notification_message_commented_liked_opinion);
			} else if ("QUESTION".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_question)
						: context.getString(R.string.notification_message_commented_liked_question);
			} else if ("DISCUSS".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_discussion)
						: context.getString(R.string.notification_message_commented_liked_discussion);
			} else if ("LOOKING_TO_MEET".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_meet)
						: context.getString(R.string.notification_message_commented_liked_meet);
			}
		} else {
			// The count passed to the merged strings leaves out the one named actor. For example,
			// mergeCount 4 becomes 3, and 3 is the format argument.
			mergeCount--;
			if ("RECOMMEND".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_recommendation_merged, mergeCount)
						: context.getString(R.string.notification_message_commented_liked_recommendation_merged, mergeCount);
			} else if ("SHARE".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_opinion_merged, mergeCount)
						: context.getString(R.string.notification_message_commented_liked_opinion_merged, mergeCount);
			} else if ("QUESTION".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_question_merged, mergeCount)
						: context.getString(R.string.notification_message_commented_liked_question_merged, mergeCount);
			} else if ("DISCUSS".equals(postType)) {
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_discussion_merged, mergeCount)
						: context.getString(R.string.notification_message_commented_liked_discussion_merged, mergeCount);
			} else if ("LOOKING_TO_MEET".equals(postType)) {
				// Unlike the other four types, the LOOKING_TO_MEET merged strings are fetched
				// without the count argument.
				message = (SessionPrefs.isCurrentUserId(postCreatorId))
						? context.getString(R.string.notification_message_commented_meet_merged)
						: context.getString(R.string.notification_message_commented_liked_meet_merged);
			}
		}
		// A post type that matches no branch leaves message empty, so the result is just a space
		// and the quoted title, as in " 'My title'".
		return message + " '" + titleOrText + "'";
	}

	/**
	 * Builds the message for a liked comment. A QUESTION post uses the "thanked" strings and every
	 * other type uses the "liked" strings. The comment text is appended in quotes.
	 */
	private String getLikePostCommentMessage() {
		JsonObject commentObj = notificationData.getAsJsonObject("comment");
		String text = commentObj.getAsJsonPrimitive("text").getAsString();
		JsonObject postObj = notificationData.getAsJsonObject("post");
		String postType = postObj.getAsJsonPrimitive("type").getAsString();
		// Unlike the other builders, this one passes mergeCount to the merged string without
		// decrementing it first. A value of 3 is formatted as 3.
		String message = (mergeCount <= 1) ?
				(
						(postType.equals("QUESTION"))
								? context.getString(R.string.c_notification_common_layout_thanked_comment_post_message)
								: context.getString(R.string.c_notification_common_layout_liked_comment_post_message)
				)
				: (
						(postType.equals("QUESTION"))
								? context.getString(R.string.c_notification_common_layout_thanked_comment_post_message_merged, mergeCount)
								: context.getString(R.string.c_notification_common_layout_liked_comment_post_message_merged, mergeCount)
				);
		return message + " '" + text + "'";
	}

	/**
	 * Builds the message for someone following or liking a post. The resource is picked only by
	 * post type, with no check on who created the post, and the title or text is appended in
	 * quotes.
	 */
	@SuppressLint("StringFormatMatches")
	private String getFollowPostMessage() {
		JsonObject postObj = notificationData.getAsJsonObject("post");
		String titleOrText = getTitleOrText(postObj);
		String postType = postObj.getAsJsonPrimitive("type").getAsString();
		String message = "";
		if (mergeCount <= 1) {
			if ("RECOMMEND".equals(postType)) {
				message = context.getString(R.string.notification_message_like_recommendation);
			} else if ("SHARE".equals(postType)) {
				message = context.getString(R.string.notification_message_like_opinion);
			} else if ("QUESTION".equals(postType)) {
				message = context.getString(R.string.notification_message_like_question);
			} else if ("DISCUSS".equals(postType)) {
				message = context.getString(R.string.notification_message_like_discussion);
			} else if ("LOOKING_TO_MEET".equals(postType)) {
				message = context.getString(R.string.notification_message_like_meet);
			}
		} else {
			// The field is decremented before formatting, so mergeCount 2 shows 1.
			mergeCount--;
			if ("RECOMMEND".equals(postType)) {
				message = context.getString(R.string.notification_message_like_recommendation_merged, mergeCount);
			} else if ("SHARE".equals(postType)) {
				message = context.getString(R.string.notification_message_like_opinion_merged, mergeCount);
			} else if ("QUESTION".equals(postType)) {
				message = context.getString(R.string.notification_message_like_question_merged, mergeCount);
			} else if ("DISCUSS".equals(postType)) {
				message = context.getString(R.string.notification_message_like_discussion_merged, mergeCount);
			} else if ("LOOKING_TO_MEET".equals(postType)) {
				message = context.getString(R.string.notification_message_like_meet_merged, mergeCount);
			}
		}
		return message + " '" + titleOrText + "'";
	}

	/**
	 * The event title is passed into the format string itself instead of being appended in quotes.
	 * The merged form takes the decremented count first and the title second.
	 */
	private String getEventCommentMessage() {
		JsonObject eventObj = notificationData.getAsJsonObject("event");
		String title = eventObj.getAsJsonPrimitive("title").getAsString();
		String message = "";
		if (mergeCount <= 1) {
			message = context.getString(R.string.notification_event_comment, title);
		} else {
			// mergeCount 5 becomes 4, and the merged string is then formatted with the arguments
			// (4, title).
			mergeCount--;
			message = context.getString(R.string.notification_event_comment_merged, mergeCount, title);
		}
		return message;
	}

	/**
	 * Same shape as getEventCommentMessage, but it uses the RSVP strings.
	 */
	private String getRsvpEventMessage() {
		JsonObject eventObj = notificationData.getAsJsonObject("event");
		String title = eventObj.getAsJsonPrimitive("title").getAsString();
		String message = "";
		if (mergeCount <= 1) {
			message = context.getString(R.string.notification_event_rsvp, title);
		} else {
			mergeCount--;
			message = context.getString(R.string.notification_event_rsvp_event, mergeCount, title);
		}
		return message;
	}

	/**
	 * Builds the message for a meetup join request. The meetup title is appended in quotes after
	 * the plain or merged request string.
	 */
	private String getMeetupRequestMessage() {

		String title = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("title").getAsString();
		String title1 = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("title").getAsString();
		String message;
		if (mergeCount <= 1) {
			message = context.getString(R.string.notification_request_meetup);
		} else {
			mergeCount--;
			message = context.getString(R.string.notification_request_meetup_merged, mergeCount);
		}
		// title1 reads the same meetup title field as title, so the appended value matches it.
		return message + " '" + title1 + "'";
	}

	/**
	 * Reads a string from the optional extra_data object. It returns "" when extra_data or the key
	 * is absent, so callers can pass the result straight into Intent extras.
	 */
	public final String getExtraString(String key) {
		if (notificationData.has("extra_data")) {
			JsonObject extraDataObject = notificationData.getAsJsonObject("extra_data");
			// Only a key that is present is read, and its value must be a JSON primitive.
			if (extraDataObject != null && extraDataObject.has(key)) {
				return extraDataObject.getAsJsonPrimitive(key).getAsString();
			}
		}
		return "";
	}

	/**
	 * An avatar tap opens the sender's profile. A card tap marks the notification read and then
	 * routes by notificationType.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.notification_user_picture:
				// The profile opens only when "from_user" exists and is not an JsonNull value;
				// otherwise the tap does nothing.
				if (notificationData.has("from_user") && !(notificationData.get("from_user") instanceof JsonNull)) {
					final String userId = notificationData.getAsJsonObject("from_user").getAsJsonPrimitive("id").getAsString();
					final Intent intentUserProfile = new Intent(getContext(), UserProfileActivity.class);
					intentUserProfile.putExtra("argUserID", userId);
					getContext().startActivity(intentUserProfile);
				}
				break;

			case R.id.notification_layout:
				// The card is made non-clickable at the start of handling, which stops repeat taps
				// from running this branch again until it is restored.
				v.setClickable(false);
				final TextView messageTextView = (TextView) v.findViewById(R.id.notification_message);

				if (listener != null) {
					// An unread notification lowers the unread counter of the list screen
					NotificationListActivity activity = ((NotificationItemListener) listener).activity;
					// For example, if notificationCount is 7 and this card is unread, the counter
					// becomes 6, showUnseenCount gets 6, and the adapter is asked to redraw.
					if (!notificationData.getAsJsonPrimitive("is_read").getAsBoolean()) {
						activity.showUnseenCount(--activity.notificationCount);
						RecyclerView.Adapter adapter = activity.notificationAdapter;
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}
				// The local flag is set whatever the outcome of the server request below, so the
				// card reads as read right away.
				notificationData.addProperty("is_read", Boolean.TRUE);
				final String notificationKey = notificationData.getAsJsonPrimitive("key").getAsString();
				// The mark-read request is queued asynchronously with EmptyResponseCallback, and
				// navigation continues without waiting for the reply.
				ServiceManager.fenrozaServices.markNotificationAsRead(notificationKey).enqueue(new EmptyResponseCallback(NotificationCardView.this));


				// Stays null for types that launch their screen through a static helper or match
				// no case, and then the common launch step at the end is skipped.
				Intent intent = null;
				switch (notificationType) {
					case "FENROZA_POLL":
						final String pollId = notificationData.getAsJsonObject("poll").getAsJsonPrimitive("id").getAsString();
						if (pollId != null) {
							intent = new Intent(context, PollsDetailActivity.class);
							intent.putExtra("ARG_POLL_ID", pollId);
						}
						break;

					case "MEETUP_JOIN_REQUEST":
						final String meetupId9 = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, MeetupRequestsListActivity.class);
						intent.putExtra("meetupId", meetupId9);
						break;

					case "FENROZA_POST":
					case "FRIEND_CREATED_POST":
					case "REFERRED_POST_NOTIF":
					case "COMMENT_ON_POST":
					case "LIKE_POST_COMMENT":
					case "FOLLOW_POST":
						final JsonObject postJsonObject = notificationData.getAsJsonObject("post");
						final String postId = postJsonObject.getAsJsonPrimitive("id").getAsString();
						String postType = postJsonObject.getAsJsonPrimitive("layout_type").getAsString();

						if (postId != null) {
							// The post's layout_type decides the screen. NEWS and BIG_NEWS open
							// the news details screen, and any other value opens the post detail
							// screen, both with the same argPostId extra.
							if (postType.equals("NEWS")
									|| postType.equals("BIG_NEWS")) {
								intent = new Intent(context, NewsDetailsActivity.class);
								intent.putExtra("argPostId", postId);
							} else {
								intent = new Intent(context, PostDetailActivity.class);

								intent.putExtra("argPostId", postId);
							}
						}
						break;
					// Opens the screen directly through PostDetailActivity.open. intent stays
					// null, so the launched_from_notification_card extra is not added on this
					// path.
					case "USER_MENTIONS_IN_POST":
						final String postId4 = notificationData.getAsJsonObject("post").getAsJsonPrimitive("id").getAsString();
						PostDetailActivity.open(context, postId4, null);
						break;
					case "NEWS_ENGAGEMENT":
					case "NEWS_COMMENT_REPLY":
					case "CITIZEN_NEWS_PUBLISHED":
					case "NEWS_COMMENT_LIKE":
						final JsonObject postJsonObject1 = notificationData.getAsJsonObject("post");
						final String postId1 = postJsonObject1.getAsJsonPrimitive("id").getAsString();
						if (postId1 != null) {
							intent = new Intent(context, NewsDetailsActivity.class);
							intent.putExtra("argPostId", postId1);
						}
						break;
					case "CITIZEN_NEWS_SUBMITTED":
					case "CITIZEN_NEWS_RESUBMITTED":
					case "CITIZEN_NEWS_REJECTED":
						final JsonObject postJsonObject2 = notificationData.getAsJsonObject("post");
						final String postId2 = postJsonObject2.getAsJsonPrimitive("id").getAsString();
						if (postId2 != null) {
							// Launched through a static helper, so intent stays null here as well.
							CreateCitizenNewsActivity.startActivity2(context, 321, postId2);
						}
						break;
					case "PROGRAM_ENGAGEMENT":
					case "PROGRAM_COMMENT_REPLY":
					case "PROGRAM_COMMENT_LIKE":
						final String programId = notificationData.getAsJsonObject("program").getAsJsonPrimitive("id").getAsString();
						if (programId != null) {
							ProgramDetailActivity.launchById(context, programId);
						}
						break;
					// Before navigating, the card's own message is replaced with the read-state
					// welcome text, formatted with the user's first name from the stored session
					// details.
					case "FIRST_NOTIF":
						final String firstName = (String) SessionPrefs.getUserDetails().get("first_name");
						messageTextView.setText(AppUtils.formatMessage(context.getString(R.string.c_notification_common_layout_first_notif_message_read, firstName)));
						intent = new Intent(context, TabScreenActivity.class).putExtra("keyWhichTab", 3);
						break;
					case "MEETUP_JOIN_APPROVE":
					case "MEETUP_COMMENT":
					case "MEETUP_JOIN":
					case "FENROZA_MEETUP":
						final String meetupId = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, MeetupDetailsActivity.class);
						intent.putExtra("meetupId", meetupId);
						intent.putExtra("launched_from_notification_card", true);
						break;
					case "ONBOARDING_USER_RECOMMENDATION":
						intent = new Intent(context, DiscoverPeopleActivity.class);
						intent.putExtra("FILTER_TYPE", "FILTER_TYPE_USER_METADATA");
						intent.putExtra("ARG_FILTER_NAME", getResources().getString(R.string.members));
						// Integer.MIN_VALUE is sent as the string "-2147483648".
						intent.putExtra("ARG_FILTER_ID", String.valueOf(Integer.MIN_VALUE));
						break;
					case "SAME_DESIGNATION_USERS":
					case "FB_FRIEND_JOINED":
						final String userId = notificationData.getAsJsonObject("from_user").getAsJsonPrimitive("id").getAsString();
						if (userId != null) {
							// When the sender is the current user, the app opens its own profile
							// tab instead of the public profile screen. Both paths launch
							// directly, and intent stays null.
							if (SessionPrefs.isCurrentUserId(userId)) {
								UserAccountTabScreen.openProfileTab(getContext());
							} else {
								UserProfileActivity.startWithUserId(getContext(), userId);
							}
						}
						break;
					case "SET_BIO":
						intent = new Intent(context, TabScreenActivity.class);
						intent.putExtra("keyWhichTab", 3);
						intent.putExtra("ARG_ADD_BIO", true);
						break;
					case "COLLEGE_UNLOCKED":
						// The filter preference is written and committed before the people list is
						// started, so that screen can read the new value.
						SessionPrefs.editor.putString("KEY_USER_FILTER", "COLLEGE_STUDENT");
						SessionPrefs.editor.commit();
						intent = new Intent(context, PeopleListActivity.class);
						intent.putExtra("placeType", "CITY");
						break;
					case "RECENTLY_JOINED_USERS":
						intent = new Intent(context, DiscoverPeopleActivity.class);
						intent.putExtra("FILTER_TYPE", "RESULT_NEWLY_JOINED");
						break;
					case "EMAIL_VERIFIED":
						intent = new Intent(context, TabScreenActivity.class);
						intent.putExtra("keyWhichTab", 3);
						intent.putExtra("ARG_IS_ACCOUNT_VERIFIED", true);
						break;
					case "GROUP_CHAT_MESSAGE":
					case "LIKE_GROUP_CHAT_MESSAGE":
						final String chatMeetupId = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, LiveMeetupActivity.class);
						intent.putExtra("ARG_MEETUP_ID", chatMeetupId);
						break;
					case "MESSAGE_APPROVE":
						final JsonObject fromUser = notificationData.getAsJsonObject("from_user");
						final String userIDApprove = fromUser.getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, ChatActivity.class);
						intent.putExtra("argUserID", userIDApprove);
						// The whole from_user object is wrapped in a User and sent as a
						// Parcelable, along with the id as a separate extra.
						intent.putExtra("user_obj", (Parcelable) new User(fromUser));
						break;
					case "FB_EXISTING_FRIENDS":
							intent = new Intent(context, PeopleListActivity.class);
							intent.putExtra("placeType", "CITY");
							SessionPrefs.editor.putString("KEY_USER_FILTER", "FRIEND");
							SessionPrefs.editor.commit();
						break;
					case "USER_MENTIONS_IN_COMMENT":
						intent = new Intent(context, PostDetailActivity.class);
						// commentIndex is added only when "mentioned_at_index" exists and is not
						// an JsonNull value; otherwise the extra is left out.
						if (notificationData.has("mentioned_at_index")) {
							JsonElement mentionedAtIndex = notificationData.get("mentioned_at_index");
							if (!(mentionedAtIndex instanceof JsonNull)) {
								intent.putExtra("commentIndex", notificationData.getAsJsonPrimitive("mentioned_at_index").getAsInt());
							}
						}
						final String postId5 = notificationData.getAsJsonObject("post").getAsJsonPrimitive("id").getAsString();
						final String commentId1 = notificationData.getAsJsonObject("comment").getAsJsonPrimitive("id").getAsString();
						intent.putExtra("argPostId", postId5);
						intent.putExtra("commentId", commentId1);
						break;
					case "USER_MENTIONS_IN_MEETUP_COMMENT":
						// This case reads mentioned_at_index with no presence or JsonNull check,
						// so the field must be present as a number for this type.
						final int commentIndex = notificationData.getAsJsonPrimitive("mentioned_at_index").getAsInt();
						final String postId6 = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						final String commentId2 = notificationData.getAsJsonObject("comment").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, MeetupDetailsActivity.class);
						intent.putExtra("meetupId", postId6);
						intent.putExtra("commentId", commentId2);
						intent.putExtra("commentIndex", commentIndex);
						break;
					case "USER_MENTIONS_IN_MEETUP":
						final String postId7 = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, MeetupDetailsActivity.class);
						intent.putExtra("meetupId", postId7);
						break;
					case "UPLOAD_MEETUP_IMAGE":
						final String postId8 = notificationData.getAsJsonObject("meetup").getAsJsonPrimitive("id").getAsString();
						intent = new Intent(context, MeetupAlbumViewActivity.class);
						intent.putExtra("KEY_MEETUP_ID", postId8);
						break;
					case "INVITEE_NOTIF":
					case "USER_JOIN":
					case "FAVOURITE":
					case "FOLLOW":
						final String id = notificationData.getAsJsonObject("from_user").getAsJsonPrimitive("id").getAsString();
						if (id != null) {
							if (SessionPrefs.isCurrentUserId(id)) {
								UserAccountTabScreen.openProfileTab(context);
							} else {
								UserProfileActivity.startWithUserId(context, id);
							}
						}
						break;
					case "CREATE_POST_RECO":
						intent = new Intent(context, CreatePostActivity.class);
						intent.putExtra("ARG_ENTRY_POINT", "CreatePostInAppNotif");
						break;
					case "REQUEST_TO_POST":
						intent = new Intent(context, CreatePostActivity.class);
						intent.putExtra("ARG_ENTRY_POINT", "RequestToPostInAppNotif");
						break;
					case "EXT_PAYMENTS":
						intent = new Intent(context, PayDuesActivity.class);
						intent.putExtra("title", getExtraString("screen_title"));
						break;

					case "EXT_COMPLAINTS":
						intent = new Intent(context, MyComplaintsActivity.class);
						intent.putExtra("title", getExtraString("screen_title"));
						break;
					case "EXT_GROUP_SEARCH":
						intent = new Intent(context, GroupSearchActivity.class);
						intent.putExtra("title", getExtraString("screen_title"));
						break;

					case "EXT_OFFERS":
						// App-only communities open the native offers screen. Other communities
						// load offer_url in the in-app browser, with header, title and web-url
						// flags taken from extra_data, and any missing key there becomes "".
						if (SessionPrefs.isAppOnlyCommunity()) {
							intent = new Intent(context, OffersActivity.class);
							intent.putExtra("title", getExtraString("screen_title"));
						} else {
							intent = new Intent(context, BrowserActivity.class);
							intent.putExtra("keyWebUrl", getExtraString("offer_url"));
							intent.putExtra("custom_header", getExtraString("show_header"));
							intent.putExtra("title", getExtraString("screen_title"));
							intent.putExtra("is_From_External_Link", false);
							intent.putExtra("is_fenroza_web_url", getExtraString("is_fenroza_web_url"));
						}
						break;

					case "EXT_OPEN_LINK":
						intent = new Intent(context, BrowserActivity.class);
						intent.putExtra("keyWebUrl", getExtraString("link"));
						intent.putExtra("custom_header", getExtraString("show_header"));
						intent.putExtra("title", getExtraString("screen_title"));
						break;

					case "EXT_PAYMENT_DETAILS":
						intent = new Intent(context, BrowserActivity.class);
						intent.putExtra("keyWebUrl", getExtraString("payment_url"));
						intent.putExtra("custom_header", getExtraString("show_header"));
						intent.putExtra("title", getExtraString("screen_title"));
						break;

					case "EXT_COMPLAINT_DETAILS":

						// The complaint id comes from extra_data, so it is "" when absent.
						// argPostId is sent as an empty string.
						final String externalComplaintId = getExtraString("external_complaint_id");
						intent = new Intent(getContext(), ComplaintDetailActivity.class);
						intent.putExtra("argPostId", "");
						intent.putExtra("is_thm_complaint_details", true);
						intent.putExtra("complaint_id", externalComplaintId);
						break;
					case "RECOS_FOR_YOU":
						intent = new Intent(context, TabScreenActivity.class);
						intent.putExtra("keyWhichTab", 1);
						break;
					case "DISCOVERY_TAB":
						final JsonObject data = notificationData.getAsJsonObject("extra_data");
						intent = new Intent(context, DiscoverPeopleActivity.class);
						break;
					case "POST_FOR_MODERATION":
						intent = new Intent(context, ModerationActivity.class);
						intent.putExtra("type", getResources().getString(R.string.type_post));
						break;
					default:
						break;
				}

				// The launched_from_notification_card extra is added to every Intent built above
				// before it is started.
				if (intent != null) {
					intent.putExtra("launched_from_notification_card", true);
					context.startActivity(intent);
				}
				// ClickableEnabler receives this card and the tapped view and runs 1500 ms after
				// the tap, on every path through the card branch.
				v.postDelayed(new ClickableEnabler(this, v), 1500);
				break;

			default:
				break;
		}
	}

	/**
	 * INVISIBLE hides the indicator but keeps its space in the layout, so the avatar area keeps
	 * the same size whether the user is online or not.
	 */
	public void setOnlineStatus(boolean online) {
		onlineStatusIcon.setVisibility(online ? VISIBLE : INVISIBLE);
	}

	/**
	 * Declares no methods. onClick only needs a non-null listener to be a
	 * NotificationItemListener, so that it can reach the owning NotificationListActivity.
	 */
	public interface NotificationActionListener {
	}

}
