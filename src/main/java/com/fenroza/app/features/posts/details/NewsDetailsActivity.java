/*
 * Shows one news post and lets the user move between posts with horizontal swipes. onCreate binds
 * the layout views, reads the post id from the launch intent, installs the touch, retry,
 * navigation and back listeners, and requests that post. bindPost stores a post and its flags,
 * requests its comments and recommendations, fills the basic card and rebuilds the options popup
 * menu. Touches reach a GestureDetector through dispatchTouchEvent, and a qualifying fling passes
 * previousPost or nextPost to the same bindPost, then plays a slide-in animation. updateMenuItems
 * lets other code refresh the menu after the top-post or saved flags change.
 */
package com.fenroza.app.features.posts.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.postdetails.MenuDismissAlphaListener;
import app.features.postdetails.NewsCommentsCallback;
import app.features.postdetails.NewsDetailsLoadCallback;
import app.features.postdetails.NewsMenuClickListener;
import app.features.postdetails.NewsNavigationCallback;
import app.features.postdetails.NewsPostMenuListener;
import app.features.postdetails.NewsRetryListener;
import app.features.postdetails.NewsTouchListener;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.custom.widgets.news.NewsBasicDetailsCard;
import com.fenroza.app.custom.widgets.news.NewsCommentsCard;
import com.fenroza.app.custom.widgets.news.NewsDetailsNavigationCard;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonObject;

public class NewsDetailsActivity extends BaseLocationActivity implements View.OnClickListener {

    /** The navigation card's listener: its taps bind the previous or next post of outerActivity. */
    public static class NavigationCardListener implements NewsDetailsNavigationCard.ActionListener {
        /**
         * Final and set once from the constructor; onCreate passes the activity itself.
         */
        public final NewsDetailsActivity outerActivity;

        public NavigationCardListener(NewsDetailsActivity outerActivity) {
            this.outerActivity = outerActivity;
        }
    }

    @BindView(R.id.loading_page)
    public LoadingPage loaderView;
    @BindView(R.id.layout_news_details_basic_card)
    public NewsBasicDetailsCard newsBasicDetailsCard;
    @BindView(R.id.layout_news_details_navigation_card)
    public NewsDetailsNavigationCard newsDetailsNavigationCard;
    @BindView(R.id.layout_news_details_comments_card)
    public NewsCommentsCard newsCommentsCard;
    @BindView(R.id.news_details_main_container)
    public LinearLayout rootLayout;
    @BindView(R.id.imageView_back_button)
    public ImageView imageViewBackButton;
    /**
     * Last post given to bindPost; it stays null until the first bind.
     */
    public JsonObject post;
    public String postId, postType;
    /**
     * Comments page number sent with each comments request; the constructor sets it to 1, and no
     * other code in this class assigns it.
     */
    public int commentsPage;
    /**
     * Built anew by every bindPost and null until the first bind, which is why updateMenuItems
     * checks it.
     */
    public PopupMenu optionsMenu;
    /**
     * Set by bindPost from the post's optional boolean keys and read when choosing which menu
     * items show.
     */
    public boolean isTopPost, isSaved, isPushedToWeb;

    public static final int DEFAULT_ZERO = 0;
    public GestureDetector gestureDetector;
    /**
     * Neighbouring posts a fling can switch to; both start null, and while one is null a fling in
     * its direction binds nothing.
     */
    public JsonObject previousPost, nextPost;
    /**
     * Notified on each qualifying fling whether or not a neighbouring post exists; it may stay
     * null, so each use checks it.
     */
    public DetailsListener detailsListener;

    public NewsDetailsActivity() {
        commentsPage = 1;
        previousPost = null;
        nextPost = null;
        SessionPrefs.getUserMap().get("id").toString();
    }


    public interface DetailsListener extends NewsBasicDetailsCard.SwipeListener {

    }

