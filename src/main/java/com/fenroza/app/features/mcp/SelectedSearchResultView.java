/*
 * Shows one chosen item for a post: a search result, a Bing image, a local image or video URI, an
 * image URL, or a paged list of media. Each show method sets visibilities and the large image's
 * click action for its kind, then focuses the title and opens the soft keyboard. setMediaItems
 * switches to ViewPager mode. It feeds ImagePagerAdapter, keeps the "n/total" counter and play
 * icon in step with the current page, and reports remove taps to an ItemActionListener with the
 * current page index. The view and its adapter share the media list through the public field
 * pagerAdapter.mediaItems.
 */
package com.fenroza.app.features.mcp;

import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.datamodel.BingImageData;
import com.fenroza.app.datamodel.MCPResultItemData;
import app.media.model.ImageMedia;
import app.media.model.MediaItem;
import app.media.model.VideoMedia;
import app.features.posts.create.handlers.mediatypes.MediaManager.MediaType;
import app.search.suggest.ImageClickListener;
import app.search.suggest.ImagePagerClickListener;
import app.search.suggest.PageChangeListener;
import app.search.suggest.TextClickListener;
import app.search.suggest.ThumbnailClickListener;
import app.util.AppUtils;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class SelectedSearchResultView extends LinearLayout implements View.OnClickListener {

    public ImageView largeImage;
    public ImageView playIcon;
    public EditText titleEditText;
    public TextView sourceText;
    public LinearLayout sourceLink;
    public VideoView videoPlayer;
    public ProgressBar progressBar;
    public ImageView closeIcon;
    public ImagePagerAdapter pagerAdapter;
    public ViewPager imagePager;
    public LinearLayout viewPagerController;
    public TextView imageCounter;
    public ImageView removeImageButton;
    public ItemActionListener itemActionListener;

    public SelectedSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_selected_serch_result, this);
        sourceText = (TextView) findViewById(R.id.textview_feed_post_preview_source);
        sourceLink = (LinearLayout) findViewById(R.id.source_link);
        largeImage = (ImageView) findViewById(R.id.imageview_mcp_result_large);
        imagePager = (ViewPager) findViewById(R.id.imageview_view_pager);
        // The pager keeps up to ten pages on each side of the current one alive, so swiping among
        // up to 21 items does not rebuild their ImageViews.
        imagePager.setOffscreenPageLimit(10);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        closeIcon = (ImageView) findViewById(R.id.close_icon);
        AppUtils.tintProgressBar(context, progressBar);


        playIcon = (ImageView) findViewById(R.id.play_icon);
        // The title field is created here in code, not looked up from the layout, and is placed
        // first in the info container, above the source row. All title setters and showKeyboard
        // work on this instance.
        titleEditText = new EditText(context);
        ((LinearLayout) findViewById(R.id.info_container)).addView(titleEditText, 0);
        videoPlayer = (VideoView) findViewById(R.id.video_player);

        viewPagerController = (LinearLayout) findViewById(R.id.ll_viewPagerController);
        imageCounter = (TextView) viewPagerController.findViewById(R.id.image_counter);
        removeImageButton = (ImageView) viewPagerController.findViewById(R.id.iv_removeImage);

        // The adapter is created here but is only attached to the pager in setMediaItems.
        pagerAdapter = new ImagePagerAdapter();
        imagePager.addOnPageChangeListener(new PageChangeListener(this));
    }

    public void applyTransparentBackground() {
        final View findChild = findViewById(R.id.info_container);
        // Only a layout that contains the info container gets the transparent background;
        // otherwise the call does nothing.
        if (findChild != null) {
            setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }

    public void showMcpResult(final MCPResultItemData data) {
        // Whether the card shows at all is decided by thumbNail, while the image actually loaded
        // below is thumbNailSmall. An empty thumbNail hides the whole view and leaves every other
        // field untouched.
        if (TextUtils.isEmpty(data.thumbNail)) {
            setVisibility(GONE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        titleEditText.setText(data.title);

        // INVISIBLE rather than GONE, so the source row keeps its space and the layout does not
        // shift between results with and without a source.
        if (TextUtils.isEmpty(data.sourceUrl)) {
            sourceLink.setVisibility(View.INVISIBLE);
        } else {
            sourceText.setText(data.sourceUrl);
            sourceLink.setVisibility(View.VISIBLE);
        }


        AppUtils.loadImageSimple(largeImage, data.thumbNailSmall);

        largeImage.setOnClickListener(new ThumbnailClickListener(this, data));
        largeImage.setVisibility(VISIBLE);

        showKeyboard();
    }

    public void showBingImage(final BingImageData data) {
        // Unlike showMcpResult, this path leaves the progress bar and the large image's visibility
        // as they were, and setting the fixed source label does not change the source row's
        // visibility.
        if (TextUtils.isEmpty(data.thumbnailUrl)) {
            setVisibility(GONE);
            return;
        }
        titleEditText.setText(data.searchQuery);
        sourceText.setText("bing.com");

        AppUtils.loadImageSimple(largeImage, data.thumbnailUrl);

        // The card shows the thumbnail, but a tap opens the full-size imageurl in the image
        // viewer, with largeImage passed along to ImageViewerActivity.startWithUri.
        largeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedSearchResultView.this.openImageViewer(getContext(), data.imageurl, largeImage);
            }
        });
        //TextField should be given focus and openKeyboard
        showKeyboard();
    }

    public void showImage(Uri mediaUri, String title) {
        // Reveals the large image container and hides the progress bar and play icon, so a local
        // image replaces any loading or video state left from an earlier call.
        View changeContainer = findViewById(R.id.large_image_container);
        changeContainer.setVisibility(VISIBLE);
        progressBar.setVisibility(View.GONE);
        largeImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        sourceLink.setVisibility(View.INVISIBLE);
        titleEditText.setText(title);
        AppUtils.loadUriImage(largeImage, mediaUri);

        largeImage.setOnClickListener(new ImageClickListener(this, mediaUri));

        showKeyboard();
    }

    public void showImageUrl(String imageUrl, String title) {
        View changeContainer = findViewById(R.id.large_image_container);
        changeContainer.setVisibility(VISIBLE);
        progressBar.setVisibility(View.GONE);
        largeImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        sourceLink.setVisibility(View.INVISIBLE);
        titleEditText.setText(title);
        // Mirrors showImage, but loads by URL and attaches a TextClickListener holding that URL
        // instead of an ImageClickListener.
        AppUtils.loadImageSimple(largeImage, imageUrl);

        largeImage.setOnClickListener(new TextClickListener(this, imageUrl));

        showKeyboard();
    }

    public void showVideo(final Uri uri, String title) {
        progressBar.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        largeImage.setVisibility(View.VISIBLE);
        sourceLink.setVisibility(View.INVISIBLE);
        titleEditText.setText(title);
        // The same URI goes to the VideoView and, as a still, to largeImage; the player stays
        // hidden until the still is tapped.
        videoPlayer.setVideoURI(uri);
        AppUtils.loadUriImage(largeImage, uri);

        largeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap swaps the still and the play icon for the VideoView and starts playback.
                videoPlayer.setVisibility(VISIBLE);
                playIcon.setVisibility(View.GONE);
                largeImage.setVisibility(View.GONE);
                videoPlayer.start();
            }
        });

        showKeyboard();
    }

    public boolean showKeyboard() {
        TextUtils.isEmpty(titleEditText.getText());
        // Focus comes first, then the caret moves to the end of any existing title so typing
        // appends. showSoftInput with flag 0 asks for the keyboard on that field. The method
        // always returns true.
        titleEditText.requestFocus();
        titleEditText.setSelection(titleEditText.getText().length());
        titleEditText.setFocusableInTouchMode(true);
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(titleEditText, 0);
        return true;
    }

    public EditText getEditableView() {
        return titleEditText;
    }

    public String getTitle() {
        return titleEditText.getText().toString();
    }

    public final void openImageViewer(final Context context, String imageUrl, final ImageView imageView) {
        ImageViewerActivity.startWithUri(context, Uri.parse(imageUrl), imageView);
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        largeImage.setVisibility(View.INVISIBLE);
    }

    public final void updateCounter(int currentPosition, int pagerCount) {
        // The position is zero-based and the label one-based: position 0 of 3 items shows "1/3".
        // currentPosition must be below mediaItems.size(), or get throws.
        imageCounter.setText((currentPosition + 1) + "/" + pagerCount);
        MediaItem mediaItem = pagerAdapter.mediaItems.get(currentPosition);
        VideoMedia cachedVideoMedia = null;
        // The play icon shows only when the current page holds a VIDEO item; a null entry or any
        // other type hides it.
        if (mediaItem != null && mediaItem.getMediaType() == MediaType.VIDEO) {
            cachedVideoMedia = (VideoMedia) mediaItem;
        }
        playIcon.setVisibility(cachedVideoMedia != null ? View.VISIBLE : View.GONE);
    }

    public void setMediaItems(List<MediaItem> mediaItems, SelectedSearchResultView.ItemActionListener itemActionListener, boolean removeItem) {

        if (!mediaItems.isEmpty()) {
            int currentPosition = imagePager.getCurrentItem();
            // If an item has been removed, step the current position back
            if (removeItem) {
                currentPosition = imagePager.getCurrentItem();
                // getCount() still returns the old list's size here, because the new list is
                // assigned only after positioning. Position 0 stays 0; any other position goes
                // back by one, e.g. old count 3 and current 2 gives 1. If the current position
                // equals the old count, it is first set to the new size, so it ends at the new
                // last index.
                if (currentPosition != 0) {
                    if (currentPosition == (pagerAdapter.getCount())) {
                        currentPosition = mediaItems.size();
                    }
                    currentPosition--;
                }
            }

            // The pager is attached and moved to the computed position before the new list is
            // assigned, so both steps run while the adapter still holds the previous list.
            imagePager.setAdapter(pagerAdapter);
            imagePager.setCurrentItem(currentPosition);

            // The shared list is replaced and the count is read from it. notifyDataSetChanged then
            // rebuilds the image JSON and updates the pager before the counter is redrawn for the
            // new list.
            pagerAdapter.mediaItems = mediaItems;
            int pagerCount = pagerAdapter.getCount();
            pagerAdapter.notifyDataSetChanged();
            updateCounter(currentPosition, pagerCount);

            this.itemActionListener = itemActionListener;
            progressBar.setVisibility(View.GONE);
            sourceLink.setVisibility(GONE);
            closeIcon.setVisibility(View.GONE);

            // show the view pager controller
            viewPagerController.setVisibility(View.VISIBLE);
            // Remove taps come back to onClick, which reports the pager's current item to the
            // listener stored above.
            removeImageButton.setOnClickListener(this);

            imagePager.setVisibility(View.VISIBLE);
        } else {
            // An empty list still clears the adapter, so no stale pages or image JSON remain, and
            // hides both the pager and its controller; the stored listener is kept.
            pagerAdapter.mediaItems = mediaItems;
            pagerAdapter.notifyDataSetChanged();
            viewPagerController.setVisibility(View.GONE);
            imagePager.setVisibility(View.GONE);
        }
    }

    public void setOnRemoveClickListener(OnClickListener listener) {
        closeIcon.setOnClickListener(listener);
    }

    public void setTitlemaxLength(int maxLen) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLen);
        // Replaces any filters already on the title with this single length filter, so input past
        // maxLen characters is cut off.
        titleEditText.setFilters(filterArray);
    }

    public void setTitleLayoutBackground(int colorResId) {
    }

    @Override
    public void onClick(View v) {
        // This view is also the click listener of every pager page that is not an image (see
        // instantiateItem); those taps match nothing here and are ignored.
        if (v == removeImageButton) {
            if (itemActionListener != null) {
                itemActionListener.onRemoveClicked(imagePager.getCurrentItem());
            }
        }
    }

    /**
     * Receives the pager index of the page shown when the remove button was tapped.
     */
    public interface ItemActionListener {
        void onRemoveClicked(int position);
    }

    /**
     * Builds one ImageView per MediaItem, reading from the public mediaItems list that
     * setMediaItems assigns.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        /**
         * Empty until setMediaItems assigns a list, so getCount returns 0 before then.
         */
        public List<MediaItem> mediaItems = Collections.emptyList();
        public final SelectedSearchResultView resultView = SelectedSearchResultView.this;
        /**
         * One {"image": uri} object a page, in page order, for the image viewer; rebuilt from
         * mediaItems on every data change.
         */
        public JsonArray imageUrl = new JsonArray();

        @Override
        public void notifyDataSetChanged() {
            imageUrl = new JsonArray();
            for (MediaItem item : mediaItems) {
                JsonObject image = new JsonObject();
                // Null items get an empty string, so the entries stay index-aligned with the
                // pages.
                image.addProperty("image", item == null ? "" : item.getUri().toString());
                imageUrl.add(image);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mediaItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MediaItem mediaItem = mediaItems.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setOnClickListener(SelectedSearchResultView.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageMedia cachedImageMedia = null;
            VideoMedia cachedVideoMedia = null;
            if (mediaItem != null && mediaItem.getMediaType() == MediaType.IMAGE) {
                cachedImageMedia = (ImageMedia) mediaItem;
            }
            if (cachedImageMedia != null) {
                // GIFs load through the thumbnail loader and other images through the plain
                // loader. Image pages replace this view's listener with an
                // ImagePagerClickListener.
                if (cachedImageMedia.isGif()) {
                    AppUtils.loadThumbnailSimple(imageView, mediaItem.getUri().toString());
                } else {
                    AppUtils.loadImageSimple(imageView, mediaItem.getUri().toString());
                }
                imageView.setOnClickListener(new ImagePagerClickListener(this));
            } else {
                if (mediaItem != null && mediaItem.getMediaType() == MediaType.VIDEO) {
                    cachedVideoMedia = (VideoMedia) mediaItem;
                }
                if (cachedVideoMedia != null) {
                    // Video pages show a still loaded from the video URI and keep this view as
                    // their click listener. Pages of any other type, and null entries, stay blank.
                    AppUtils.loadImageSimple(imageView, mediaItem.getUri().toString());
                }
            }
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView childView = (ImageView) object;
            if (childView != null) {
                // Clears the loaded image through AppUtils before detaching the page from the
                // pager.
                AppUtils.clearImageView(childView);
                container.removeView(childView);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the object's index in mediaItems, or POSITION_NONE when it is not found.
            // POSITION_NONE makes the pager destroy and rebuild that page on the next
            // notifyDataSetChanged.
            int index = mediaItems.indexOf(object);
            if (index == -1) {
                return POSITION_NONE;
            } else {
                return index;
            }
        }
    }
}
