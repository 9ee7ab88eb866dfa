package com.fenroza.app.features.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.util.UiHelpers;
import app.model.Post;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.features.posts.details.NewsDetailsActivity;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Card for one post search result. Tapping its root opens NewsDetailsActivity for post.
 */
public class SearchResultNewsPostCardView extends LinearLayout
		implements View.OnClickListener {

	@BindView(R.id.root_layout)
	public ConstraintLayout rootLayout;

	@BindView(R.id.riv_news_post_album_art)
	public SelectableRoundedImageView postImageView;

	@BindView(R.id.tv_news_post_label)
	public ThemeTextView postLabelTextView;

	@BindView(R.id.tv_news_post_title)
	public TextView postTitleTextView;

	@BindView(R.id.news_post_description)
	public TextView postDescriptionTextView;

	@BindView(R.id.iv_news_post_three_dot_menu)
	public ImageView newsPostThreeDotMenu;

	@BindView(R.id.tv_news_likes_count)
	public TextView txtViewNewsLikesCount;

	@BindView(R.id.tv_news_likes)
	public TextView txtViewNewsLikes;

	@BindView(R.id.separator)
	public ImageView likeAndCommentSeparator;

	@BindView(R.id.separator_2)
	public ImageView timeStampSeparator;

	@BindView(R.id.tv_news_comments_count)
	public TextView txtViewNewsCommentsCount;

	@BindView(R.id.tv_news_comments)
	public TextView txtViewNewsComments;

	@BindView(R.id.news_timestamp)
	public TextView txtViewNewsTimeStamp;

	@BindView(R.id.news_like_container)
	public LinearLayout layoutNewsLikeContainer;

	@BindView(R.id.news_comment_container)
	public LinearLayout layoutNewsCommentContainer;

	public Post post;
	public boolean isSaved;
	public String postId;
	public String highlightPattern;
	public String subtitle = "";
	public boolean highlightMatches = false;
	public PopupMenu popupMenu;

	/**
	 * Does nothing until popupMenu exists. Otherwise exactly one of save and unsave is
	 * visible, following isSaved.
	 */
	public static void updateMenuItems(SearchResultNewsPostCardView view) {
		PopupMenu popup = view.popupMenu;
		if (popup != null) {
			Menu menu = popup.getMenu();
			MenuItem itemSave = menu.findItem(R.id.save_post);
			MenuItem itemUnSave = menu.findItem(R.id.unsave_post);
			itemSave.setVisible(!view.isSaved);
			itemUnSave.setVisible(view.isSaved);
		}
	}

	public SearchResultNewsPostCardView(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.cardview_search_result_post, this);
		// Binding must follow the inflate, and rootLayout is used right after it.
		ButterKnife.bind(this, this);
		rootLayout.setOnClickListener(this);

	}




	/**
	 * highlightPattern must be non-null; when it is empty the text comes back without highlights.
	 * It is a regular expression (one that is not valid is matched as literal text), matched
	 * case-insensitively against the text after HTML conversion, so offsets refer to displayed
	 * characters. Pattern "cat" on "Cat and cat" marks 0–3 and 8–11.
	 */
	public final SpannableString buildHighlightedText(String text) {
		SpannableString s = new SpannableString( AppUtils.htmlToSpanned(text) );
		if ( !highlightPattern.isEmpty()) {
			Pattern p = UiHelpers.searchPattern(highlightPattern);
			Matcher m = p.matcher(s);
			while (m.find()) {
				s.setSpan(
						new BackgroundColorSpan(Color.parseColor("#FDFD57")),
						m.start(),
						m.end(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
		return s;
	}

	/**
	 * Uses a fresh Paint with only the size set, so no TextView's typeface or style applies. The
	 * result is the width of the ink bounds, and 0 for empty text.
	 */
	public final int measureTextWidth(String text, float textSize) {
		Rect bounds = new Rect();
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		return (int) Math.ceil(bounds.width());
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.root_layout:
				// post must be set before the card can be tapped.
				NewsDetailsActivity.launch(getContext(), String.valueOf(post.getId()));
				break;
		}
	}
}