    /**
     * Starts this activity for the given post id, which onCreate reads back under the same
     * "argPostId" key.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("argPostId", id);
        context.startActivity(intent);
    }

    /**
     * Lets normal dispatch reach the child views first, then hands the same event to
     * gestureDetector and returns the detector's result instead of the dispatch result;
     * gestureDetector must be built, as onCreate does, before any touch arrives.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 7 is handled: it requests page commentsPage of
        // the current post's comments again, with a fresh NewsCommentsCallback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    ServiceManager.fenrozaServices.getPostComments(postId, commentsPage).enqueue(new NewsCommentsCallback(this));
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in the
        // decor view and fills the fields used below.
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this, getWindow().getDecorView());
        Bundle back_bundle = getIntent().getExtras();
        // Without extras postId stays null and is still passed to getSinglePost below.
        if (back_bundle != null) {
            postId = back_bundle.getString("argPostId");
        }
        gestureDetector = new GestureDetector(NewsDetailsActivity.this,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {

                        // The detector can report a fling without its start event; when either
                        // event is missing the gesture is ignored.
                        if (e1 == null || e2 == null) {
                            return false;
                        }

                        // Vertical travel over 250 px counts as a scroll rather than a horizontal
                        // swipe, so the fling is dropped.
                        if (Math.abs(e1.getY() - e2.getY()) > 250)
                            return false;

                        // right to left swipe
                        if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                            // Example: a fling from x=500 to x=350 at 400 px/s travels 150 > 120
                            // at a speed over 200, so it counts as right to left, binds nextPost
                            // and plays slide_in_right.
                            if (nextPost != null) {
                                // The navigation and comments cards are hidden before the new post
                                // is bound; bindPost then requests fresh comments and
                                // recommendations for it.
                                newsDetailsNavigationCard.setVisibility(View.GONE);
                                newsCommentsCard.setVisibility(View.GONE);
                                bindPost(nextPost);
                                playSlideAnimation(R.anim.slide_in_right);
                            }
                            // The swipe listener hears every qualifying right-to-left fling, even
                            // when nextPost is null and nothing was rebound.
                            if (detailsListener != null) {
                                ((NewsBasicDetailsCard.SwipeListener) detailsListener).onSwipe();
                            }
                        } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                            // left to right swipe
                            if (previousPost != null) {
                                // Mirror of the branch above: both cards are hidden, previousPost
                                // is bound and slide_in_left plays.
                                newsDetailsNavigationCard.setVisibility(View.GONE);
                                newsCommentsCard.setVisibility(View.GONE);
                                bindPost(previousPost);
                                playSlideAnimation(R.anim.slide_in_left);
                            }
                            if (detailsListener != null) {
                                ((NewsBasicDetailsCard.SwipeListener) detailsListener).onSwipe();
                            }
                        }
                        // Always false, so a fling is never reported as consumed;
                        // dispatchTouchEvent passes this value on.
                        return false;
                    }

                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true makes the detector, and so dispatchTouchEvent, report
                        // each down event as handled.
                        return true;
                    }
                });
        // Each listener gets the activity itself; these calls must follow ButterKnife.bind, which
        // sets the fields they use.
        rootLayout.setOnTouchListener(new NewsTouchListener(this));
        loaderView.setLoadingListener(new NewsRetryListener(this));
        newsDetailsNavigationCard.setActionListner(new NavigationCardListener(this));
        imageViewBackButton.setOnClickListener(this);
        // Requests the post named by the launch intent's id and hands the response to
        // NewsDetailsLoadCallback with this activity.
        ServiceManager.fenrozaServices.getSinglePost(postId).enqueue(new NewsDetailsLoadCallback(this));
    }


    public void bindPost(JsonObject post) {
        this.post = post;
        // The post must carry "id", "type" and a "created_by" object holding "first_name" and
        // "id"; a missing key makes Gson's get return null, and the chained call then throws.
        postId = post.get("id").getAsString();
        postType = post.get("type").getAsString();
        JsonObject owner = post.getAsJsonObject("created_by");
        owner.get("first_name").getAsString();
        owner.get("id").getAsString();
        // A missing flag key counts as false, so a post without "is_top_post" is treated as not a
        // top post; the web and saved flags below follow the same rule.
        if (post.has("is_top_post") && post.getAsJsonPrimitive("is_top_post").getAsBoolean()) {
            isTopPost = true;
        } else {
            isTopPost = false;
        }
        if (post.has("pushed_to_web") && post.get("pushed_to_web").getAsBoolean()) {
            isPushedToWeb = true;
        } else {
            isPushedToWeb = false;
        }
        // Every bind sends new requests for this post's comments and recommendations, using the
        // current commentsPage.
        ServiceManager.fenrozaServices.getPostComments(postId, commentsPage).enqueue(new NewsCommentsCallback(this));
        // This is the same view that ButterKnife bound to loaderView.
        findViewById(R.id.loading_page).setVisibility(View.GONE);
        newsBasicDetailsCard.bindNews(post, this);
        ServiceManager.fenrozaServices.getNewsRecommendation(postId).enqueue(new NewsNavigationCallback(this));
        if (post.has("is_saved") && post.getAsJsonPrimitive("is_saved").getAsBoolean()) {
            isSaved = true;
        } else {
            isSaved = false;
        }
        // The popup is built again on each bind so that its items match the flags just read for
        // this post.
        ThemeImageView moreView = findViewById(R.id.imageview_news_details_menu);
        ContextThemeWrapper wrapper
                = new ContextThemeWrapper(this, R.style.MenuStyle);
        optionsMenu = new PopupMenu(wrapper, moreView);
        optionsMenu.inflate(R.menu.menu_post_details_options);
        Menu popUpMenu = optionsMenu.getMenu();
        MenuItem editPost = popUpMenu.findItem(R.id.edit_post);
        MenuItem deletePost = popUpMenu.findItem(R.id.delete_post);
        MenuItem reportPost = popUpMenu.findItem(R.id.report_post);
        MenuItem viewProfile = popUpMenu.findItem(R.id.view_profile);
        MenuItem sharePost = popUpMenu.findItem(R.id.share_post);
        MenuItem notifyPost = popUpMenu.findItem(R.id.notify_community);
        MenuItem hidePost = popUpMenu.findItem(R.id.hide_post);
        MenuItem disableComments = popUpMenu.findItem(R.id.stop_comments);
        MenuItem addTopPost = popUpMenu.findItem(R.id.add_top_post);
        MenuItem removeTopPost = popUpMenu.findItem(R.id.remove_top_post);
        MenuItem pushPostToWeb = popUpMenu.findItem(R.id.push_to_web);
        MenuItem removePostFromWeb = popUpMenu.findItem(R.id.remove_from_web);
        MenuItem savePost = popUpMenu.findItem(R.id.save_post);
        MenuItem unSavePost = popUpMenu.findItem(R.id.unsave_post);
        MenuItem followPost = popUpMenu.findItem(R.id.follow_post);
        // Admin status comes from shared preferences and defaults to false when the key is absent.
        boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
        // Report, view profile and stop comments start hidden for everyone; NewsMenuClickListener
        // receives followPost and disableComments along with the anchor view.
        reportPost.setVisible(false);
        viewProfile.setVisible(false);
        disableComments.setVisible(false);
        editPost.setVisible(isAdmin);
        deletePost.setVisible(isAdmin);
        notifyPost.setVisible(isAdmin);
        hidePost.setVisible(isAdmin);
        followPost.setVisible(isAdmin);
        sharePost.setVisible(true);
        sharePost.setTitle(getResources().getString(R.string.share));

        // Each of the top-post and web pairs shows exactly one item to an admin and none to anyone
        // else; for an admin viewing a top post, add is hidden and remove is shown.
        addTopPost.setVisible(isAdmin && !isTopPost);
        removeTopPost.setVisible(isAdmin && isTopPost);
        pushPostToWeb.setVisible(isAdmin && !isPushedToWeb);
        removePostFromWeb.setVisible(isAdmin && isPushedToWeb);
        // The save pair ignores admin status: exactly one of save and unsave shows for every user.
        savePost.setVisible(!isSaved);
        unSavePost.setVisible(isSaved);
        optionsMenu.setOnMenuItemClickListener(new NewsPostMenuListener(this));
        optionsMenu.setOnDismissListener(new MenuDismissAlphaListener(moreView));
        moreView.setOnClickListener(new NewsMenuClickListener(this, followPost, disableComments, moreView));
    }

    /**
     * Combines a slide loaded from animationType, forced to 200 ms with accelerate-decelerate
     * easing, with a 0-to-1 fade over 1000 ms, so the slide ends well before the fade.
     */
    public void playSlideAnimation(int animationType) {
        Animation slideInRightAnimation = AnimationUtils.loadAnimation(this, animationType);
        slideInRightAnimation.setDuration(200);
        slideInRightAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);

        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(slideInRightAnimation);

