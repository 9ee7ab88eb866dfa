/*
 * Shows a paged grid of either one user's media (photos, videos or documents) or the community
 * album feed, and lets the current user add items. onCreate reads the launch extras and picks a
 * 2-column or 3-column grid. It then wires the header and add-button listeners and a scroll
 * listener that fetches further pages through loadMediaPage or the album feed. Picked media come
 * back through onActivityResult, which puts a placeholder Post at position 0 and starts an upload.
 * The EventBus handlers later swap that placeholder for the uploaded post by matching its URI and
 * adjust the header count. mediaCount, pageNumber and adapter.items are the state these paths
 * share.
 */
package com.fenroza.app.features.gallery;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.gallery.actions.CommunityPhotoUploadCallback;
import app.gallery.actions.GalleryBackClickListener;
import app.gallery.actions.GalleryDocumentClickListener;
import app.gallery.actions.GalleryGridSpanProvider;
import app.gallery.actions.GalleryPermissionClickListener;
import app.gallery.actions.GalleryPositionSpanFunction;
import app.gallery.actions.GalleryScrollTopClickListener;
import app.gallery.actions.GalleryStorageClickListener;
import app.gallery.actions.GalleryPermissions;
import app.gallery.actions.LoadPostsCallback;
import app.common.listeners.BaseLocationActivity;
import app.data.UserSession;
import app.model.Media;
import app.model.Post;
import app.model2.PostDeletedEvent;
import app.model2.VideoPostEvent;
import app.common.api.ResponseCallback;
import app.common.share.ImageEncodeTask;
import app.ui.scroll.RecyclerPageScrollListener;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.util.UiHelpers;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import permissions.dispatcher.PermissionUtils;

