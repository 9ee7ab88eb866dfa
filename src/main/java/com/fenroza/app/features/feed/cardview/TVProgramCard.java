/*
 * A feed card for one TV program. bind fills the title, album art, relative timestamp, topic label
 * and duration from a TvProgram, hiding views whose values are absent, and rebuilds an options
 * popup whose save and unsave entries reflect the saved state. Card clicks go to an
 * EventDetailClickListener built with the program, the three-dot button to a
 * TvProgramCardClickListener, and menu choices to a TVProgramMenuListener. updateMenuItems
 * re-applies the save entries from the program once its saved state changes.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feed.listeners.EventDetailClickListener;
import app.feed.listeners.TVProgramMenuListener;
import app.feed.listeners.TvProgramCardClickListener;
import app.model.TvProgram;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class TVProgramCard extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.rivProgramAlbumArt)
    public RoundedCornerImageView rivProgramAlbumArt;

    @BindView(R.id.tvTimeStamp)
    public TextView tvTimeStamp;

    @BindView(R.id.tvProgramTitle)
    public TextView tvProgramTitle;

    @BindView(R.id.tvAlbumTagText)
    public TextView tvAlbumTagText;
    public TvProgram post;
    public int position;
    public PopupMenu popupMenu;
    @BindView(R.id.newsLabel)
    public ThemeTextView newsLabel;
    @BindView(R.id.iv_news_three_dot_menu)
    public ImageView ivNewsThreeDotMenu;
    public SmallerNewsCard.CardActionListener cardActionListener;

    public void setCardActionListener(SmallerNewsCard.CardActionListener listener) {
        cardActionListener = listener;
    }

    /**
     * This is captured in the constructor before any bind, so a program without a topic shows the
     * label text the layout was inflated with.
     */
    public CharSequence defaultLabel;

    public TVProgramCard(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cardview_tv_program, this);
        ButterKnife.bind((View) this, (View) this);
        defaultLabel = newsLabel.getText();
    }

    // Refreshes the save menu entries after the program's saved state changed.
    public static void updateMenuItems(TVProgramCard card) {
        // Before the first bind the popup is null and nothing happens. After that, post is always
        // set, because bind assigns it before creating the menu.
        PopupMenu popupMenu = card.popupMenu;
        if (popupMenu != null) {
            Menu menu = popupMenu.getMenu();
            MenuItem savePost = menu.findItem(R.id.save_post);
            MenuItem unsavePost = menu.findItem(R.id.unsave_post);
            savePost.setVisible(!card.post.isSaved());
            unsavePost.setVisible(card.post.isSaved());
        }
    }


    /**
     * post must be non-null. Title, image, timestamp and duration each both show and hide their
     * view, and the label falls back to defaultLabel, so a reused card keeps nothing from an
     * earlier program.
     */
    public void bind(TvProgram post, int position) {
        this.post = post;
        this.position = position;

        // Title and image are made visible when present and hidden when absent.
        if (post.hasTitle()) {
            tvProgramTitle.setVisibility(VISIBLE);
            tvProgramTitle.setText(post.getTitle().trim());
        } else {
            tvProgramTitle.setVisibility(GONE);
        }

        if (post.hasImage()) {
            rivProgramAlbumArt.setVisibility(VISIBLE);
            AppUtils.loadImage(rivProgramAlbumArt, post.getImage());
        } else {
            rivProgramAlbumArt.setVisibility(GONE);
        }

        // A null or empty date hides the timestamp. A non-empty but invalid date also hides it,
        // although its colour is still set by recency.
        if (!TextUtils.isEmpty(post.getPublishedDate())) {

            if (AppUtils.isValidDate(post.getPublishedDate())) {
                tvTimeStamp.setVisibility(View.VISIBLE);
                tvTimeStamp.setText(AppUtils.getRelativeTime(post.getPublishedDate(), false));
            } else {
                tvTimeStamp.setVisibility(View.GONE);
            }

            if (AppUtils.isRecent(post.getPublishedDate())) {
                tvTimeStamp.setTextColor(Color.parseColor("#CD4F5A"));
            } else {
                tvTimeStamp.setTextColor(Color.parseColor("#888888"));
            }

        } else {
            tvTimeStamp.setVisibility(View.GONE);
        }

        if (post.hasTopic())
            newsLabel.setText(post.getTopic());
        else
            newsLabel.setText(defaultLabel);


        if (post.hasDuration()) {
            tvAlbumTagText.setVisibility(VISIBLE);
            // The duration is treated as elapsed seconds; for example, 3725 is shown as 1:02:05
            // and 59 as 00:59.
            tvAlbumTagText.setText(DateUtils.formatElapsedTime(Long.valueOf(post.getDuration())));
        } else {
            tvAlbumTagText.setVisibility(GONE);
        }


        final Context wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);

        ivNewsThreeDotMenu.setOnClickListener(new TvProgramCardClickListener(this));

        // A new popup on each bind drops the earlier program's menu state.
        popupMenu = new PopupMenu(wrapper, ivNewsThreeDotMenu);
        popupMenu.inflate(R.menu.menu_program_card);

        Menu menu = popupMenu.getMenu();
        MenuItem savePost = menu.findItem(R.id.save_post);
        MenuItem unsavePost = menu.findItem(R.id.unsave_post);
        savePost.setVisible(!post.isSaved());
        unsavePost.setVisible(post.isSaved());

        popupMenu.setOnMenuItemClickListener(new TVProgramMenuListener(this));

        TvProgram finalPost = post;

        // A tap anywhere on the card goes to this listener, which holds the program from this
        // bind.
        setOnClickListener(new EventDetailClickListener(finalPost));
        // Because the label has its own listener, taps on it are handled by onClick and do not
        // reach the card-wide listener set just above.
        newsLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the label id is matched, and that case takes no action.
        switch (v.getId()) {

            case R.id.newsLabel:
                break;
        }

    }
}