        // The set is only attached here; with no start time set, it begins on the layout's next
        // drawn frame.
        rootLayout.setAnimation(animationSet);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the back button id is handled; any other id falls through.
        switch (view.getId()) {
            case R.id.imageView_back_button:
                onBackPressed();
                break;
        }
    }

    /**
     * Refreshes only the top-post and save pairs from the activity's current flags and leaves the
     * other items as bindPost set them; before the first bind optionsMenu is null and nothing
     * happens.
     */
    public static void updateMenuItems(NewsDetailsActivity activity) {
        if (activity.optionsMenu != null) {
            Menu popUpMenu = activity.optionsMenu.getMenu();
            MenuItem addTopPost = popUpMenu.findItem(R.id.add_top_post);
            MenuItem removeTopPost = popUpMenu.findItem(R.id.remove_top_post);
            MenuItem savePost = popUpMenu.findItem(R.id.save_post);
            MenuItem unSavePost = popUpMenu.findItem(R.id.unsave_post);
            boolean isAdmin = SessionPrefs.prefs.getBoolean("KEY_IS_ADMIN", false);
            addTopPost.setVisible(isAdmin && !activity.isTopPost);
            removeTopPost.setVisible(isAdmin && activity.isTopPost);
            savePost.setVisible(!activity.isSaved);
            unSavePost.setVisible(activity.isSaved);
        }
    }
}
