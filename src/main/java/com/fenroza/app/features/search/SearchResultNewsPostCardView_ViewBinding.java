/*
 * Binds each of the card's fifteen view fields to the view with the matching id inside the given
 * source, checking that the view exists and has the field's type. unbind clears those fields
 * again. The target is kept only until unbind, which marks the binding as spent.
 */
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

import butterknife.internal.Utils;

public class SearchResultNewsPostCardView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private SearchResultNewsPostCardView target;


	/**
	 * If an id is missing or its view has another type, the Butterknife helpers throw with the
	 * field named in the message. A layout change that drops or retypes one of these views
	 * therefore fails here, when the card is built, rather than later on use.
	 */
	public SearchResultNewsPostCardView_ViewBinding(SearchResultNewsPostCardView target, View source) {
        this.target = target;
		// The ids here match the @BindView ids on the card's fields, so a change to either needs
		// the same change here. The quoted field names only feed error messages.
		target.rootLayout = Utils.castView(Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
		target.postImageView = Utils.castView(Utils.findRequiredView(source, R.id.riv_news_post_album_art, "field 'postImageView'"), R.id.riv_news_post_album_art, "field 'postImageView'", SelectableRoundedImageView.class);
		target.postLabelTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_post_label, "field 'postLabelTextView'"), R.id.tv_news_post_label, "field 'postLabelTextView'", ThemeTextView.class);
		target.postTitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_post_title, "field 'postTitleTextView'"), R.id.tv_news_post_title, "field 'postTitleTextView'", TextView.class);
		target.postDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.news_post_description, "field 'postDescriptionTextView'"), R.id.news_post_description, "field 'postDescriptionTextView'", TextView.class);
		target.newsPostThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_news_post_three_dot_menu, "field 'newsPostThreeDotMenu'"), R.id.iv_news_post_three_dot_menu, "field 'newsPostThreeDotMenu'", ImageView.class);
		target.txtViewNewsLikesCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'"), R.id.tv_news_likes_count, "field 'txtViewNewsLikesCount'", TextView.class);
		target.txtViewNewsLikes = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_likes, "field 'txtViewNewsLikes'"), R.id.tv_news_likes, "field 'txtViewNewsLikes'", TextView.class);
		target.likeAndCommentSeparator = Utils.castView(Utils.findRequiredView(source, R.id.separator, "field 'likeAndCommentSeparator'"), R.id.separator, "field 'likeAndCommentSeparator'", ImageView.class);
		target.timeStampSeparator = Utils.castView(Utils.findRequiredView(source, R.id.separator_2, "field 'timeStampSeparator'"), R.id.separator_2, "field 'timeStampSeparator'", ImageView.class);
		target.txtViewNewsCommentsCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_comments_count, "field 'txtViewNewsCommentsCount'"), R.id.tv_news_comments_count, "field 'txtViewNewsCommentsCount'", TextView.class);
		target.txtViewNewsComments = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_comments, "field 'txtViewNewsComments'"), R.id.tv_news_comments, "field 'txtViewNewsComments'", TextView.class);
		target.txtViewNewsTimeStamp = Utils.castView(Utils.findRequiredView(source, R.id.news_timestamp, "field 'txtViewNewsTimeStamp'"), R.id.news_timestamp, "field 'txtViewNewsTimeStamp'", TextView.class);
		target.layoutNewsLikeContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_like_container, "field 'layoutNewsLikeContainer'"), R.id.news_like_container, "field 'layoutNewsLikeContainer'", LinearLayout.class);
		target.layoutNewsCommentContainer = Utils.castView(Utils.findRequiredView(source, R.id.news_comment_container, "field 'layoutNewsCommentContainer'"), R.id.news_comment_container, "field 'layoutNewsCommentContainer'", LinearLayout.class);
	}

    @Override
    public void unbind() {
        SearchResultNewsPostCardView target = this.target;
        // A second unbind throws instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above trips on any later call.
        this.target = null;
        // Nulling the fields drops the card's references to its child views; the card must not use
        // them after this.
        target.rootLayout = null;
        target.postImageView = null;
        target.postLabelTextView = null;
        target.postTitleTextView = null;
        target.postDescriptionTextView = null;
        target.newsPostThreeDotMenu = null;
        target.txtViewNewsLikesCount = null;
        target.txtViewNewsLikes = null;
        target.likeAndCommentSeparator = null;
        target.timeStampSeparator = null;
        target.txtViewNewsCommentsCount = null;
        target.txtViewNewsComments = null;
        target.txtViewNewsTimeStamp = null;
        target.layoutNewsLikeContainer = null;
        target.layoutNewsCommentContainer = null;
    }
}
