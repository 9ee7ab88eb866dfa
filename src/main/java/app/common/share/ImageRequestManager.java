/*
 * Glide RequestManager whose builders are ImageRequestBuilder and whose default options are
 * ImageRequestOptions. as() creates every builder, so asBitmap, asGif and asDrawable, and the load
 * overloads that go through asDrawable, can cast the superclass results to the subclass.
 */
package app.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of another class are applied onto a fresh ImageRequestOptions, so the manager
        // always stores this subclass; options already of that class are stored as passed.
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    /**
     * Both model overloads start from asDrawable(), so they get the same defaults as a plain Drawable
     * request.
     */
    @Override public ImageRequestBuilder<Drawable> load(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(resourceId);
    }

    @Override public ImageRequestBuilder<Drawable> load(String string) {
        return (ImageRequestBuilder<Drawable>) asDrawable().load(string);
    }

    /**
     * Every resource class gets an ImageRequestBuilder; this is what keeps the casts in asBitmap, asGif and asDrawable
     * valid.
     */
    @Override public <ResourceType> com.bumptech.glide.RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds from the manager's glide and context fields; the superclass's own builder is
        // never created.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }
}
