/*
 * Glide RequestOptions subclass whose chaining methods return ImageRequestOptions. Each one calls
 * the superclass and casts its result, which Glide gives back as this object or a clone.
 * ImageRequestManager stores only instances of this class as its default options.
 */
package app.common.share;

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable
{

    @Override
    public ImageRequestOptions decode(Class<?> decodeClass)
    {
        return (ImageRequestOptions) super.decode(decodeClass);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions transform(com.bumptech.glide.load.Transformation... transformations)
    {
        // The transformations are applied together, in the order given.
        return (ImageRequestOptions)super.transform(transformations);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean allow)
    {
        return (ImageRequestOptions)super.useAnimationPool(allow);
    }

    /**
     * Applies the transformation as a required one.
     */
    @Override
    public ImageRequestOptions transform(com.bumptech.glide.load.Transformation transform)
    {
        return (ImageRequestOptions) super.transform(transform);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier)
    {
        return (ImageRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    public ImageRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other)
    {
        // Same as apply but with a generic parameter type; ImageRequestManager uses it to copy
        // other options in.
        return (ImageRequestOptions)super.apply(other);
    }

    @Override
    public ImageRequestOptions override(int size)
    {
        // Uses the same value for width and height.
        return (ImageRequestOptions)super.override(size);
    }

    @Override
    public ImageRequestOptions override(int width, int height)
    {
        return (ImageRequestOptions)super.override(width, height);
    }

    @Override
    public ImageRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy)
    {
        // Sets how the image is scaled down while decoding.
        return (ImageRequestOptions)super.downsample(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions error(int resourceId)
    {
        return (ImageRequestOptions)super.error(resourceId);
    }

    @Override
    public ImageRequestOptions priority(com.bumptech.glide.Priority priority)
    {
        return (ImageRequestOptions)super.priority(priority);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy)
    {
        return (ImageRequestOptions)super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public ImageRequestOptions set(com.bumptech.glide.load.Option option, Object value)
    {
        // Stores a value for a Glide Option, replacing any earlier value for that option.
        return (ImageRequestOptions)super.set(option, value);
    }

    @Override
    public ImageRequestOptions signature(com.bumptech.glide.load.Key key)
    {
        return (ImageRequestOptions)super.signature(key);
    }

    @Override
    public ImageRequestOptions optionalFitCenter()
    {
        return (ImageRequestOptions)super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean allow)
    {
        // true bypasses the memory cache.
        return (ImageRequestOptions)super.skipMemoryCache(allow);
    }

    /**
     * Instances are also made by ImageRequestManager.setRequestOptions to wrap options of any other type.
     */
    public ImageRequestOptions()
    {
        super();
    }

    /**
     * Locks through the superclass method and returns this.
     */
    @Override
    public ImageRequestOptions lock()
    {
        // Once locked, changing these options throws IllegalStateException unless auto-cloning is
        // on.
        super.lock();
        return this;
    }

    /**
     * Delegates to the superclass clone, so a clone keeps this subtype and never throws CloneNotSupportedException
     * here.
     */
    @Override
    public ImageRequestOptions clone()
    {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options)
    {
        return (ImageRequestOptions) super.apply(options);
    }


    @Override
    public com.bumptech.glide.request.RequestOptions autoClone()
    {
        // Locks the options so later changes act on a copy. The declared type is RequestOptions,
        // though the object is still an ImageRequestOptions.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions centerCrop()
    {
        // This and the following crop overrides declare RequestOptions, so callers that need the
        // subclass must cast.
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions circleCrop()
    {
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterCrop()
    {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterInside()
    {
        return (ImageRequestOptions) super.optionalCenterInside();
    }
}
