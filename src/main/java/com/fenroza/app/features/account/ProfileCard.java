/*
 * Builds and fills a profile header card for one user. The constructor inflates and binds the
 * layout, sets up a photo pager with page indicators, and applies theme colours and
 * preference-driven visibility. setUser then fills in the name, badges, age or birthday, follower
 * counts, bio and last-active text, and starts a request for profile pictures. Whether the card
 * shows the signed-in user decides whether the bio can be edited and saved and whether the
 * add-photo button appears. The bio is drawn by a one-shot pre-draw listener that can shorten it
 * to three lines and styles #-mentions.
 */
package com.fenroza.app.features.account;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.account.ui.BioFocusChangeListener;
import app.account.ui.ProfileCardClickListener;
import app.chat.ui.PermissionHelper;
import app.ui.topbar.MentionSpan;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.listeners.BaseLocationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.TopCropImageView;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.UsersListActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.features.userprofile.dppreview.ProfilePhotoActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import retrofit2.Response;

import permissions.dispatcher.PermissionUtils;

/**
 * Card view that also acts as the click handler for its own containers and for every pager image.
 * setUser must run before clicks have any effect, because onClick ignores everything while user is
 * null.
 */
public class ProfileCard extends FrameLayout implements View.OnClickListener{
    @BindView(R.id.followers_container)
    public LinearLayout followersContainer;
    @BindView(R.id.post_count_countainer)
    public LinearLayout postCountCountainerLl;
    @BindView(R.id.last_active_ll)
    public LinearLayout lastActivell;
    @BindView(R.id.work_plase_ll)
    public LinearLayout workPlacell;
    @BindView(R.id.bio_status_container)
    public LinearLayout bioStatusContainer;
    @BindView(R.id.bio_container)
    public FrameLayout bioContainer;
    @BindView(R.id.add_bio_text)
    public EditText bioEditText;
    @BindView(R.id.update_bio)
    public ThemeFrameLayout updateBio;
    @BindView(R.id.bio_quote_end)
    public ImageView quoteEnd;
    @BindView(R.id.bio_quote_start)
    public ImageView quoteStart;
    @BindView(R.id.profile_info_card)
    public CardView profileInfoCard;
    @BindView(R.id.following_container)
    public LinearLayout followingContainer;
    @BindView(R.id.following_count)
    public TextView followingCount;
    @BindView(R.id.framelayout_admin_badge)
    public FrameLayout frameLayoutAdminBadge;
    @BindView(R.id.corporate_badge)
    public FrameLayout frameLayoutCorpBadge;
    @BindView(R.id.tv_admin_badge)
    public TextView adminText;
    @BindView(R.id.corporate_text)
    public TextView corporateText;
    @BindView(R.id.following_stats_label)
    public TextView followingStatsLabel;
    @BindView(R.id.followers_stats_label)
    public TextView followersStatsLabel;
    @BindView(R.id.birtday_icon)
    public ImageView bdayIcon;
    @BindView(R.id.user_name)
    public
    TextView userName;
    @BindView(R.id.user_tag)
    public
    ImageView imageViewUserTag;
    @BindView(R.id.last_active)
    public TextView lastActive;
    @BindView(R.id.last_active_icon)
    public ImageView lastActiveImage;
    @BindView(R.id.user_info)
    public TextView userInfo;
    @BindView(R.id.birtday_text)
    public TextView bdayText;
    @BindView(R.id.followers_count)
    public TextView followersCount;
    @BindView(R.id.add_profile_pic)
    public ImageView addImage;
    @BindView(R.id.profile_view_pager)
    public ViewPager profileViewPager;
    @BindView(R.id.image_indicater)
    public LinearLayout imageIndicater;
    @BindView(R.id.user_name_container)
    public LinearLayout userNameContainer;
    /**
     * Indicator backgrounds: white marks the selected photo and translucent white marks the
     * others. Both the adapter and the page listener share these two drawables.
     */
    public Drawable whiteBackground;
    public Drawable greyBackground;
    public String userId;
    /**
     * Created in the constructor and kept as a field, because its notifyDataSetChanged override
     * reads pagerAdapter to size the indicator row.
     */
    public ProfilePhotoPagerAdapter pagerAdapter;
    /**
     * Fixed once in the constructor from the session, so a card never switches between own-profile
     * and other-profile behaviour.
     */
    public boolean isCurrentUser;
    public User user;
    /**
     * Set only by truncateBio's listener once a long bio has been cut to three lines. While it is
     * true, the next truncateBio call shows the full bio and clears it, so repeated calls toggle
     * between short and full text.
     */
    public boolean bioTruncated;

