/*
 * Shows one post's photo or GIF full screen on a page hosted by PhotoPreviewActivity, with like,
 * share, download and delete actions and the poster's details. onCreate reads the Post from the
 * fragment arguments, onCreateView binds the views, and onViewCreated fills them, reading gallery
 * mode and the viewer id from the host activity's intent. In gallery mode a single-bar
 * StoriesProgressView runs only while the page is both visible and resumed. Visibility hints and
 * resume/pause each check the other flag, so whichever event comes last starts or stops the bar.
 * Clicks on the action icons go to onClick, which casts the context to PhotoPreviewActivity, so
 * the fragment needs that host.
 */
package com.fenroza.app.features.userprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.skills.InstagramShareCallback;
import app.features.skills.ImageShareCallback;
import app.features.skills.ShareChooserCallback;
import app.features.skills.PhotoPreviewDeleteClickListener;
import app.features.skills.DialogDismissClickListener;
import app.features.skills.PhotoPreviewBackClickListener;
import app.features.skills.PhotoPreviewUserClickListener;
import app.features.skills.PhotoPreviewEmptyCallback;
import app.features.skills.StoragePermissions;
import app.navigation.AppRestarter;
import app.image.save.ImageSaveCallback;
import app.model.Post;
import app.util.AppUtils;
import app.util.SessionPrefs;
import permissions.dispatcher.PermissionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.PausableProgressBar;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.StoriesProgressView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.MessageFormat;

