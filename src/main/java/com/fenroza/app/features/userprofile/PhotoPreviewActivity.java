/*
 * Shows a list of posts as full-screen, swipeable pages, each page a PhotoPreviewFragment with its
 * own stories progress bar. open() packs the list and paging state into intent extras, and
 * onCreate reads them back, falling back to the gallery's cached posts when no list was passed. As
 * the user swipes, the page listener pauses and resumes the current page's progress and fetches
 * further pages of posts once past the middle, using pageNo, isLoading and isEndReached as state
 * shared with the network callbacks. downloadCurrentPhoto saves the current post's image, and
 * notifyDownloadSuccess then posts a notification that opens the saved file.
 */
package com.fenroza.app.features.userprofile;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.skills.StoragePermissions;
import app.features.skills.PhotoBitmapTarget;
import app.features.skills.PhotoListCallback;
import app.features.skills.PostsCallback;
import app.common.listeners.BaseLocationActivity;
import app.model.Post;
import app.common.share.ShareUtils;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.image.save.ImageSaveCallback;
import app.viewpager.listener.PreviewPageTransformer;
import permissions.dispatcher.PermissionUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenroza.app.custom.widgets.InterceptViewPager;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.PausableProgressBar;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.StoriesProgressView;
import com.fenroza.app.features.gallery.CommunitiesGallery;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Acts as its own page-change, click and stories listener; all per-page state lives in the
 * adapter's currentFragment.
 */
public class PhotoPreviewActivity extends BaseLocationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, StoriesProgressView.StoriesListener {


    /**
     * Fallback page used when the requested position is negative.
     */
    public static final int initialIndex = 0;
    @BindView(R.id.view_pager)
    public InterceptViewPager viewPager;
    /**
     * Created in onCreate; its currentFragment is what the scroll and tap handlers act on, so they
     * assume a primary page has already been set.
     */
    public PhotoPagerAdapter adapter;
    public List<Post> userActivities;
    /**
     * pageNo is the last page requested and is raised before each fetch; position mirrors the
     * selected page.
     */
    public int pageNo, position;
    public String type, userId, callingActivity;
    /**
     * Both flags block further fetches; isLoading is set as each request is enqueued.
     */
    public boolean isEndReached = false, isLoading = false;
    /**
     * Built in onCreate and kept in a field; nothing in this class attaches it to a view.
     */
    public PhotoView.a photoViewListener;

