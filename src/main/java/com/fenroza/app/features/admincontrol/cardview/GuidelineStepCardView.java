/*
 * Builds one admin setup card for a community. The constructor turns a step type and a JSON object
 * of requirement counts into a title, description, call-to-action label and a Pending or Completed
 * state, and onClick sends a tap on the call-to-action to the matching screen. The step type is
 * mapped to an internal index twice, once in the constructor and once in onClick, and the two
 * mappings must stay in line. showPending and showCompleted set the status text and decide whether
 * the call-to-action listens for taps. statusColor is chosen before or inside them, and the
 * constructor applies it only after its switch ends. setStepCount is called separately to fill in
 * the shown step number and label.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.chat.ui.PermissionHelper;
import permissions.dispatcher.PermissionUtils;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.features.posts.create.CreateAdminPostActivity;
import com.fenroza.app.features.rewards.InviteActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.moschool.R;

import java.util.Arrays;
import java.util.List;

/**
 * The only constructor takes code arguments, so this view can only be created in code. The lint
 * check for the XML inflation constructor is suppressed.
 */
@SuppressLint({"ViewConstructor"})
public class GuidelineStepCardView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.imageview_step_status)
    public ImageView imageViewStepStatus;
    @BindView(R.id.textview_guideline_step_cta)
    public TextView textViewGuidelineCTA;
    @BindView(R.id.textview_guideline_count)
    public TextView textViewGuidelineCount;
    @BindView(R.id.textview_guideline_step_description)
    public TextView textViewGuidelineDescription;
    @BindView(R.id.textview_guideline_status)
    public TextView textViewGuidelineStatus;
    @BindView(R.id.textview_guideline_step_info)
    public TextView textViewGuidelineStepInfo;
    @BindView(R.id.textview_guideline_step_title)
    public TextView textViewGuidelineTitle;
    @BindView(R.id.themeframelayout_cta)
    public ThemeFrameLayout themeFrameLayoutCTABG;
    public String ctaText;
    public String description;
    public String statusText;
    public String stepInfo;
    public String stepType;
    public String title;
    // postCount, totalUsers, minUsersRequired and daysLeft start at 0 and keep that value when the
    // matching JSON key is absent.
    public int postCount = 0;
    // Stays 0 for an unknown step type because no branch sets it. showCompleted overwrites any
    // value set for the pending case.
    public int statusColor;
    public int totalUsers = 0;
    public int minUsersRequired = 0;
    public int daysLeft = 0;
    // The constructor sets only the flag that belongs to this card's step; the others stay false.
    public boolean hasGuidelines;
    public boolean hasImagePosts;
    public boolean hasEnoughPosts;
    public boolean membersReady;

    @Override
    public void onClick(View v) {
        // Uses the same string-to-index mapping as the constructor. An unknown type leaves -1, so
        // the tap does nothing. A null stepType makes the string switch throw
        // NullPointerException.
        int stepIndex = -1;
        switch (this.stepType) {
            case "SECOND_STEP":
                stepIndex = 0;
                break;
            case "THIRD_STEP":
                stepIndex = 1;
                break;
            case "FIRST_STEP":
                stepIndex = 2;
                break;
            case "FOURTH_STEP":
                stepIndex = 3;
                break;
        }
        Intent intent;
        switch (stepIndex) {
            case 0:
                // Assumes the card's context is a TabScreenActivity, and the cast throws
                // ClassCastException otherwise. Case 1 makes the same assumption.
                TabScreenActivity activity = (TabScreenActivity) getContext();
                List<String> permissionList = Arrays.asList(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                String[] permissions = PermissionHelper.storagePermissions;
                // If storage permission is already granted, media picking starts at once with
                // request code 98.
                if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                    activity.pickMedia(98);
                } else {
                    // Ask for storage access first, showing the rationale if needed
                    PermissionHelper.storagePermissionCallback = new PermissionHelper.StoragePermissionCallback(activity, 98, permissionList);
                    // When a rationale should be shown, the stored callback's proceed() is
                    // invoked. Otherwise the permissions are requested directly with request code
                    // 17.
                    if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                        PermissionHelper.storagePermissionCallback.proceed();
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 17);
                    }
                }
                // Logged on every tap of this step, whether or not the permission was already
                // held.
                AppUtils.logEvent("Admin_Clicked on Post Photos");
                return;
            case 1:
                ((TabScreenActivity) getContext()).openCreatePost();
                AppUtils.logEvent("Admin_Clicked on Create Post");
                return;
            case 2:
                // Opens the admin post editor prefilled with the default guideline title and text.
                // The post is tagged as GUIDELINES and carries an entry point label.
                intent = new Intent(getContext(), CreateAdminPostActivity.class);
                intent.putExtra("argPostTitle", getDefaultGuidelineTitle());
                intent.putExtra("argPostText", getDefaultGuidelineText());
                intent.putExtra("argPostType", "GUIDELINES");
                intent.putExtra("ARG_ENTRY_POINT", "Admin Guideline First Step");
                getContext().startActivity(intent);
                AppUtils.logEvent("Admin_Clicked on Set Guidelines");
                return;
            case 3:
                getContext().startActivity(new Intent(getContext(), InviteActivity.class));
                AppUtils.logEvent("Admin_Clicked on Invite Members");
                return;
            default:
                return;
        }
    }

    // type selects the step, and guidelineRequirementsResponse supplies the counts. Each count is
    // read with getAsInt, which throws if a key is present but not numeric. A missing key counts
    // as zero.
    public GuidelineStepCardView(Context context, String type, JsonObject guidelineRequirementsResponse) {
        super(context);
        this.stepType = type;
        // Inflates the layout into this view, then ButterKnife fills the @BindView fields through
        // GuidelineStepCardView_ViewBinding. Every later step in the constructor needs those
        // views.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.cardview_guideline_step, this));
        int stepIndex = -1;
        switch (this.stepType) {
            case "SECOND_STEP":
                stepIndex = 0;
                break;
            case "THIRD_STEP":
                stepIndex = 1;
                break;
            case "FIRST_STEP":
                stepIndex = 2;
                break;
            case "FOURTH_STEP":
                stepIndex = 3;
                break;
        }
        switch (stepIndex) {
            case 0:
                boolean hasImagePosts = false;
                // A num_posts_with_image that is absent or 0 leaves the step pending; 1 or more
                // completes it.
                if (guidelineRequirementsResponse.has("num_posts_with_image") && guidelineRequirementsResponse.get("num_posts_with_image").getAsInt() >= 1) {
                    hasImagePosts = true;
                }
                this.hasImagePosts = hasImagePosts;
                this.title = "Post a picture";
                this.description = "So many beautiful moments to capture in your community. We're sure you've captured a few. Time to share them!";
                this.ctaText = "POST PHOTOS";
                if (!this.hasImagePosts) {
                    this.statusColor = getContext().getResources().getColor(R.color.create_post_popup_ask);
                    showPending();
                    break;
                } else {
                    showCompleted();
                    break;
                }
            case 1:
                if (guidelineRequirementsResponse.has("num_posts")) {
                    this.postCount = guidelineRequirementsResponse.get("num_posts").getAsInt();
                }
                // Three posts is the threshold: num_posts 2 stays pending and 3 completes.
                if (this.postCount >= 3) {
                    this.hasEnoughPosts = true;
                }
                this.title = "Create a post";
                this.description = "Your community is not going to like this place empty! Create at least 3 posts that the members can see and comment.";
                this.ctaText = "CREATE POST";
                if (!this.hasEnoughPosts) {
                    this.statusColor = getContext().getResources().getColor(R.color.guideline_step_4_accent);
                    showPending();
                    break;
                } else {
                    showCompleted();
                    break;
                }
            case 2:
                boolean hasGuidelines = false;
                if (guidelineRequirementsResponse.has("num_guideline_posts") && guidelineRequirementsResponse.get("num_guideline_posts").getAsInt() >= 1) {
                    hasGuidelines = true;
                }
                this.hasGuidelines = hasGuidelines;
                this.title = "Set community guidelines";
                this.description = "A community is only as good as the rules that govern it. Set guidelines for your community to ensure it's always at it's best!";
                if (!this.hasGuidelines) {
                    this.statusColor = getContext().getResources().getColor(R.color.pink);
                    showPending();
                } else {
                    showCompleted();
                }
                // ctaText is set after the status call here. This does no harm because neither
                // showPending nor showCompleted reads it.
                this.ctaText = "SET GUIDELINES";
                break;
            case 3:
                if (guidelineRequirementsResponse.has("min_users_required")) {
                    this.minUsersRequired = guidelineRequirementsResponse.get("min_users_required").getAsInt();
                }
                // membersReady can turn true only when total_users is present. With
                // min_users_required 10 and total_users 12 the step completes. Without total_users
                // it stays pending, even when the minimum is 0.
                if (guidelineRequirementsResponse.has("total_users")) {
                    this.totalUsers = guidelineRequirementsResponse.get("total_users").getAsInt();
                    if (this.totalUsers >= this.minUsersRequired) {
                        this.membersReady = true;
                    }
                }
                if (guidelineRequirementsResponse.has("days_left")) {
                    this.daysLeft = guidelineRequirementsResponse.get("days_left").getAsInt();
                }
                this.title = "Invite Members";
                // Example: min_users_required 5 and days_left 7 give "This community will expire
                // if at least 5 members don't join within the next 7 days." Missing keys print 0.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("This community will expire if at least ");
                stringBuilder.append(this.minUsersRequired);
                stringBuilder.append(" members don't join within the next ");
                stringBuilder.append(this.daysLeft);
                stringBuilder.append(" days.");
                this.description = stringBuilder.toString();
                this.ctaText = "INVITE MEMBERS";
                if (!this.membersReady) {
                    this.statusColor = getContext().getResources().getColor(R.color.link_blue);
                    showPending();
                } else {
                    showCompleted();
                }
                break;
        }
        // The number stays empty until setStepCount is called.
        this.textViewGuidelineCount.setText(null);
        // statusColor is applied after the switch. It holds either the pending colour set before
        // showPending or the colour showCompleted picked.
        this.textViewGuidelineCount.setTextColor(this.statusColor);
        this.textViewGuidelineCount.setTypeface(this.textViewGuidelineCount.getTypeface(), Typeface.BOLD);
        this.textViewGuidelineCTA.setText(this.ctaText);
        this.textViewGuidelineTitle.setText(this.title);
        this.textViewGuidelineDescription.setText(this.description);
        // Tints the call-to-action background drawable with statusColor. SRC_ATOP paints the
        // colour only where the drawable already has pixels, so the shape is kept.
        this.themeFrameLayoutCTABG.getBackground().setColorFilter(this.statusColor, PorterDuff.Mode.SRC_ATOP);
    }

    // Shows stepCount as the number and derives the label from that number alone, not from
    // stepType. 2, 3 and 4 map to their words; any other value, such as 1, 0 or 5, gives "First
    // Step".
    public void setStepCount(int stepCount) {
        this.textViewGuidelineCount.setText(String.valueOf(stepCount));
        switch (stepCount) {
            case 2:
                this.stepInfo = "Second Step";
                break;
            case 3:
                this.stepInfo = "Third Step";
                break;
            case 4:
                this.stepInfo = "Fourth Step";
                break;
            default:
                this.stepInfo = "First Step";
                break;
        }
        this.textViewGuidelineStepInfo.setText(this.stepInfo);
    }

    // Marks the step pending and makes the call-to-action clickable. This method leaves
    // statusColor alone, so the caller must set it first.
    public final void showPending() {
        this.statusText = "Pending";
        this.textViewGuidelineStatus.setText(this.statusText);
        this.themeFrameLayoutCTABG.setOnClickListener(this);
    }

    // Marks the step completed. It picks its own statusColor, turns the status text green and
    // replaces the status icon with a tick on an oval background padded by 3dp. The call-to-action
    // stays clickable only for FOURTH_STEP; every other completed step gets a null listener.
    public final void showCompleted() {
        this.statusText = "Completed";
        int padding = AppUtils.dpToPx(getResources(), 3);
        this.statusColor = getContext().getResources().getColor(this.stepType.equals("FOURTH_STEP") ? R.color.link_blue : R.color.guideline_accent_color_disabled);
        this.textViewGuidelineStatus.setText(this.statusText);
        this.textViewGuidelineStatus.setTextColor(getResources().getColor(R.color.text_green));
        this.imageViewStepStatus.setPadding(padding, padding, padding, padding);
        this.imageViewStepStatus.setBackgroundResource(R.drawable.bg_oval_f1cc58);
        // MULTIPLY with white leaves the tick's own colours unchanged.
        this.imageViewStepStatus.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        this.imageViewStepStatus.setImageResource(R.drawable.slick_big_tick);
        this.themeFrameLayoutCTABG.setOnClickListener(this.stepType.equals("FOURTH_STEP") ? this : null);
    }

    private String getDefaultGuidelineTitle() {
        return "Community Guidelines";
    }

    // Builds the prefilled guideline body passed as argPostText. The community name from
    // SessionPrefs is inserted three times, and the section headings carry literal <b> tags in the
    // string.
    private String getDefaultGuidelineText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Welcome to ");
        stringBuilder.append(SessionPrefs.getCommunityName());
        stringBuilder.append(" Community!\n");
        stringBuilder.append("\n");
        stringBuilder.append("This is a community for, of and by us at ");
        stringBuilder.append(SessionPrefs.getCommunityName());
        stringBuilder.append(" - to contribute to the city we live in, help each other in need, to share our ideas, special moments, celebrations, etc.");
        stringBuilder.append("\n");
        stringBuilder.append("\n");
        stringBuilder.append("<b>WHAT DO WE DO?</b>\n");
        stringBuilder.append("✅Participate in events/ meetups/ parties organized by you or for folks like you.\n");
        stringBuilder.append("✅Share things created, art made, poems, blogs.\n");
        stringBuilder.append("✅Share travels planned by you.\n");
        stringBuilder.append("✅Share stuff to exchange/ sell/ buy.\n");
        stringBuilder.append("✅Extend help required during emergencies.\n");
        stringBuilder.append("✅Facilitate job referrals\n");
        stringBuilder.append("\n");
        stringBuilder.append("\u00a0\n");
        stringBuilder.append("Provide constructive criticism of issues pertaining to your association with ");
        stringBuilder.append(SessionPrefs.getCommunityName());
        stringBuilder.append(" or anything under the sun (should not hurt social/ religious/ moral sentiments of a group or an individual, conversations leading to such provocation might be deleted)");
        stringBuilder.append("\n");
        stringBuilder.append("\n");
        stringBuilder.append("<b>WHAT DO WE NOT DO?</b>\n");
        stringBuilder.append("\n");
        stringBuilder.append("❌This is not where you can promote your commercial interests unless it is of any help to fellow community members. \n");
        stringBuilder.append("\n");
        stringBuilder.append("❌Comments/ Posts with any abusive content will be deleted without prejudice. Repeat offenders might be blocked or removed.\n");
        stringBuilder.append("\n");
        stringBuilder.append("❌Not a forum for escalating issues raised through the conventional ticketing system.\n");
        return stringBuilder.toString();
    }
}