public class PhotoPreviewFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the host intent in onViewCreated; when false, the stories bar is never started or
     * paused.
     */
    public boolean isStartedFromGallery = false;
    /**
     * Last value passed to setUserVisibleHint; onResume and onPause act on the stories bar only
     * while this is true.
     */
    public boolean isUserVisible = false;

    @BindView(R.id.user_image)
    public PhotoView previewPhoto;
    @BindView(R.id.update_status_loader)
    public FenrozaLoaderView fenrozaLoaderView;

    @BindView(R.id.like_icon)
    public ImageView likeIcon;
    @BindView(R.id.num_likes)
    public TextView likeCount;
    @BindView(R.id.instagram_share)
    public ImageView instagramShare;
    @BindView(R.id.whatsapp_share)
    public ImageView whatsappShare;
    @BindView(R.id.download_icon)
    public ImageView downloadIcon;
    @BindView(R.id.share_icon)
    public ImageView shareIcon;
    @BindView(R.id.delete_post)
    public ImageView deletePost;
    @BindView(R.id.back_button)
    public ImageView backButton;
    @BindView(R.id.stories_progress_view)
    public StoriesProgressView storiesProgressView;
    @BindView(R.id.image_caption)
    public TextView imageCaption;
    @BindView(R.id.story_user_dp)
    public CircularImageView opImage;
    @BindView(R.id.story_user_name)
    public TextView opName;
    @BindView(R.id.meetup_name)
    public TextView opInfo;
    @BindView(R.id.user_details)
    public Group groupUserDetails;

    /**
     * Id passed in the host intent; compared with the signed-in user to decide whether the delete
     * icon is shown.
     */
    public String userId;
    public Post post;
    /**
     * Poster whose details were last loaded into the header; lets onViewCreated skip reloading
     * when the same user is already shown.
     */
    public User opUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;

        // Before the fragment is resumed only the flag is stored, and onResume starts the bar
        // later, so both orders of events end with it running.
        if (isResumed()) {

            if (isVisibleToUser) {
                resumeStories();
            } else {
                pauseStories();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Redraws the heart and the count from the post's current fields and reattaches the click
     * listener. The like click calls it after changing the post locally.
     */
    public final void updateLikeState(Post post) {
        if (post.isLikedByUser()) {
            likeIcon.setImageResource(R.drawable.photo_fullview_icon_liked);
        } else {
            likeIcon.setImageResource(R.drawable.photo_fullview_icon_like);
        }
        likeCount.setText(String.valueOf(post.getNumLikes()));
        likeIcon.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {

        // Needs PhotoPreviewActivity as host; any other context fails the cast here.
        PhotoPreviewActivity activity = (PhotoPreviewActivity) getContext();
        int currentImagePosition = activity.viewPager.getCurrentItem();

        Post post = this.post;

        // Optimistic like: the post's flag and count change and the UI updates before the request
        // is sent. Example: 5 likes, not liked, one tap gives liked and 6; a second tap gives not
        // liked and 5. The callback receives only the fragment, so no rollback happens here.
        if (view == likeIcon) {
            int likeCount = post.getNumLikes();
            post.setLikedByUser(!post.isLikedByUser());
            if (post.isLikedByUser()) likeCount += 1;
            else likeCount -= 1;
            post.setNumLikes(likeCount);
            updateLikeState(post);
            AppUtils.animateBounce(this.likeIcon);

            ServiceManager.fenrozaServices.likePost(String.valueOf(post.getId()))
                    .enqueue(new PhotoPreviewEmptyCallback(this));
        }
        else
        if (view == deletePost) {

            // The id is captured before the dialog opens; the confirm listener gets it together
            // with the fragment and the dialog. The cancel button only dismisses the dialog.
            int imageId = post.getId();
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_delete_post);
            TextView textView = dialog.findViewById(R.id.tv_title);
            TextView descTv = dialog.findViewById(R.id.textView27);
            Button yesBtn = dialog.findViewById(R.id.btnYes);
            textView.setText(getResources().getString(R.string.delete_image));
            descTv.setText(getResources().getString(R.string.delete_img_msg));
            yesBtn.setOnClickListener(new PhotoPreviewDeleteClickListener(this, imageId, dialog));

            Button nobtn = dialog.findViewById(R.id.btnNo);
            nobtn.setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.show();
        }
        else
        if (view == instagramShare) {

            // The three share icons differ only in the callback given to shareImage, which decides
            // what happens to the saved file.
            final String imageUrl = post.getImage();
            shareImage(imageUrl, new InstagramShareCallback(this));
        }
        else
        if (view == whatsappShare) {

            final String imageUrl = post.getImage();
            shareImage(imageUrl, new ImageShareCallback(this));
        }
        else
        if (view == shareIcon) {

            final String imageUrl = post.getImage();
            shareImage(imageUrl, new ShareChooserCallback(this));
        }
        else
        if (view == downloadIcon) {

            // Downloads at once when write-storage permission is held. Otherwise it only asks for
            // it, and the result goes to the activity's onRequestPermissionsResult with request
            // code 12; this click does not download.
            PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) getContext();
            boolean hasStoragePermissions =
                    PermissionUtils.hasSelfPermissions(photoPreviewActivity, StoragePermissions.WRITE_STORAGE_PERMISSIONS);

            if (hasStoragePermissions) photoPreviewActivity.downloadCurrentPhoto();
            else ActivityCompat.requestPermissions(photoPreviewActivity, StoragePermissions.WRITE_STORAGE_PERMISSIONS,
                    12);
        }
    }

    /**
     * Downloads the image into the Facebook SDK cache directory and hands the result to the
     * callback. The file type comes only from the URL's extension: a URL ending in .gif maps to
     * image/gif and gets the GIF file name. No extension or an unknown one gives a null MIME type,
     * and the JPEG name is used.
     */
    public final void shareImage(String imageUrl, ImageSaveCallback callback) {

        String fileExtensionFromUrl =
                MimeTypeMap.getFileExtensionFromUrl(imageUrl);

        String mimeType =MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtensionFromUrl);

        PhotoPreviewActivity activity = (PhotoPreviewActivity) getContext();

        String fileName = "milo_image.jpg";
        // A fixed name per type means each share overwrites the file from the previous share of
        // that type.
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) fileName = "milo_gif.gif";

        File resultFile = FacebookSdk.getCacheDir();
        AppUtils.downloadImageToFile(activity, imageUrl, fileName, resultFile, callback);
    }

    /**
     * Pauses the active bar, if any, and clears the skip, reverse and complete flags. Outside
     * gallery mode it does nothing.
     */
    public void pauseStories() {

        if (isStartedFromGallery) {
            StoriesProgressView storiesProgressView = this.storiesProgressView;
            int current = storiesProgressView.current;
            // A current index of -1 means no bar has started, so there is nothing to pause.
            if (current != -1) {
                storiesProgressView.progressBars.get(current).pauseProgress();
            }
            storiesProgressView.isSkipStart = false;
            storiesProgressView.isReverseStart = false;
            storiesProgressView.isComplete = false;
        }
    }

    /**
     * Resets the view to one bar of 4000 ms with the host activity as listener, then starts bar 0.
     * Runs only when the page is visible and in gallery mode, and the size check leaves an empty
     * bar list untouched.
     */
    public void resumeStories() {

        if (isUserVisible && isStartedFromGallery) {
            storiesProgressView.setStoriesCount(1);
            storiesProgressView.setStoryDuration(4000l);
            storiesProgressView.setStoriesListener((PhotoPreviewActivity) getContext());
            StoriesProgressView storiesProgressView = this.storiesProgressView;
            if (storiesProgressView.progressBars.size() > 0) {
                storiesProgressView.progressBars.get(0).startProgress();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with a Post stored under this key. onViewCreated and
        // onClick read post without a null check.
        this.post = (Post) getArguments().getSerializable("ARG_USER_ACTIVITY");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);
        // Fills every bound field. All later lifecycle methods and click handling use these views,
        // so none of them may run before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each listener is removed before cancel so that ending the animation cannot call back
        // into a view that is being destroyed. The field is then cleared so the bar keeps no
        // reference to the old animation.
        for (PausableProgressBar progressBar : storiesProgressView.progressBars) {
            if (progressBar.animation != null) {
                progressBar.animation.setAnimationListener(null);
                progressBar.animation.cancel();
                progressBar.animation = null;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page restarts its bar; an off-screen page is resumed by
        // setUserVisibleHint when it becomes visible.
        if (isUserVisible) resumeStories();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUserVisible) pauseStories();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        final String imageUrl = post.getImage();
        // Same extension-based GIF check as shareImage, here choosing a static or animated load.
        String ext = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        userId = intent.getStringExtra("ARG_USER_ID");
        isStartedFromGallery = intent.getBooleanExtra("ARG_STARTED_FROM_GALLERY", false);
        boolean isCurrentUser = SessionPrefs.isCurrentUserId(userId);
        // Delete is offered only to the poster and never in gallery mode.
        boolean showDeletePost = isCurrentUser && !isStartedFromGallery;
        deletePost.setVisibility(showDeletePost ? View.VISIBLE : View.GONE);
        deletePost.setOnClickListener(this);
        backButton.setOnClickListener(new PhotoPreviewBackClickListener(this));

        Boolean aBoolean = AppUtils.getPref("show_user_in_gallery", Boolean.TRUE);
        // INVISIBLE, unlike GONE, keeps the header's layout space when user details are hidden.
        if (aBoolean) groupUserDetails.setVisibility(View.VISIBLE);
        else groupUserDetails.setVisibility(View.INVISIBLE);

        instagramShare.setOnClickListener(this);
        whatsappShare.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);

        if (isStartedFromGallery) storiesProgressView.setStoriesCount(1);

        // Both loads hide the loader on success and on failure. Their listeners return false, so
        // Glide still places the result or error into the view.
        if (TextUtils.isEmpty(mime) || !mime.contains("gif")) {

            AppUtils.loadImageWithListener(previewPhoto, imageUrl, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                            Target<Bitmap> target, boolean b) {
                    fenrozaLoaderView.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onResourceReady(Bitmap o, Object o2, Target<Bitmap> target,
                                               DataSource dataSource, boolean b) {
                    fenrozaLoaderView.setVisibility(View.GONE); return false;
                }
            });
        } else {

            // Loads with the application context, so the GIF request is not tied to this
            // fragment's lifecycle.
            Glide.with(getContext().getApplicationContext())
                    .asGif()
                    .load(imageUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object o, Target<GifDrawable> target,
                                                    boolean isFirstResource) {
                            fenrozaLoaderView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GifDrawable resource,
                                                       Object model, Target<GifDrawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            fenrozaLoaderView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(previewPhoto);
        }

        previewPhoto.setPhotoViewActionListener(((PhotoPreviewActivity) getContext()).photoViewListener);

        User opUser = post.getCreatedBy();
        int postId = post.getId();
        User opUser2 = this.opUser;
        // Header views are refilled only when the poster differs from the cached one (by equals).
        // A post with no creator is reported to Crashlytics instead of throwing, and the header
        // keeps its previous content.
        if (opUser2 == null || !opUser2.equals(opUser)) {
            if (opUser == null) {
                Exception exception =
                        new NullPointerException("Created by is null for post = " + postId);

                FirebaseCrashlytics.getInstance().recordException(exception);
            } else {
                this.opUser = opUser;
                AppUtils.loadImageSimple(opImage, opUser.profilePicture);
                opName.setText(MessageFormat.format("{0} {1}", opUser.firstName, opUser.lastName));

                String tower = opUser.apartmentTower;
                String flat = opUser.apartmentFlatNumber;
                String location;
                // The second line depends on app flavour. Apartment shows "#flat, tower". College
                // shows "Batch year, branch", and String.valueOf prints a missing value as "null".
                // Any other flavour joins area and city.
                if (AppRestarter.isApartmentApp()) {
                    location = MessageFormat.format("#{0}, {1}", flat, tower);
                    opInfo.setText(location);
                }
                else
                if (AppRestarter.isCollegeApp()) {
                    location = MessageFormat.format("Batch {0}, {1}",
                            String.valueOf(opUser.yearOfCollegeAdmis),
                            String.valueOf(opUser.collegeBranch));
                    opInfo.setText(location);
                }
                else {
                    String area = opUser.area;
                    String city = opUser.location;
                    // Example: area "Downtown", city empty gives "Downtown"; both set gives
                    // "Downtown, <city>"; an empty area gives the city as it is, even if the city
                    // is empty too.
                    if (TextUtils.isEmpty(area)) location = city;
                    else if (TextUtils.isEmpty(city)) location = area;
                    else location = area + ", " + city;
                    opInfo.setText(location);
                }

                PhotoPreviewUserClickListener listener = new PhotoPreviewUserClickListener(this, opUser);
                opImage.setOnClickListener(listener);
            }
        }

        // Runs even when the poster is missing, so likes and the caption always show.
        Post post = this.post;
        updateLikeState(post);

        String captionText = post.getUrlizedText();
        // The caption's URL-marked text is HTML, so it is turned into a Spanned before display.
        Spanned spanned = AppUtils.htmlToSpanned(captionText);
        imageCaption.setText(spanned);
    }

}
