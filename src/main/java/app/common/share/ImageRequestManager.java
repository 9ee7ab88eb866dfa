package app.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Makes every builder and default options object it creates use the share subclasses, which the
 * casts below rely on.
 */
public class ImageRequestManager extends c.h.a.j {

    public ImageRequestManager(c.h.a.d glide, c.h.a.o.h lifecycle, c.h.a.o.l treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other type are copied into a new ImageRequestOptions, so the stored options
     * always have that type.
     */
    @Override
    public void s(c.h.a.r.e requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.s(requestOptions);
        } else {
            super.s(new ImageRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public ImageRequestBuilder<Bitmap> j() {
        return (ImageRequestBuilder<Bitmap>) super.j();
    }

    @Override
    public ImageRequestBuilder<c.h.a.n.o.f.c_2> l() {
        return (ImageRequestBuilder<c.h.a.n.o.f.c_2>) super.l();
    }

    /**
     * Both model overloads start from k(), so they get the same defaults as a plain Drawable
     * request.
     */
    @Override public ImageRequestBuilder<Drawable> o(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) k().P(resourceId);
    }

    @Override public ImageRequestBuilder<Drawable> p(String string) {
        return (ImageRequestBuilder<Drawable>) k().R(string);
    }

    /**
     * Every resource class gets an ImageRequestBuilder; this is what keeps the casts in j, l and k
     * valid.
     */
    @Override public <ResourceType> c.h.a.i<ResourceType> i(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public ImageRequestBuilder<Drawable> k() {
        return (ImageRequestBuilder<Drawable>) super.k();
    }
}
