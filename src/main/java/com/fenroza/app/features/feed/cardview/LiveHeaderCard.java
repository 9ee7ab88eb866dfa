/*
 * Shows the header of a live program in the feed. The constructor inflates the layout and binds
 * its views, and bindProgram() fills the title, topic, viewer count and like tint from a
 * TvProgram, attaching the click handlers only at its end. onClick() toggles the like or shares
 * the program. The like state lives in the program object and changes optimistically: the tint and
 * the model flip first, then a like or unlike request is queued with a callback that receives this
 * card.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.LiveHeaderClick;
import app.feed.listeners.LiveLikeCallback;
import app.feed.listeners.LiveUnlikeCallback;
import app.model.TvProgram;
import app.util.SessionPrefs;
import app.util.ThemeManager;
import app.common.share.ShareUtils;

import com.fenroza.app.custom.widgets.SmartTopBar;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.navigation.AppRestarter;

public class LiveHeaderCard extends LinearLayout implements View.OnClickListener {


    public TvProgram program;

    @BindView(R.id.stb_live_viewing_bar)
    public SmartTopBar stbLiveViewingBar;
    @BindView(R.id.iv_like)
    public ImageView ivLike;
    @BindView(R.id.tv_topic)
    public TextView tvTopic;
    @BindView(R.id.tv_live_header_title_text)
    public TextView tvLiveHeaderTitleText;
    @BindView(R.id.iv_whats_app)
    public ImageView ivWhatsApp;
    @BindView(R.id.tv_viewing_count)
    public TextView tvViewingCount;

    public LiveHeaderCard(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.cardview_live_header, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Click listeners are attached only at the end of this method, so program is always set by the
     * time onClick() reads it. Rebinding a recycled card overwrites every view this method
     * touches.
     */
    public void bindProgram(final TvProgram program) {
        this.program = program;
        if (program.hasTitle()) {
            tvLiveHeaderTitleText.setText(this.program.getTitle());
            tvLiveHeaderTitleText.setVisibility(View.VISIBLE);
        } else {
            tvLiveHeaderTitleText.setVisibility(View.GONE);
        }
        // With no topic, tvTopic is cleared.
        if (this.program.hasTopic()) {
            tvTopic.setText(this.program.getTopic());
        } else {
            tvTopic.setText("");
        }
        // The viewer count is passed as the format argument of the _n_viewing_now string resource.
        tvViewingCount.setText(getContext().getString(R.string._n_viewing_now, this.program.getNumViews()));

        stbLiveViewingBar.setContext(getContext());

        if (program.isLikedByUser()) {
            setLikedTint();
        } else {
            setUnlikedTint();
        }

        // Taps on stbLiveViewingBar reach onClick() but match no case there, so they do nothing;
        // taps elsewhere on the card go to LiveHeaderClick.
        ivLike.setOnClickListener(this);
        ivWhatsApp.setOnClickListener(this);
        stbLiveViewingBar.setOnClickListener(this);
        setOnClickListener(new LiveHeaderClick(this));
    }

    public final void setLikedTint() {
        // A single empty state set matches every state, so the icon gets this one color whether
        // pressed or not; the color is the theme color at index 3.
        ColorStateList colorTint = new ColorStateList(
                new int[][]{new int[0]},
                new int[]{ThemeManager.getColorByIndex(3)}
        );
        ivLike.setImageTintList(colorTint);
    }

    public final void setUnlikedTint() {
        ColorStateList colorTint = new ColorStateList(
                new int[][]{new int[0]},
                new int[]{getContext().getResources().getColor(R.color.disabled_action)}
        );
        ivLike.setImageTintList(colorTint);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_like: {
                // Guests are sent to the login screen, and the like state is left untouched.
                if (SessionPrefs.isGuestUser()) {
                    AppRestarter.openLoginScreen(getContext());
                    return;
                }
                // UI and model flip before the request returns, so quick repeated taps alternate
                // between unlike and like calls without waiting for a reply.
                if (program.isLikedByUser()) {
                    setUnlikedTint();
                    program.setIsLiked(false);
                    ServiceManager.fenrozaServices.unlikeProgram(program.getStringId()).enqueue(
                            new LiveUnlikeCallback(LiveHeaderCard.this)
                    );
                } else {
                    setLikedTint();
                    program.setIsLiked(true);
                    ServiceManager.fenrozaServices.likeProgram(program.getStringId()).enqueue(
                            new LiveLikeCallback(LiveHeaderCard.this)
                    );
                }
                break;
            }
            case R.id.iv_whats_app: {
                // The program's own share text goes through the general share sheet. When that
                // text is null or empty, a formatted message built from the title is shared to
                // WhatsApp instead.
                if (!TextUtils.isEmpty(program.getProgramShareText())) {
                    ShareUtils.shareText(getContext(), "Share", program.getProgramShareText());
                } else {
                    ShareUtils.shareToWhatsApp(getContext(), getContext().getString(R.string.catch_live_news_from_argus_title_link, program.getTitle()));
                }
                break;
            }
        }
    }
}