    /**
     * The list goes in as a Serializable extra and is read back with getSerializableExtra, so Post
     * must be serializable.
     */
    public static void open(Context context, ArrayList<Post> list, int position, String userId, String type, int pageNo, String callingActivity, boolean isAlbum) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("ARG_USER_ACTIVITIES", list);
        intent.putExtra("ARG_USER_ID", userId);
        intent.putExtra("ARG_POSITION", position);
        intent.putExtra("ARG_TYPE", type);
        intent.putExtra("ARG_PAGE_NO", pageNo);
        intent.putExtra("ARG_CALLING_ACTIVITY", callingActivity);
        intent.putExtra("ARG_STARTED_FROM_GALLERY", isAlbum);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero offset means the page has settled, so playback resumes; any non-zero offset, such
        // as 0.3 mid-drag, pauses the current page's progress.
        if (positionOffset == 0.0f) {
            ((PhotoPreviewFragment) adapter.currentFragment).storiesProgressView.resume();
        } else {
            ((PhotoPreviewFragment) adapter.currentFragment).storiesProgressView.pause();
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        Post post = PhotoPreviewActivity.this.userActivities.get(position);
        // Load the next page once the user has moved past the middle of the list
        if (((float) position / (float) userActivities.size()) > 0.5 && !isEndReached && !isLoading) {
            // Feed-card previews never fetch more pages, even past the halfway mark.
            if (type.equalsIgnoreCase("FeedPostCardNew"))
                return;
            else if (type.equalsIgnoreCase("IS_USER_PHOTOS")) {
                // For example, opened with pageNo 1 and 10 posts, selecting position 6 (6/10 =
                // 0.6) requests page 2, while position 5 (exactly 0.5) does not.
                pageNo = pageNo + 1;
                isLoading = true;
                // The callback receives the activity, which gives it access to the shared list and
                // flags.
                ServiceManager.fenrozaServices.getUserPhotos(userId, pageNo).enqueue(new PostsCallback(this));
            } else {
                pageNo = pageNo + 1;
                isLoading = true;
                // Any other type falls back to the album feed, which is requested without a user
                // id.
                ServiceManager.fenrozaServices.getUserAlbumFeed(pageNo).enqueue(new PhotoListCallback(this));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // Binds against the decor view; this must run before viewPager is used below, or the field
        // is still null.
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        position = intent.getIntExtra("ARG_POSITION", 0);
        // Paging defaults to page 1 when the caller passes no page number.
        pageNo = intent.getIntExtra("ARG_PAGE_NO", 1);
        type = intent.getStringExtra("ARG_TYPE");
        userId = intent.getStringExtra("ARG_USER_ID");
        callingActivity = intent.getStringExtra("ARG_CALLING_ACTIVITY");
        userActivities = (ArrayList<Post>) intent.getSerializableExtra("ARG_USER_ACTIVITIES");
        // With no list passed from the gallery, the static cache is copied into a fresh list
        // instead of being shared.
        if (userActivities == null && callingActivity.contains("CommunitiesGallery")) {
            userActivities = new ArrayList<>();
            userActivities.addAll(CommunitiesGallery.cachedPosts);
        }
        // An empty list gives the adapter a count of 0, so no pages are created.
        if (userActivities == null)
            userActivities = Collections.emptyList();
        adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        // A negative position falls back to initialIndex, so -1 opens page 0.
        viewPager.setCurrentItem(position >= 0 ? position : initialIndex);
        viewPager.setPageTransformer(true, new PreviewPageTransformer());
        photoViewListener = new PhotoView.a() {
            // Skips the current story forward
            @Override
            public void a() {
                StoriesProgressView storiesProgressView = ((PhotoPreviewFragment) adapter.currentFragment).storiesProgressView;
                // A tap is ignored while a skip or reverse is already running or once playback is
                // complete; setting the flag before finishProgress drops a second tap made during
                // the animation.
                if (!storiesProgressView.reverseStarted && !storiesProgressView.skipStarted && !storiesProgressView.completed) {
                    int current = storiesProgressView.current;
                    // A negative current index means no bar has started, so there is nothing to
                    // finish.
                    if (current >= 0) {
                        PausableProgressBar bar = storiesProgressView.progressBars.get(current);
                        storiesProgressView.skipStarted = true;
                        bar.finishProgress(false);
                    }
                }
            }

            // Steps the current story back
            @Override
            public void b() {
                // Mirrors a(), differing only in the flag it sets and the boolean it passes to
                // finishProgress.
                StoriesProgressView storiesProgressView = ((PhotoPreviewFragment) adapter.currentFragment).storiesProgressView;
                if (!storiesProgressView.reverseStarted && !storiesProgressView.skipStarted && !storiesProgressView.completed) {
                    int current = storiesProgressView.current;
                    if (current >= 0) {
                        PausableProgressBar bar = storiesProgressView.progressBars.get(current);
                        storiesProgressView.reverseStarted = true;
                        bar.finishProgress(true);
                    }
                }
            }
        };
    }

    public void downloadCurrentPhoto() {
        // Reads the pager's own current item, not the position field.
        final int currentItem = viewPager.getCurrentItem();
        Post post = adapter.getPhotoAt(currentItem);
        // The file type is taken from the URL: a URL ending in .gif gives extension gif, MIME
        // image/gif and a name ending in .gif, while anything else, including an unknown type, is
        // saved under a .jpg name.
        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(post.getImage());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        String fileName;
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif"))
            fileName = "milo_gif_" + post.getId() + ".gif";
        else
            fileName = "milo_photo_" + post.getId() + ".jpg";
        // Saves to Pictures/<community name>; mkdir creates only that last folder level.
        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/" + SessionPrefs.getCommunityName());
        if (!downloadDir.exists())
            downloadDir.mkdir();
        // On save, GIFs notify straight away without a preview bitmap, while other images are
        // first loaded into a PhotoBitmapTarget that is given the saved path.
        AppUtils.downloadImageToFile(this, post.getImage(), fileName, downloadDir, new ImageSaveCallback() {
            @Override
            public void onImageSaved(Uri uri) {
                String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                // The extension is read again, this time from the saved file's URI rather than
                // from the source URL.
                if (extension.equals("gif")) {
                    notifyDownloadSuccess(PhotoPreviewActivity.this, uri.toString(), null);
                } else {
                    String filePath = uri.toString();
                    AppUtils.loadBitmapInto(PhotoPreviewActivity.this, filePath, new PhotoBitmapTarget(PhotoPreviewActivity.this, filePath), null);
                }
            }

            @Override
            public void onImageSaveFailed() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 12 is handled here; when it is granted, the download starts again.
        if (requestCode == 12) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                downloadCurrentPhoto();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, StoragePermissions.WRITE_STORAGE_PERMISSIONS)) {
                    Toast.makeText(this, "Write to external storage permission has been denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Write to external storage permission has been denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Static, so callbacks can call it with the activity; bitmap may be null.
     */
    public static void notifyDownloadSuccess(PhotoPreviewActivity photoPreviewActivity, String fileName, Bitmap bitmap) {
        Toast.makeText(photoPreviewActivity, photoPreviewActivity.getString(R.string.saved_to_gallery), Toast.LENGTH_LONG).show();

        // Reusing one fixed id means each new download replaces the previous notification, and
        // FLAG_UPDATE_CURRENT refreshes its pending intent under the same request code.
        int NOTIFICATION_ID = 5;
        // Asks the media scanner to index the saved file so gallery apps can see it.
        Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        in.setData(Uri.parse(fileName));
        photoPreviewActivity.sendBroadcast(in);

        Uri path = Uri.parse("android.resource://" + photoPreviewActivity.getPackageName() + "/" + R.raw.notification_tone);
        Uri uri = ShareUtils.getFileUri(photoPreviewActivity, fileName);
        // The view intent carries a read grant so the app that opens it can read the file URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(photoPreviewActivity, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(photoPreviewActivity, "1");
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setContentTitle(SessionPrefs.getCommunityName());
        builder.setContentText(photoPreviewActivity.getString(R.string.download_successful));
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setSound(path);
        builder.setPriority(Notification.PRIORITY_MAX);

        NotificationCompat.Style style;

        // A bitmap (non-GIF path) gives a big-picture notification, while null (the GIF path)
        // gives expandable text.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            style = bigPictureStyle;
            bigPictureStyle.bigPicture(bitmap);
            bigPictureStyle.bigLargeIcon(bitmap);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            style = bigTextStyle;
            bigTextStyle.bigText("Downloaded successfully to gallery");
        }

        builder.setStyle(style);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(photoPreviewActivity);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Pages over the activity's userActivities list directly, so posts appended by later fetches
     * show up through getCount.
     */
    public class PhotoPagerAdapter extends FragmentPagerAdapter {

        /**
         * The fragment currently shown, updated in setPrimaryItem and cast to PhotoPreviewFragment
         * by the scroll and tap handlers.
         */
        public Fragment currentFragment = null;

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return userActivities.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Acts only when the primary page changes: it hides the previous fragment's menu and
            // visibility hint, then shows the new one's.
            if (object != currentFragment) {
                if (currentFragment != null) {
                    currentFragment.setMenuVisibility(false);
                    currentFragment.setUserVisibleHint(false);
                }
                if (object != null) {
                    ((Fragment) object).setMenuVisibility(true);
                    ((Fragment) object).setUserVisibleHint(true);
                }
                currentFragment = (Fragment) object;
            }
        }

        @Override
        public Fragment getItem(int position) {
            Post post = PhotoPreviewActivity.this.userActivities.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARG_USER_ACTIVITY", post);
            Fragment fragment = new PhotoPreviewFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Used by downloadCurrentPhoto to find the post at the pager's current item.
         */
        public Post getPhotoAt(int position) {
            return userActivities.get(position);
        }
    }

}
