/*
 * Shows one program's details together with like, share and save actions. The program field must
 * be set before the update methods or onClick run, because each of them reads it. Saving flips the
 * local flag and icon before the request completes. Liking changes the flag and count only in a
 * success callback whose response status passes, after which updateLikeButton and
 * updateLikeAndShareCounts redraw the view. Guest users are sent to a guest-action flow instead of
 * saving or liking.
 */
package com.fenroza.app.features.live.streaming;

import app.navigation.AppRestarter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.live.listeners.SaveStoryCallback;
import app.live.listeners.UnsaveStoryCallback;
import app.model.TvProgram;
import app.common.api.ResponseCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.share.ShareUtils;
import com.google.gson.JsonElement;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;


import retrofit2.Response;

public class ProgramInfoView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.ttv_topic) public ThemeTextView ttvTopic;
    @BindView(R.id.ttv_time) public ThemeTextView ttvTime;
    @BindView(R.id.ttv_title) public ThemeTextView ttvTitle;
    @BindView(R.id.ttv_description) public ThemeTextView ttvDescription;
    @BindView(R.id.iv_like) public ImageView ivLikeButton;
    @BindView(R.id.iv_whatsapp) public ImageView ivShareButton;
    @BindView(R.id.ttv_like_count) public ThemeTextView ttvLikeCount;
    @BindView(R.id.ttv_whatsapp_count) public ThemeTextView ttvShareCount;
    @BindView(R.id.tv_like_lable) public ThemeTextView tvLikeLable;
    @BindView(R.id.tv_whatsapp_lable) public ThemeTextView tvShareLable;
    @BindView(R.id.imageview_program_save) public ImageView saveProgramIcon;
    @BindView(R.id.dot) public ImageView timeSeparator;
    /**
     * Set through setIsLiveProgram, which also toggles the time row.
     */
    public boolean isLiveProgram;
    /**
     * Likes and saved state are written back into this object by the click handler and its
     * callbacks.
     */
    public TvProgram program;

    public ProgramInfoView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_program_info_view, this, true);
        ButterKnife.bind(view, view);
    }

    /**
     * A count of zero or less hides the number and resets the label, exactly one shows "1" with
     * the like label, and larger counts show the number but leave the label text as it was; for
     * example, 3 likes shows "3" beside the current label.
     */
    public final void updateLikeAndShareCounts(TvProgram program) {
        if (program.getNumLikes() <= 0) {
            ttvLikeCount.setVisibility(GONE);
            tvLikeLable.setText(R.string.like);
        } else if (program.getNumLikes() == 1) {
            ttvLikeCount.setVisibility(VISIBLE);
            ttvLikeCount.setText(String.valueOf(program.getNumLikes()));
            tvLikeLable.setText(R.string.like);
        } else {
            ttvLikeCount.setVisibility(VISIBLE);
            ttvLikeCount.setText(String.valueOf(program.getNumLikes()));
        }

        // Shares follow the same three cases as likes.
        if (program.getNumShares() <= 0) {
            ttvShareCount.setVisibility(GONE);
            tvShareLable.setText(R.string.share);
        } else if (program.getNumShares() == 1) {
            ttvShareCount.setVisibility(VISIBLE);
            ttvShareCount.setText(String.valueOf(program.getNumShares()));
            tvShareLable.setText(R.string.share);
        } else {
            ttvShareCount.setVisibility(VISIBLE);
            ttvShareCount.setText(String.valueOf(program.getNumShares()));
        }
    }

    public final void updateLikeButton() {
        // A state set of new int[0] matches every view state, so the tint is the same in all
        // states: theme colour 3 when liked, the disabled action colour otherwise.
        ColorStateList colorStateList = program.isLikedByUser() ?
                new ColorStateList(new int[][]{new int[0]}, new int[]{ThemeManager.getColorByIndex(3)}) :
                new ColorStateList(new int[][]{new int[0]}, new int[]{getContext().getResources().getColor(R.color.disabled_action)});
        ivLikeButton.setImageTintList(colorStateList);
    }

    public final void updateSaveIcon() {
        if (program.isSaved()) {
            saveProgramIcon.setImageResource(R.drawable.bookmarked_icon);
        } else {
            saveProgramIcon.setImageResource(R.drawable.bookmarks_recommendation_default);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_program_save:
                // Guests are redirected and no request is sent.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.onGuestUserAction(getContext());
                } else {
                    // The saved flag is flipped right after the request is queued, so the icon
                    // changes before the server answers.
                    if (!program.isSaved()) {
                        ServiceManager.fenrozaServices.saveProgram(String.valueOf(program.getId())).enqueue(new SaveStoryCallback(this));
                        program.setSaved(true);
                    } else {
                        ServiceManager.fenrozaServices.unSaveProgram(String.valueOf(program.getId()))
                                .enqueue(new UnsaveStoryCallback(this));
                        program.setSaved(false);
                    }
                    // Redraw and bounce happen for both save and unsave.
                    updateSaveIcon();
                    AppUtils.animateBounce(saveProgramIcon);
                }
                break;
            case R.id.iv_like:
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.onGuestUserAction(getContext());
                    return;
                }

                // Unlike saving, nothing changes locally until the server confirms, so a failed
                // request leaves the button and the count as they were.
                if (program.isLikedByUser()) {
                    ServiceManager.fenrozaServices.unlikeProgram(String.valueOf(program.getId())).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object o, Response response) {
                            JsonElement body = (JsonElement) o;
                            if (ServiceManager.isResponseStatusPass(response)) {
                                program.setIsLiked(false);
                                // Example: with 1 like, a confirmed unlike gives 0, and
                                // updateLikeAndShareCounts then hides the number.
                                program.setNumLikes(program.getNumLikes() - 1);
                                updateLikeButton();
                                updateLikeAndShareCounts(program);
                            }
                        }
                    });
                } else {
                    ServiceManager.fenrozaServices.likeProgram(String.valueOf(program.getId())).enqueue(new ResponseCallback() {
                        @Override
                        public void handleSuccess(Object o, Response response) {
                            JsonElement body = (JsonElement) o;
                            if (ServiceManager.isResponseStatusPass(response)) {
                                program.setIsLiked(true);
                                // Example: with 0 likes, a confirmed like gives 1, and the number
                                // appears as "1".
                                program.setNumLikes(program.getNumLikes() + 1);
                                updateLikeButton();
                                updateLikeAndShareCounts(program);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_whatsapp:
                // Empty or null share text falls back to opening the program instead of the share
                // sheet.
                if (!TextUtils.isEmpty(program.getProgramShareText())) {
                    ShareUtils.shareText(getContext(), "Share", program.getProgramShareText());
                } else {
                    AppRestarter.openProgram(getContext(), program);
                }
                break;
        }
    }

    public void setIsLiveProgram(boolean isLiveProgram) {
        this.isLiveProgram = isLiveProgram;
        // Live programs hide the time and its separator dot; other programs show both.
        if (isLiveProgram) {
            ttvTime.setVisibility(GONE);
            timeSeparator.setVisibility(GONE);
        } else {
            ttvTime.setVisibility(VISIBLE);
            timeSeparator.setVisibility(VISIBLE);
        }

    }

}