    public ProfileCard(Context context, String userId) {
        super(context);
        this.userId = userId;
        isCurrentUser = SessionPrefs.isCurrentUserId(String.valueOf(userId));
        // Inflation must come before ButterKnife.bind; otherwise the bound view fields stay null
        // and the calls below throw.
        inflate(getContext(), R.layout.card_profile, this);
        ButterKnife.bind(this, this);

        whiteBackground = new ColorDrawable(Color.WHITE);
        greyBackground = new ColorDrawable(Color.parseColor("#80FFFFFF"));
        IndicatorPageChangeListener listener = new IndicatorPageChangeListener();
        pagerAdapter = new ProfilePhotoPagerAdapter();
        // Keeps up to four pages on each side of the current one attached, so nearby photos are
        // not rebuilt while swiping.
        profileViewPager.setOffscreenPageLimit(4);
        profileViewPager.setAdapter(pagerAdapter);
        profileViewPager.addOnPageChangeListener(listener);

        // The cast unboxes the map value, so this throws if the key is missing or the value is not
        // an Integer.
        int wordLimit = (int) SessionPrefs.getUserMap().get("character_limit_status");

        bioEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // LengthFilter counts characters, so wordLimit caps the bio at that many characters, not
        // words.
        bioEditText.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(wordLimit) });




        //Disable click and edit on other users' profiles
        if (!isCurrentUser){
            bioEditText.setClickable(false);
            bioEditText.setFocusable(false);
        }

        int color = ThemeManager.getColorByIndex(1);
        // MULTIPLY tints the add-photo button's background drawable with theme colour 1.
        addImage.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        addImage.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        addImage.setOnClickListener(this);

        bioStatusContainer.setOnClickListener(this);
        updateBio.setOnClickListener(this);
        followersContainer.setOnClickListener(this);
        followingContainer.setOnClickListener(this);
        // Own profile: editing is driven by focus changes. Other users: the non-focusable field
        // only reacts to clicks.
        if (isCurrentUser) {
            bioEditText.setOnFocusChangeListener(new BioFocusChangeListener(this));
        } else {
            bioEditText.setOnClickListener(new ProfileCardClickListener(this));
        }
        // Other users' cards get an inverted scheme: the card uses theme colour 1 and text and
        // icons use theme colour 2.
        if(!isCurrentUser){
          int themePrimaryColor = ThemeManager.getColorByIndex(1);
          int themeSecondaryColor = ThemeManager.getColorByIndex(2);

            profileInfoCard.setCardBackgroundColor(themePrimaryColor);
            userName.setTextColor(themeSecondaryColor);
            userInfo.setTextColor(themeSecondaryColor);
            bdayText.setTextColor(themeSecondaryColor);

            lastActive.setTextColor(themeSecondaryColor);
            lastActiveImage.setColorFilter(themeSecondaryColor);
            bdayIcon.setColorFilter(themeSecondaryColor);

            followingCount.setTextColor(themeSecondaryColor);
            followingStatsLabel.setTextColor(themeSecondaryColor);
            followersCount.setTextColor(themeSecondaryColor);
            followersStatsLabel.setTextColor(themeSecondaryColor);

            quoteStart.setColorFilter(themeSecondaryColor);
            quoteEnd.setColorFilter(themeSecondaryColor);

            bioEditText.setTextColor(themeSecondaryColor);
            bioContainer.setBackground(null);

            // Assumes the user-tag view's background is a GradientDrawable; any other drawable
            // type makes this cast throw.
            GradientDrawable background = (GradientDrawable) this.imageViewUserTag.getBackground();
            background.setColor(getResources().getColor(R.color.white));
        }
        adminText.setText(SessionPrefs.prefs.getString("admin_nomenclature",getResources().getString(R.string.admin)));
        // The "show_profile_stats" preference, false by default, hides both the follower and
        // following containers.
        Boolean isOffline = AppUtils.getPref("show_profile_stats", Boolean.FALSE);
        followersContainer.setVisibility(isOffline ? View.VISIBLE : View.GONE);
        followingContainer.setVisibility(isOffline ? View.VISIBLE : View.GONE);

        // When "show_bio" is off, the bio, badges and activity rows are hidden and 24dp of bottom
        // padding replaces them. setUser later sets the admin, corporate and user-tag visibility
        // again from the user's data.
        Boolean enableBio = AppUtils.prefs.getBoolean("show_bio",true);
        if(enableBio){

            workPlacell.setVisibility(View.GONE);
            lastActivell.setVisibility(View.VISIBLE);
            postCountCountainerLl.setVisibility(View.VISIBLE);
            bioContainer.setVisibility(View.VISIBLE);
            frameLayoutAdminBadge.setVisibility(View.VISIBLE);
            frameLayoutCorpBadge.setVisibility(View.VISIBLE);
            imageViewUserTag.setVisibility(View.VISIBLE);
        }else{
            int padding = AppUtils.dpToPx(getResources(),24);
            userNameContainer.setPadding(0,0,0,padding);
            imageViewUserTag.setVisibility(View.GONE);
            workPlacell.setVisibility(View.GONE);
            lastActivell.setVisibility(View.GONE);
            postCountCountainerLl.setVisibility(View.GONE);
            bioContainer.setVisibility(View.GONE);
            frameLayoutAdminBadge.setVisibility(View.GONE);
            frameLayoutCorpBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The user and its userTag must be non-null, because equals is called on the tag. Each call
     * also starts a new profile-picture request. For example, an admin tagged "CORPORATE" ends up
     * showing only the corporate badge, because the tag check runs after the admin check and hides
     * the admin badge.
     */
    public void setUser(User user) {
        this.user = user;
        userName.setText(user.getName());
        frameLayoutAdminBadge.setVisibility(this.user.isAdmin ? View.VISIBLE : View.GONE);
        // The celebrity tag icon shows only for non-admins whose tag is exactly "CELEBRITY".
        imageViewUserTag.setVisibility(!this.user.isAdmin && this.user.getUserTag().equals("CELEBRITY") ? View.VISIBLE : View.GONE);
        if(this.user.userTag.equals("CORPORATE") || this.user.userTag.equals("STARTUP")){
            frameLayoutCorpBadge.setVisibility(View.VISIBLE);
            frameLayoutAdminBadge.setVisibility(View.GONE);
            corporateText.setText(this.user.getUserTag());
        }else{
            frameLayoutCorpBadge.setVisibility(View.GONE);
        }
        followersCount.setText(this.user.numFollowersString);
        followingCount.setText(this.user.numFollowingString);
        if (isCurrentUser) {

            // An age of "0" counts as unknown and becomes an empty string. On this path getAge
            // must not return null.
            String age =  !this.user.getAge().equals("0") ? this.user.getAge(): "";
            boolean isDOBSet = SessionPrefs.prefs.getBoolean("KEY_IS_DOB_SET", false);

            String gender = getGender();
            // Without the AppRestarter.isCollegeApp() check, gender and age are joined with no space, for example "M"
            // and "25" give "M25". With it, age appears only when no birthday is set, as "M 25".
            String usernameInfo = AppRestarter.isCollegeApp() ? gender : gender + age;
            // For the current user in the college app, the birthday row shows whenever a birthday
            // exists. Only without one does the text become gender, a space, then age.
            if(AppRestarter.isCollegeApp()){
                if(TextUtils.isEmpty(this.user.birthday)){
                    usernameInfo = gender + " " + age;
                    bdayText.setVisibility(View.GONE);
                    bdayIcon.setVisibility(View.GONE);
                }else{
                    String bdayTextStr = AppUtils.formatDayMonthYear(this.user.birthday);
                    bdayText.setText(bdayTextStr);
                    bdayText.setVisibility(View.VISIBLE);
                    bdayIcon.setVisibility(View.VISIBLE);
                }
            }else{
                bdayIcon.setVisibility(View.GONE);
                bdayText.setVisibility(View.GONE);
            }

            userInfo.setText(usernameInfo);
            String bio = user.getUserBio();
            // INVISIBLE keeps the space of the quote marks while hiding them, so the layout does
            // not jump when a bio is added later.
            if (TextUtils.isEmpty(bio)) {
                quoteEnd.setVisibility(View.INVISIBLE);
                quoteStart.setVisibility(View.INVISIBLE);
            }
            if(this.user.userTag.equals("STARTUP")){
                bioEditText.setHint(R.string.startup_bio_hint_text);
            }
            bioEditText.setText(bio);
            // truncateBio sets the text again from user.getUserBio and then decides on shortening
            // once the text is laid out.
            truncateBio();
        } else {
            String gender = getGender();
            // Age is dropped whenever AppRestarter.isCollegeApp() is true and a birthday is set, so the birthday row
            // is shown instead. Here a null age is also tolerated.
            String age = (!AppRestarter.isCollegeApp() ||TextUtils.isEmpty(this.user.birthday)) && this.user.getAge() != null && !this.user.getAge().equals("0") ? this.user.getAge() : "";
            // Example in the college app: gender "F" with a set birthday gives "F " and the
            // birthday row shows the date. Elsewhere "F" and "25" give "F25".
            String usernameInfo = AppRestarter.isCollegeApp() ? gender + " " + age : gender + age;
            userInfo.setText(usernameInfo);
            if(TextUtils.isEmpty(this.user.birthday)){
                bdayIcon.setVisibility(View.GONE);
                bdayText.setVisibility(View.GONE);
            }else{
                String bdayTextStr = AppUtils.formatDayMonthYear(this.user.birthday);
                bdayIcon.setVisibility(View.VISIBLE);
                bdayText.setVisibility(View.VISIBLE);
                bdayText.setText(bdayTextStr);
            }
            String bio = user.getUserBio();
            if(this.user.userTag.equals("STARTUP")){
                bioEditText.setHint(R.string.startup_bio_hint_text);
            }
            // Other users with no bio lose the whole bio block. A non-empty bio is shortened only
            // if it has not already been cut, so calling setUser again does not expand it.
            if (TextUtils.isEmpty(bio)){
                bioStatusContainer.setVisibility(View.GONE);
                }else if (!bioTruncated) {
                truncateBio();
            }
        }

        // Current user: the activity line is blank. Online users: the online circle keeps its own
        // colour because the theme filter is cleared.
        if (isCurrentUser) {
            lastActive.setText(null);
            lastActiveImage.setVisibility(View.GONE);
        } else if (this.user.isOnline) {
            lastActiveImage.setImageResource(R.drawable.online_circle);
            lastActiveImage.clearColorFilter();
            lastActiveImage.setVisibility(View.VISIBLE);
            String status = getContext().getString(R.string.online);
            lastActive.setText(status);
        } else {
            if (isCurrentUser) {
                lastActiveImage.setColorFilter(Color.parseColor("#888888"));
            }
            // With a null or unparsable login time, the activity text and icon stay as they were.
            String lastLoginTime = this.user.getLastLoginTime();
            if (lastLoginTime != null) {
                Date lastActiveDate = AppUtils.parseDateTime(lastLoginTime);
                if (lastActiveDate != null) {
                    Calendar currentCal = Calendar.getInstance();
                    Calendar lastActiveCal = Calendar.getInstance();
                    String status;
                    long timeDifference;
                    lastActiveImage.setVisibility(View.VISIBLE);
                    lastActiveCal.setTime(lastActiveDate);
                    // The cut-off moves back in steps: 1h, then 23h more (24h), then 24h more
                    // (48h), then 120h more (168h, one week). The first cut-off that the
                    // last-active time falls after picks the text.
                    currentCal.add(Calendar.HOUR, -1);
                    if (lastActiveCal.after(currentCal)) {
                        // Adds the hour back so the difference is measured from now. For example,
                        // activity 30.5 minutes ago gives 30, because integer division rounds
                        // down.
                        currentCal.add(Calendar.HOUR, 1);
                        timeDifference = (currentCal.getTime().getTime() - lastActiveCal.getTime().getTime()) / (60 * 1000);
                        status = MessageFormat.format(getContext().getString(R.string.active_mins_ago), timeDifference);
                        lastActive.setText(status);
                    } else {
                        currentCal.add(Calendar.HOUR, -23);
                        if (lastActiveCal.after(currentCal)) {
                            // Restores now from now-24h. For example, 5h40m ago gives 5 hours
                            // after flooring.
                            currentCal.add(Calendar.HOUR, 24);
                            timeDifference = (currentCal.getTime().getTime() - lastActiveCal.getTime().getTime()) / (60 * 60 * 1000);
                            status = MessageFormat.format(getContext().getString(R.string.active_hrs_ago), timeDifference);
                            lastActive.setText(status);


                        } else {
                            currentCal.add(Calendar.HOUR, -24);
                            if (lastActiveCal.after(currentCal)) {
                                // Last active between 24 and 48 hours ago.
                                lastActive.setText(getContext().getString(R.string.active_yesterday));
                            } else {
                                currentCal.add(Calendar.HOUR, -120);
                                if (lastActiveCal.after(currentCal)) {
                                    // Last active between 48 hours and 7 days ago. Anything older
                                    // falls to the 7-days text.
                                    lastActive.setText(getContext().getString(R.string.active_this_week));
                                } else {
                                    lastActive.setText(getContext().getString(R.string.active_7_days_ago));


                                }


                            }
                        }
                    }


                }
            }
        }


        // The pager is refilled asynchronously, after the text fields above are already set.
        getProfilePictures();
    }

    /**
     * Measures the pixel width of the text's bounding box at the given size. It uses a default
     * Paint, not the EditText's own typeface.
     */
    public final int measureTextWidth(String text, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        return (int) Math.ceil(width);
    }

    /**
     * Puts the full bio in the field and waits for the next pre-draw, when the line layout exists.
     * Only then does it decide whether to cut the bio to three lines. The user must be set, and
     * getUserBio must be non-null because its length is read.
     */
    public void truncateBio() {
        final String bio = user.getUserBio();
        bioEditText.setText(bio);

        ViewTreeObserver vto = bioEditText.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so each truncateBio call acts on exactly one
                // draw pass.
                bioEditText.getViewTreeObserver().removeOnPreDrawListener(this);
                final int userBioTextTruncateLength = getContext().getResources().getInteger(R.integer.user_bio_text_truncate_length);
                // Bios at or under the integer resource limit are never cut, whatever their line
                // count.
                boolean bioOverTruncateLimit = bio.length() > userBioTextTruncateLength;
                String text;
                if (!bioTruncated && bioOverTruncateLimit) {
                    text = bio;
                    bioTruncated = false;
                    // Cutting happens only when the text actually wraps to more than three lines.
                    // A long bio that fits in three lines is shown in full and bioTruncated stays
                    // false.
                    if (bioEditText.getLayout() != null && bioEditText.getLayout().getLineCount() > 3) {
                        bioTruncated = true;
                        int start = bioEditText.getLayout().getLineStart(0);
                        int end = bioEditText.getLayout().getLineEnd(2);
                        String substring = bioEditText.getText().toString().substring(start, end).trim();
                        String bioText = AppUtils.convertNewlinesToBr(substring);
                        // The width of the three-line text is the target. The loop below cuts
                        // words until the text plus the " ... more" suffix is no wider than that.
                        int textWidth = measureTextWidth(bioText, bioEditText.getTextSize());
                        int measureWidth = measureTextWidth(bioText + " ... more" + "  ", bioEditText.getTextSize());
                        // Drop trailing words until the text with the "more" suffix fits in the first three lines
                        while (measureWidth > textWidth && bioText.lastIndexOf(" ") >= 0) {
                            bioText = bioText.substring(0, bioText.lastIndexOf(" "));
                            measureWidth = measureTextWidth(bioText + " ... more" + "  ", bioEditText.getTextSize());
                        }

                        // The suffix is HTML and becomes styled text through htmlToSpanned below.
                        text = bioText + "<font color=\"#ababab\" size=\"14\">... more</font>";
                    }
                } else {
                    // Shown when the bio is short, or when it was already truncated. In the second
                    // case this call expands the bio and clears the flag.
                    bioTruncated = false;
                    text = bio;
                }
                // Mentions are searched in the plain text of the same HTML that builds the span
                // string below, so their offsets line up with modifiedText.
                ArrayList<int[]> mentionLocations = MentionSpan.findMentions(AppUtils.htmlToSpanned(text).toString(), '#');
                SpannableString modifiedText = new SpannableString(AppUtils.htmlToSpanned(text));
                for (int i = 0; i < mentionLocations.size(); i++) {
                    int[] mentionLocation = mentionLocations.get(i);
                    modifiedText.setSpan(new MentionSpan(getContext()), mentionLocation[0], mentionLocation[1], 0);
                }
                AppUtils.setLinkifiedText(getContext(), bioEditText, modifiedText);

                // Returning false for short bios cancels this draw pass, so the text set above is
                // drawn on the next pass. Long bios let the current pass go ahead.
                return bioOverTruncateLimit;
            }
        });
    }


    /**
     * Uses the same rule as setUser, so it needs user to be set and its tag to be non-null.
     */
    public void updateCelebrityBadge(){
        imageViewUserTag.setVisibility(!user.isAdmin && this.user.getUserTag().equals("CELEBRITY") ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty text sends no request and leaves the stored bio unchanged, so the old bio is shown
     * again. Non-empty text updates the local user before the request, so the new bio shows at
     * once whatever the server replies.
     */
    public final void saveBio() {
        String bio = bioEditText.getText().toString();
        if (!TextUtils.isEmpty(bio)) {
            quoteEnd.setVisibility(View.VISIBLE);
            quoteStart.setVisibility(View.VISIBLE);
            user.setUserBio(bio);
            ServiceManager.fenrozaServices.updateUserStatus(bio).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object response, Response rawResponse) {
                    JsonElement apiResponse = (JsonElement) response;
                    // The toast appears only through handleSuccess.
                    FenrozaApp.showLongToast(getContext(), "Bio updated");
                }
            });
        }
        // Runs in both cases and re-renders from user.getUserBio. If a long bio is currently
        // truncated, this call shows it in full.
        truncateBio();
    }

    /**
     * Only "male" and "female" map to "M" and "F". Any other value, or null, gives an empty
     * string, so the info line may hold just the age.
     */
    public String getGender() {
        String gender = "";
        if(user.gender != null){
            switch (user.gender) {
                case "male":
                    gender = "M";
                    break;
                case "female":
                    gender = "F";
                    break;
            }
        }
        return gender;
    }

    /**
     * Requests this card's pictures in view order. Failed status checks leave the current pages as
     * they are.
     */
    public void getProfilePictures() {
        ServiceManager.fenrozaServices.getProfilePictures(userId, "VIEW_ORDER").enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object response, Response rawResponse) {
                JsonElement apiResponse = (JsonElement) response;
                if(ServiceManager.isStatusPass(apiResponse, rawResponse)){
                    com.google.gson.JsonArray pictures = apiResponse.getAsJsonObject().getAsJsonArray("profile_pictures");
                    // Replacing the array and notifying rebuilds every page and the indicator row.
                    // The pager then jumps to selectedPosition, which instantiateItem sets for the
                    // default picture.
                    pagerAdapter.pictures = pictures;
                    pagerAdapter.notifyDataSetChanged();
                    profileViewPager.setCurrentItem(pagerAdapter.selectedPosition);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks before setUser are ignored, because the list and photo screens need the user
        // object.
        if (user == null) {
            return;
        }
        if (view == followersContainer) {
            // Both the follower and following lists are gated by the same "show_followers"
            // preference, which defaults to false.
            Boolean showFollowers = SessionPrefs.prefs.getBoolean("show_followers",false);
            if(showFollowers) {
                Intent intent = new Intent(getContext(), UsersListActivity.class);
                intent.putExtra("KEY_USER_ID", userId);
                intent.putExtra("TYPE_USER_OBJECT", (Serializable) user);
                intent.putExtra("KEY_LIST_TYPE", "TYPE_USER_FOLLOWERS");
                getContext().startActivity(intent);
            }
        } else if (view == addImage) {
            // The card must live in a TabScreenActivity, or this cast throws.
            TabScreenActivity activity = (TabScreenActivity) getContext();
            List<String> permissionList = Arrays.asList("android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE");
            String[] permissions = PermissionHelper.cameraPermissions;
            // With the camera permissions already granted, edit-profile opens directly. Otherwise
            // a callback is stored in PermissionHelper, then a rationale is shown or the system
            // request is made.
            if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                activity.openEditProfile();
            } else {
                PermissionHelper.cameraPermissionCallback = new PermissionHelper.CameraPermissionCallback(activity, 713, permissionList);
                if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                    PermissionHelper.cameraPermissionCallback.proceed();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 16);
                }
            }
        } else if (view == bioStatusContainer && isCurrentUser) {
            ((BaseLocationActivity) getContext()).showKeyboard(bioEditText);
        } else if (view == updateBio) {
            AppUtils.logEvent("Clicked on Add Bio");
            saveBio();
            ((BaseLocationActivity) getContext()).hideKeyboard();
            // Dropping focus after saving ends edit mode; the current user's focus listener
            // observes this.
            bioEditText.clearFocus();
        }  else if (view == followingContainer) {
            Boolean showFollowing= SessionPrefs.prefs.getBoolean("show_followers",false);
                if(showFollowing) {
                    Intent intent = new Intent(getContext(), UsersListActivity.class);
                    intent.putExtra("KEY_USER_ID", userId);
                    intent.putExtra("TYPE_USER_OBJECT", (Serializable) user);
                    intent.putExtra("KEY_LIST_TYPE", "TYPE_USER_FOLLOWING");
                    getContext().startActivity(intent);
                }
        } else {
            // Every view not matched above opens the photo viewer at the current page. This
            // includes the two image views on each pager page and, on other users' cards, the bio
            // status container.
            int selectedPhoto = profileViewPager.getCurrentItem();
            Intent intent = new Intent(getContext(), ProfilePhotoActivity.class);
            intent.putExtra("KEY_USER_ID", user.id);
            intent.putExtra("KEY_IMAGE_POS", selectedPhoto);
            getContext().startActivity(intent);
        }
    }

    /**
     * Pager over the picture array from getProfilePictures. The array starts empty, so the pager
     * shows no pages until the response arrives.
     */
    public class ProfilePhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public int selectedPosition;
        public com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();


        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            JsonObject picture = pictures.get(position).getAsJsonObject();

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout frame = new FrameLayout(getContext());
            frame.setForegroundGravity(Gravity.CENTER);
            frame.setLayoutParams(layoutParams);

            ImageView real = new TopCropImageView(getContext());
            real.setOnClickListener(ProfileCard.this);
            real.setLayoutParams(layoutParams);
            real.setImageResource(R.color.transparent);
            frame.addView(real);
            ImageView loader = new TopCropImageView(getContext());
            loader.setOnClickListener(ProfileCard.this);
            loader.setLayoutParams(layoutParams);
            loader.setImageResource(R.color.transparent);
            frame.addView(loader);

            boolean isDefault = picture.getAsJsonPrimitive("is_default").getAsBoolean();
            String photo = picture.getAsJsonPrimitive("profile_picture").getAsString();
            String largePhoto = picture.getAsJsonPrimitive("profile_picture_large").getAsString();

            if (isDefault) {
                // If several pictures are marked default, the last one instantiated wins.
                selectedPosition = position;
            }
            AppUtils.loadImageSimple(real,photo);
            AppUtils.loadImageSimple(loader,largePhoto);
            container.addView(frame);
            return frame;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every existing page is destroyed and rebuilt
            // each time the data changes.
            return -2;
        }

        /**
         * Pages are removed from the container here.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Indicators are rebuilt only when their count differs from the picture count and there is
         * more than one picture. With a single picture the row is emptied; otherwise it is left
         * as it is.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Example: three pictures and an empty row give three 12dp indicators with 3dp
            // margins. A count of zero clears the row and adds none.
            if (imageIndicater.getChildCount() != pagerAdapter.getCount() && pagerAdapter.getCount() != 1) {
                int indicatorWidth = AppUtils.dpToPx(getResources(), 12);//12 dp
                int indicatorMarginWidth = AppUtils.dpToPx(getResources(), 3);//3dp;
                imageIndicater.removeAllViews();
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(indicatorMarginWidth, 0, indicatorMarginWidth, 0);
                    View indicator = new View(getContext());
                    indicator.setLayoutParams(layoutParams);
                    // Only the indicator at the pager's current item starts white, so the row
                    // matches the page shown at rebuild time.
                    indicator.setBackground(i == profileViewPager.getCurrentItem() ? whiteBackground : greyBackground);
                    imageIndicater.addView(indicator);
                }
            } else if (pagerAdapter.getCount() == 1) {
                imageIndicater.removeAllViews();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page frame itself as its key, so identity comparison
            // matches a page to its view.
            return view == object;
        }
    }

    /**
     * Keeps the indicator row in step with swipes by swapping the two shared backgrounds.
     */
    public class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        /**
         * Starts at 0 and is not reset when the indicators are rebuilt.
         */
        public int lastPosition;

        @Override
        public void onPageSelected(int i) {
            // getChildAt returns null for positions outside the row, as with a single picture and
            // no indicators. The null checks skip those.
            View oldIndicator = imageIndicater.getChildAt(lastPosition);
            View currentIndicator = imageIndicater.getChildAt(i);
            if (oldIndicator != null) {
                oldIndicator.setBackground(greyBackground);
            }
            if (currentIndicator != null) {
                currentIndicator.setBackground(whiteBackground);
            }
            lastPosition = i;
        }
    }
}
