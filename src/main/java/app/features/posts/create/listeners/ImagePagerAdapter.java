/*
 * Pages through a JSON array of images, one RelativeLayout page per entry, each reading its URL
 * from the image key. The screenKey chosen at construction decides the view, the loader and the
 * tap action. Feed and news feed keys load into an ImageView with ImageActionClickListener, and
 * the two post details keys attach MultiImageRemoveListener. The image viewer key loads into a
 * zoomable PhotoView, and any other key uses an ImageView with ImageRemoveClickListener. The
 * imageView and photoView fields hold only the most recently created view.
 */
package app.features.posts.create.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.glide.transform.TopRightCrop;
import app.common.share.ImageRequestBuilder;
import app.util.AppUtils;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenroza.moschool.R;
import com.google.gson.JsonArray;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Must be true for KEY_IMAGE_VIEWER, since that branch uses photoView. Every other key needs
     * it false, because those branches use imageView.
     */
    public boolean usePhotoView = false;
    public String screenKey = "KEY_ON_FEED";
    public ImageView imageView;
    public PhotoView photoView;
    public PagerItemListener listener;
    public final JsonArray items;

    public ImagePagerAdapter(Context context, JsonArray items, String screenKey, boolean usePhotoView) {
        this.context = context;
        this.screenKey = screenKey;
        this.usePhotoView = usePhotoView;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the RelativeLayout returned by instantiateItem, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout imagerelativeLayout = new RelativeLayout(context);
        if (usePhotoView) {
            photoView = new PhotoView(context, null);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setAdjustViewBounds(true);
        } else {
            imageView = new ImageView(context);
            imageView.setId(R.id.multiple_image_view);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        final String imagePath = items.get(position).getAsJsonObject().getAsJsonPrimitive("image").getAsString();
        // The GIF test uses the URL's extension, e.g. "a/b.gif?x=1" gives "gif". A URL with no
        // parsable extension gives an empty string and loads as a still image.
        boolean isGif = MimeTypeMap.getFileExtensionFromUrl(imagePath).contains("gif");

        // On the feed keys a GIF always loads as a thumbnail. A still image is centred inside on
        // KEY_ON_FEED and cropped toward the top right on KEY_ON_NEWS_FEED.
        if (screenKey.equals("KEY_ON_FEED") || screenKey.equals("KEY_ON_NEWS_FEED")) {
            if (isGif) {
                AppUtils.loadThumbnailSimple(imageView,imagePath);
            } else if (screenKey.equals("KEY_ON_FEED")) {
                RequestOptions options = new RequestOptions().centerInside();
                AppUtils.loadImage(imageView, imagePath, options);
            } else {
                AppUtils.loadImageTransformed(imageView, imagePath, new TopRightCrop(context, 1f, 0f));
            }
            imagerelativeLayout.addView(imageView, 0);
            imageView.setOnClickListener(new ImageActionClickListener(this, position));


        } else if (screenKey.equals("KEY_ON_POST_DETAILS") || screenKey.equals("KEY_ON_NEWS_POST_DETAILS")) {
            if (isGif) {
                AppUtils.loadThumbnailSimple(imageView, imagePath);
            } else {
                AppUtils.loadImageSimple(imageView, imagePath);
            }
            imagerelativeLayout.addView(imageView, 0);
            imageView.setOnClickListener(new MultiImageRemoveListener(this, position));

        } else if(screenKey.equals("KEY_IMAGE_VIEWER")) {


            if (isGif) {
                RequestOptions gifOptions = RequestOptions.overrideOf(1500, 0);
                // The GIF loads only when the URL is non-empty and the PhotoView's context is
                // still valid; otherwise the page stays blank.
                if (!TextUtils.isEmpty(imagePath)) {
                    Context viewContext = photoView.getContext();
                    if (!AppUtils.isContextInvalid(viewContext)) {
                        ImageRequestBuilder request = AppUtils.getGlideRequests(photoView.getContext()).asGif();
                        request.load(imagePath);
                        if (gifOptions != null) {
                            request = request.applyOptions(gifOptions);
                        }
                        request.into(photoView);
                    }
                }

            } else {
                AppUtils.loadImage(photoView, imagePath,
                        RequestOptions.overrideOf(1500, 0));
            }
            imagerelativeLayout.addView(photoView, 0);

        }else{
            if (isGif) {
                AppUtils.loadThumbnailSimple(imageView, imagePath);
            } else {
                AppUtils.loadImageSimple(imageView, imagePath);
            }
            imagerelativeLayout.addView(imageView, 0);
            imageView.setOnClickListener(new ImageRemoveClickListener(this, position));

        }
        container.addView(imagerelativeLayout);
        return imagerelativeLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RelativeLayout relativeLayout = (RelativeLayout) object;
        // Only ImageView pages carry the multiple_image_view id, so Glide requests are cleared
        // only for those; PhotoView pages are removed without clearing.
        View imageView = relativeLayout.findViewById(R.id.multiple_image_view);
        if (imageView != null) {
            AppUtils.getGlideRequests(context).clear(imageView);
        }
        container.removeView(relativeLayout);

    }


    public interface PagerItemListener {
        void onItemSelected(int position);

        void onCancelled(int position);

        void onItemLongPressed(int position);
    }
}
