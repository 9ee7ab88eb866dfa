/*
 * Builds the card shown at the end of the feed that invites the user to create a post. Its graphic
 * depends on whether the session is a partner app, and it has one call-to-action text view. The
 * owner's setters change that view's visibility, click listener, label and background after
 * construction.
 */
package app.feed.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.SessionPrefs;

import com.fenroza.moschool.R;

public class EndOfFeedCreatePostCard extends LinearLayout {

    /**
     * Defaults to the class name; the owner may replace it with setEntryPointTag.
     */
    public String entryPointTag = "EndOfFeedCreatePostCard";

    public EndOfFeedCreatePostCard(Context ctx) {
        super(ctx);
        LayoutInflater.from(ctx).inflate(R.layout.cardview_end_of_feed_create_post, this);
        // Installs a default click listener. setActionListener replaces it later, since a view
        // keeps only one click listener.
        findViewById(R.id.tv_create_post).setOnClickListener(new CreatePostClickListener(this));
        ImageView imageView = (ImageView) findViewById(R.id.iv_end_of_feed_graphic);
        // Partner sessions get their own graphic, loaded through a different AppUtils helper than
        // the default graphic.
        if (SessionPrefs.isPartnerApp()) {
            AppUtils.loadResourceIntoView(imageView, R.drawable.no_comments_graphic_nestaway);
        } else {
            AppUtils.loadResourceImage(imageView, R.drawable.no_comments_graphic);
        }
    }

    public void setCreatePostVisible(boolean isVisible) {
        if (isVisible) {
            findViewById(R.id.tv_create_post).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            findViewById(R.id.tv_create_post).setVisibility(View.GONE);
        }
    }

    public void setActionListener(OnClickListener onClickListener) {
        findViewById(R.id.tv_create_post).setOnClickListener(onClickListener);
    }

    public void setCTA(String cta) {
        ((TextView) findViewById(R.id.tv_create_post)).setText(cta);
    }

    /**
     * bg is a drawable resource id, not a colour value.
     */
    public void setCTABackground(int bg) {
        ((TextView) findViewById(R.id.tv_create_post)).setBackgroundResource(bg);
    }

    public void setEntryPointTag(String entryPointTag) {
        this.entryPointTag = entryPointTag;
    }
}
