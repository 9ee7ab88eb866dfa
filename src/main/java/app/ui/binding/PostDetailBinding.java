/*
 * Groups the views of a post-detail screen into final fields so callers can reach them without
 * further lookups. The constructor takes thirty-five views in a fixed order but keeps only eleven:
 * the root, the top and bottom frames, the avatar, the media view, the close button, the player,
 * the three bars and the comment list. The other arguments are accepted and dropped.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.custom.emoji.EmojiconEditText;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.realtime.stream.LivePlayerView;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.features.posts.details.CommentSuggestionsLayout;

public final class PostDetailBinding {
    public final RelativeLayout root;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final ImageView avatarView;
    public final ImageView mediaView;
    public final ImageView closeButton;
    public final LivePlayerView player;
    public final RelativeLayout inputBar;
    public final RelativeLayout suggestionsBar;
    public final RelativeLayout commentsBar;
    public final RecyclerView commentList;

    /**
     * Arguments are matched by position, and many share a type, such as the several ImageView,
     * LinearLayout and RelativeLayout parameters. Swapping two arguments of the same type still
     * compiles but binds the wrong view to a field.
     */
    public PostDetailBinding(RelativeLayout root, FrameLayout topFrame, LinearLayout simpleLoader,
            TextView loaderText, ThemeImageView attachment, CommentSuggestionsLayout suggestionList,
            LinearLayout simpleLoaderContainer, RelativeLayout loaderLayout, FenrozaLoaderView fenrozaLoaderLayout,
            EmojiconEditText commentInput, FrameLayout bottomFrame, ImageView avatarView, ImageView programName,
            ImageView followButton, ImageView statusView, ImageView closeButton, KeyBoardSwitchButton emojiButton,
            LinearLayout suggestionsHeader, LinearLayout chatLayout, LivePlayerView player,
            LoadingPage blurredImageLayout, ImageView goToMinimumBalance, LinearLayout followHint,
            Space swipeRefreshLayout, LinearLayout scroller, LinearLayout viewFlipper,
            RelativeLayout coinContainer, LinearLayout switchLayout, RelativeLayout inputBar,
            RelativeLayout suggestionsBar, RelativeLayout commentsBar, RecyclerView commentList,
            ImageView badgesList, TextView hostInfo, TextView noFollowers) {
        this.root = root;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.avatarView = avatarView;
        // mediaView is filled from the argument named programName, the thirteenth parameter; no
        // parameter is named mediaView.
        this.mediaView = programName;
        this.closeButton = closeButton;
        this.player = player;
        this.inputBar = inputBar;
        this.suggestionsBar = suggestionsBar;
        this.commentsBar = commentsBar;
        this.commentList = commentList;
    }
}