import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager;
import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.meetups.AddCaptionActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.UploadDocService;
import com.fenroza.app.service.UploadVideoService;
import com.fenroza.moschool.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class CommunitiesGallery extends BaseLocationActivity {
    /**
     * Static, so it is shared by every instance of this activity; onDestroy sets it to null rather
     * than emptying it.
     */
    public static ArrayList<Post> cachedPosts = new ArrayList<>();

    public SpannedGridLayoutManager layoutManager;
    @BindView(R.id.loading_page)
    public LoadingPage loaderView;
    @BindView(R.id.new_post_count)
    public TextView newPostCount;
    @BindView(R.id.header_back_button)
    public ImageView backButton;
    @BindView(R.id.header_back_title)
    public TextView headerTitle;
    @BindView(R.id.gallery_recycler_view)
    public RecyclerView galleryRecyclerView;
    @BindView(R.id.fab_AddGallaryPic)
    public FloatingActionButton fabAddGallaryPic;
    public GalleryAdapter adapter;
    public String userId;
    public boolean isUserProfile;
    /**
     * Count shown in the header; a value of zero on a profile gallery makes onCreate open the add
     * flow and makes a cancelled result close the screen.
     */
    public int mediaCount;
    public String mediaType;
    public boolean isCurrentUser = true;

    /**
     * Last page requested; loadInitialPage resets it and loadMediaPage increments it before each
     * request, so the first profile request asks for page 1.
     */
    public int pageNumber = 0;

    /**
     * Only selects the last flag passed to launchMeetupCaption; nothing in this class assigns it.
     */
    public boolean postToFeed;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When onCreate opened the add flow directly for an empty own profile gallery, cancelling
        // it leaves nothing to show, so the screen closes; the return below then ends the method.
        if (resultCode == RESULT_CANCELED && mediaCount == 0 && isUserProfile) {
            finish();
        }

        //Filter if not OK
        if (resultCode != RESULT_OK) return;

        // Only the first picked image is used, and its file path becomes a file URI for the
        // caption screen.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            //Get image from picker helper
            Image image = ImagePicker.getFirstImageOrNull(data);


            if (image == null) return;

            Uri uri = Uri.fromFile(new File(image.getPath()));

            // Both calls are the same except for the final flag, which carries postToFeed.
            if (postToFeed)
                AddCaptionActivity.launchMeetupCaption(this, null, null, null, uri, true);
            else
                AddCaptionActivity.launchMeetupCaption(this, null, null, null, uri, false);
        } else if (requestCode == 15323) {
            // A non-empty URI gets an immediate photo post at the top, authored by the logged-in
            // user, so the grid shows it before the upload finishes.
            String caption = data.getStringExtra("ARG_MEDIA_CAPTION");
            Uri uri = data.getParcelableExtra("ARG_POST_URI");
            if (!Uri.EMPTY.equals(uri)) {
                Post post = new Post();
                post.setImage(uri.toString());
                post.setCreatedBy(UserSession.getLoggedUser());
                post.setText(caption);
                post.setUrlizedText(caption);
                adapter.items.add(0, post);
                adapter.notifyItemInserted(0);
            }

            // The callback is given this activity, the URI and the caption, and it is handed to
            // the encode task for that URI.
            CommunityPhotoUploadCallback callback = new CommunityPhotoUploadCallback(this, uri, caption);

            new ImageEncodeTask(this, uri, callback).execute();
        } else if (requestCode == 15324) {
            String caption = data.getStringExtra("ARG_MEDIA_CAPTION");
            Uri uri = data.getParcelableExtra("ARG_POST_URI");
            if (!Uri.EMPTY.equals(uri)) {
                Post post = new Post();
                // The placeholder's video field holds the URI string, which the VideoPostEvent
                // handler compares against to swap in the uploaded post.
                post.setVideo(uri.toString());
                post.setCreatedBy(UserSession.getLoggedUser());
                post.setText(caption);
                post.setUrlizedText(caption);
                adapter.items.add(0, post);
                adapter.notifyItemInserted(0);
            }

            UploadVideoService.enqueueUpload(this, "", caption, "", "", "", "", "", "", "", "", "", "", new ArrayList<>(), new ArrayList<>(), uri, Uri.EMPTY, "MY_PHOTOS", "false", "", false, "", false, false);
        } else {
            // Any other OK result is handled as a picked document whose URI comes from getData();
            // a null URI is skipped entirely.
            Uri uri = data.getData();

            if (uri != null) {
                if (!Uri.EMPTY.equals(uri)) {
                    String fileName = AppUtils.getFileName(adapter.context.getContentResolver(), uri, false);
                    Media media = new Media();
                    media.setName(fileName);
                    media.setDoc(uri.toString());
                    Post post = new Post();
                    post.setCreatedBy(UserSession.getLoggedUser());
                    post.setText("");
                    post.setUrlizedText("");
                    // A single media entry whose doc is the URI string; the PostDeletedEvent
                    // handler reads getMedia().get(0).getDoc() to find this placeholder.
                    post.setMedia(Collections.singletonList(media));
                    adapter.items.add(0, post);
                    adapter.notifyItemInserted(0);
                }
                uploadDocument(uri);
            }
        }


        // This check stands outside the chain above, so a 569 result first passes through the
        // final else branch. It lowers the count by one, rewrites the header with the Videos label
        // and removes the post whose id came back in post_id, which defaults to 0.
        if (requestCode == 569) {
            mediaCount--;
            UiHelpers.appendAndSetText(UiHelpers.createBuilder("Videos ("), mediaCount, ")", headerTitle);
            int id = data.getIntExtra("post_id", 0);
            adapter.removeItemById(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communities_gallery);
        ButterKnife.bind(this);

        // Stays "Gallery" when the extras lack argUserID, which puts the screen in album-feed
        // mode.
        mediaType = "Gallery";

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();

            // The profile fields are read only when argUserID is present; otherwise isCurrentUser
            // keeps its default of true.
            if (bundle.containsKey("argUserID")) {
                userId = bundle.getString("argUserID");
                isUserProfile = bundle.getBoolean("isUserProfile");
                mediaType = bundle.getString("mediaType");
                mediaCount = bundle.getInt("mediaCount");
                isCurrentUser = SessionPrefs.isCurrentUserId(String.valueOf(userId));
            }
        }

        // Falls back to the community name plus " Gallery", e.g. a community named Alpha gives
        // "Alpha Gallery"; the VIDEO, DOCUMENT and profile-photo branches below overwrite it.
        String title = SessionPrefs.prefs.getString("gallery_title", String.format("%s Gallery", SessionPrefs.getCommunityName()));
        headerTitle.setText(title);
        headerTitle.setOnClickListener(new GalleryScrollTopClickListener(this));

        backButton.setOnClickListener(new GalleryBackClickListener(this));

        // Documents use 2 columns, 6dp spacing and a shared span provider; every other type uses 3
        // columns, 1dp spacing and a span function built on this activity.
        if (mediaType.equals("DOCUMENT")) {
            layoutManager = new SpannedGridLayoutManager(
                    SpannedGridLayoutManager.Orientation.VERTICAL, 2);
            layoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(GalleryGridSpanProvider.INSTANCE));
            layoutManager.requestLayout();
            int spaceInPixels = AppUtils.dpToPx(getResources(), 6);
            galleryRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPixels));
        } else {
            layoutManager = new SpannedGridLayoutManager(
                    SpannedGridLayoutManager.Orientation.VERTICAL, 3);
            layoutManager.setSpanSizeLookup(new SpannedGridLayoutManager.SpanSizeLookup(new GalleryPositionSpanFunction(this)));
            layoutManager.requestLayout();
            int spaceInPixels = AppUtils.dpToPx(getResources(), 1);
            galleryRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceInPixels));
        }

        galleryRecyclerView.setLayoutManager(layoutManager);
        adapter = new GalleryAdapter(this, mediaType);
        galleryRecyclerView.setAdapter(adapter);

        galleryRecyclerView.addOnScrollListener(new RecyclerPageScrollListener(
                (SpannedGridLayoutManager) galleryRecyclerView.getLayoutManager()) {
            @Override
            public void loadMore(int totalPages, int totalItemsCount) {
                if (isUserProfile)
                    loadMediaPage(mediaType);
                else {
                    pageNumber++;
                    ServiceManager.fenrozaServices.getUserAlbumFeed(pageNumber).enqueue(new LoadPostsCallback(CommunitiesGallery.this));
                }
            }
        });

        if (mediaType.equals("VIDEO")) {
            UiHelpers.appendAndSetText(UiHelpers.createBuilder("Videos ("), mediaCount, ")", headerTitle);
            AppUtils.loadResourceImage(fabAddGallaryPic, R.drawable.add_video_icon_3x);
            fabAddGallaryPic.setOnClickListener(new GalleryPermissionClickListener(this));
        } else if (mediaType.equals("DOCUMENT")) {
            UiHelpers.appendAndSetText(UiHelpers.createBuilder("Documents ("), mediaCount, ")", headerTitle);
            AppUtils.loadResourceImage(fabAddGallaryPic, R.drawable.add_document_icon_3x);
            fabAddGallaryPic.setOnClickListener(new GalleryDocumentClickListener(this));
        } else {
            // A non-profile gallery keeps the title from preferences and the layout's own button
            // icon.
            if (isUserProfile) {
                UiHelpers.appendAndSetText(UiHelpers.createBuilder("Photos ("), mediaCount, ")", headerTitle);
                AppUtils.loadResourceImage(fabAddGallaryPic, R.drawable.add_image_icon_3x);
            }
            fabAddGallaryPic.setOnClickListener(new GalleryStorageClickListener(this));
        }

        // A single empty state set matches every view state, so each tint list below applies one
        // color at all times.
        int[][] states = new int[][]{
                new int[]{},
        };

        int[] backgroundColor = new int[]{
                ThemeManager.getColorByIndex(3),
        };

        ColorStateList backgroundList = new ColorStateList(states, backgroundColor);
        fabAddGallaryPic.setBackgroundTintList(backgroundList);

        int[] imageTintColor = new int[]{
                ThemeManager.getColorByIndex(4),

        };

        ColorStateList imageTint = new ColorStateList(states, imageTintColor);
        fabAddGallaryPic.setImageTintList(imageTint);

        // Only an early hide; the show/hide block at the end sets the button's final visibility.
        if (!isCurrentUser)
            fabAddGallaryPic.hide();

        // An empty profile gallery of the current user opens the add flow instead of loading.
        // The loader retry listener is then never set.
        if (mediaCount == 0 && isUserProfile && isCurrentUser) {
            // Runs whichever click listener the branch above attached, as if the user had tapped
            // the button.
            fabAddGallaryPic.performClick();
        } else {
            // Registered as the loader's listener so it can restart loading from the first page.
            loaderView.setLoadingListener(this::loadInitialPage);

            loadInitialPage();
        }

        // The button is shown only on the current user's gallery when the preference is true.
        if (isCurrentUser && AppUtils.getPref("show_add_to_gallery", true)) {
            fabAddGallaryPic.show(null);
        } else {
            fabAddGallaryPic.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cachedPosts = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. The pending request is granted only when every result in
        // grantResults is granted, and it is cleared either way so a later result cannot reuse it.
        switch (requestCode) {
            case 1: {
                if (PermissionUtils.verifyPermissions(grantResults) && GalleryPermissions.pendingRequest != null) {
                    GalleryPermissions.pendingRequest.grant();
                }
                GalleryPermissions.pendingRequest = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(PostDeletedEvent event) {
        //Report the first media item back to the caller
        if (mediaCount == 0) {
            Intent intent = new Intent();
            intent.putExtra("post", event.post);
            intent.putExtra("mediaType", "DOCS");
            setResult(RESULT_OK, intent);
        }

        // Each event moves the count by exactly one. The header always uses the "Documents" label
        // here, whatever mediaType is.
        // The flag is true for an uploaded document and false for a deleted one.
        if (event.deleted) {
            mediaCount++;
            UiHelpers.appendAndSetText(UiHelpers.createBuilder("Documents ("), mediaCount, ")", headerTitle);
        } else {
            mediaCount--;
            UiHelpers.appendAndSetText(UiHelpers.createBuilder("Documents ("), mediaCount, ")", headerTitle);
        }

        //Replace the pending document with the uploaded post
        String uriString = event.uri.toString();
        // The first item whose first media doc equals the event URI is replaced and the loop
        // stops, so any later item with the same URI keeps its placeholder.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (uriString.equals(((Media) adapter.items.get(i).getMedia().get(0)).getDoc())) {
                adapter.items.set(i, event.post);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public final void loadInitialPage() {
        // Profile mode leaves the page at 0 so loadMediaPage's increment requests page 1; feed
        // mode sets page 1 directly.
        pageNumber = 0;

        if (isUserProfile)
            loadMediaPage(mediaType);
        else {
            pageNumber = 1;
            ServiceManager.fenrozaServices.getUserAlbumFeed(pageNumber).enqueue(new LoadPostsCallback(CommunitiesGallery.this));
        }
    }

    public void loadMediaPage(String type) {
        pageNumber++;

        // The type string goes to the service together with the user id and the page number that
        // was just incremented.
        ServiceManager.fenrozaServices.getUserMediaActivities(userId, pageNumber, type).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(Object o, Response response) {
                JsonElement apiResponse = (JsonElement) o;
                // Only a passing status hides the loader and appends items; the loader shows its
                // error state only from onFailure.
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    loaderView.hide();

                    JsonArray array = apiResponse.getAsJsonObject().getAsJsonArray("activities");
                    // An empty first page returns after the loader is hidden, leaving the grid
                    // empty; an empty later page falls through and notifies a zero-length range.
                    if (pageNumber == 1 && array.size() == 0) return;

                    ArrayList<Post> posts = new ArrayList<>();
                    Gson mapper = new Gson();

                    for (JsonElement element : array) {
                        // Each activity's "post" object is mapped by Gson into a Post.
                        posts.add(mapper.fromJson(element.getAsJsonObject().get("post"), Post.class));
                    }

                    // The insert position is taken before the add, e.g. 20 existing items and 10
                    // new ones give notifyItemRangeInserted(20, 10).
                    int insertPos = adapter.getItemCount();

                    // The adapter's mediaType2 field receives the current page number.
                    adapter.mediaType2 = pageNumber;
                    if (posts.size() != 0)
                        adapter.items.addAll(posts);

                    adapter.notifyItemRangeInserted(insertPos, posts.size());
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                loaderView.showError();
            }
        });
    }

    public void pickMedia(int mediaType) {
        // A value of 98 opens the picker for images; any other value opens it for videos, each
        // with a limit of 1 and no preselection.
        if (mediaType == 98) {
            AppUtils.openImagePicker(this, 1, getString(R.string.pick_image_title), Collections.emptyList(), PickerMediaType.IMAGE);
        } else {
            AppUtils.openImagePicker(this, 1, getString(R.string.pick_video_title), Collections.emptyList(), PickerMediaType.VIDEO);
        }
    }

    public final void uploadDocument(Uri data) {
        // The document URI goes with an empty second URI and the "MY_PHOTOS" label; the other text
        // arguments are empty.
        UploadDocService.startUpload(this, "", "", "", "", "", "", "", "", "", "", "", "", new ArrayList<>(), new ArrayList<>(), data, Uri.EMPTY, "MY_PHOTOS", "false", "", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMeetupObject(VideoPostEvent event) {
        //Report the first media item back to the caller
        if (mediaCount == 0) {
            Intent intent = new Intent();
            intent.putExtra("post", event.post);
            intent.putExtra("mediaType", "VIDEO");
            setResult(RESULT_OK, intent);
        }

        // Unlike the document handler, every VideoPostEvent raises the count by one.
        mediaCount++;

        UiHelpers.appendAndSetText(UiHelpers.createBuilder("Videos ("), mediaCount, ")", headerTitle);

        //Replace the pending video with the uploaded post
        String uriString = event.uri.toString();
        for (int i = 0; i < adapter.items.size(); i++) {
            // Compares each item's video string with the event URI and replaces only the first
            // match.
            if (adapter.items.get(i).getVideo().equals(uriString)) {
                adapter.items.set(i, event.post);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
