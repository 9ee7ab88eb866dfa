package com.fenroza.app.features.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;
import com.joooonho.SelectableRoundedImageView;

import n.b.a;

public class SearchResultNewsPostCardView_ViewBinding implements Unbinder {

	public SearchResultNewsPostCardView_ViewBinding(SearchResultNewsPostCardView target, View source) {
		// The declared class must match the view in the layout. rootLayout is a ConstraintLayout,
		// postImageView a SelectableRoundedImageView and postLabelTextView a ThemeTextView.
		target.rootLayout = a.a(a.b(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
		target.postImageView = a.a(a.b(source, R.id.riv_news_post_album_art, "field 'postImageView'"), R.id.riv_news_post_album_art, "field 'postImageView'", SelectableRoundedImageView.class);
		target.postLabelTextView = a.a(a.b(source, R.id.tv_news_post_label, "field 'postLabelTextView'"), R.id.tv_news_post_label, "field 'postLabelTextView'", ThemeTextView.class);
		target.postTitleTextView = a.a(a.b(source, R.id.tv_news_post_title, "field 'postTitleTextView'"), R.id.tv_news_post_title, "field 'postTitleTextView'", TextView.class);
		target.postDescriptionTextView = a.a(a.b(source, R.id.news_post_description, "field 'postDescriptionTextView'"), R.id.news_post_description, "field 'postDescriptionTextView'", TextView.class);
		target.newsPostThreeDotMenu = a.a(a.b(source, R.id.iv_news_post_three_dot_menu, "field 'newsPostThreeDotMenu'"), R.id.iv_news_post_three_dot_menu, "field 'newsPostThreeDotMenu'", ImageView.class);
		target.txtViewNewsLikesCount = a.a(a.b(source, R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'"), R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'", TextView.class);
		target.txtViewNewsLikes = a.a(a.b(source, R.id.tv_news_likes, "field 'txtViewNewsLikes'"), R.id.tv_news_likes, "field 'txtViewNewsLikes'", TextView.class);
		// Both separators are ImageViews: separator goes to likeAndCommentSeparator and
		// separator_2 to timeStampSeparator.
		target.likeAndCommentSeparator = a.a(a.b(source, R.id.separator, "field 'likeAndCommentSeparator'"), R.id.separator, "field 'likeAndCommentSeparator'", ImageView.class);
		target.timeStampSeparator = a.a(a.b(source, R.id.separator_2, "field 'timeStampSeparator'"), R.id.separator_2, "field 'timeStampSeparator'", ImageView.class);
		target.txtViewNewsCommentsCount = a.a(a.b(source, R.id.tv_news_comments_count, "field 'txtViewNewsCommentsCount'"), R.id.tv_news_comments_count, "field 'txtViewNewsCommentsCount'", TextView.class);
		target.txtViewNewsComments = a.a(a.b(source, R.id.tv_news_comments, "field 'txtViewNewsComments'"), R.id.tv_news_comments, "field 'txtViewNewsComments'", TextView.class);
		target.txtViewNewsTimeStamp = a.a(a.b(source, R.id.news_timestamp, "field 'txtViewNewsTimeStamp'"), R.id.news_timestamp, "field 'txtViewNewsTimeStamp'", TextView.class);
		target.layoutNewsLikeContainer = a.a(a.b(source, R.id.news_like_container, "field 'layoutNewsLikeContainer'"), R.id.news_like_container, "field 'layoutNewsLikeContainer'", LinearLayout.class);
		target.layoutNewsCommentContainer = a.a(a.b(source, R.id.news_comment_container, "field 'layoutNewsCommentContainer'"), R.id.news_comment_container, "field 'layoutNewsCommentContainer'", LinearLayout.class);
	}
}
