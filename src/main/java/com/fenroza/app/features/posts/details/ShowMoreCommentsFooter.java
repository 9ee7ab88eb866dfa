/*
 * A comments footer with two clickable rows, one for the next comments and one for the latest, and
 * a divider between them. Each setter hides or shows a row and then recomputes the divider. The
 * listener given to the constructor is kept in a public field.
 */
package com.fenroza.app.features.posts.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features.postdetails.FooterBottomClickListener;
import app.features.postdetails.FooterTopClickListener;

import com.fenroza.moschool.R;

public class ShowMoreCommentsFooter extends LinearLayout {
    public ImageView showNextIcon;
    public View dividerBar;
    public LoadMoreListener listener;
    public TextView loadNextView;
    public TextView loadLatestView;

    public interface LoadMoreListener {
        void loadLatest();
        void loadNext();
    }

    public ShowMoreCommentsFooter(Context context,LoadMoreListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(getContext()).inflate(R.layout.more_comments_footer, this);
        showNextIcon = (ImageView) findViewById(R.id.icon_show_next);
        loadNextView = (TextView) findViewById(R.id.load_next);
        loadLatestView = (TextView) findViewById(R.id.load_latest);
        dividerBar = findViewById(R.id.divider_bar);
        // Both click listeners receive this footer rather than the LoadMoreListener itself.
        loadNextView.setOnClickListener(new FooterTopClickListener(this));
        loadLatestView.setOnClickListener(new FooterBottomClickListener(this));
    }

    public final void updateDivider() {
        // The divider shows only while both rows are visible; for example, hiding the latest row
        // leaves one row, so the bar becomes GONE.
        if (loadLatestView.getVisibility() == View.VISIBLE && loadNextView.getVisibility() == View.VISIBLE) {
            dividerBar.setVisibility(View.VISIBLE);
        } else {
            dividerBar.setVisibility(View.GONE);
        }
    }

    /**
     * The argument means hide: true sets GONE and false sets VISIBLE.
     */
    public void setLoadLatestVisible(boolean gone) {
        loadLatestView.setVisibility(gone ? View.GONE : View.VISIBLE);
        updateDivider();
    }

    /**
     * The next row's icon always takes the same visibility as the row.
     */
    public void setLoadNextVisible(boolean gone) {
        loadNextView.setVisibility(gone ? View.GONE : View.VISIBLE);
        showNextIcon.setVisibility(gone ? View.GONE : View.VISIBLE);
        updateDivider();
    }
}
