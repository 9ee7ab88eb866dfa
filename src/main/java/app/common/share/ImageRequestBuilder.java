/*
 * Glide RequestBuilder subclass whose option and model calls return ImageRequestBuilder, so call
 * chains keep this type. Each override calls the superclass and either casts its result or returns
 * this. The casts rely on Glide handing back this builder or a clone, and a clone keeps the
 * runtime class. ImageRequestManager.as creates these builders for every request from that
 * manager.
 */
package app.common.share;

import android.content.Context;

public class ImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {


    /**
     * Takes Glide, the owning manager, the resource class the request produces and a context;
     * ImageRequestManager.as passes its own fields here.
     */
    public ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The boxed id reaches placeholder(int) by unboxing, so a null id throws NullPointerException.
     */
    public ImageRequestBuilder<TranscodeType> placeholderResId(final Integer placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeholderId);
    }

    /**
     * Typed alias of apply that accepts options of any BaseRequestOptions type.
     */
    public ImageRequestBuilder<TranscodeType> applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Every copy goes through here, so each copy is an ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public com.bumptech.glide.RequestBuilder useAnimationPool(boolean allow)
    {
        com.bumptech.glide.RequestBuilder options;
        options = (ImageRequestBuilder)super.useAnimationPool(allow);
        return options;
    }

    @Override
    public com.bumptech.glide.RequestBuilder transform(com.bumptech.glide.load.Transformation transform)
    {
        return (ImageRequestBuilder) super.transform(transform);
    }

    /**
     * Same call as centerCrop(), but typed for fluent use.
     */
    public ImageRequestBuilder<TranscodeType> withDefaults() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder circleCrop() {
        return (ImageRequestBuilder)super.circleCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder)super.optionalCenterInside();
    }

    @Override
    public com.bumptech.glide.RequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder centerCrop() {
        return (ImageRequestBuilder)super.centerCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder)super.downsample(downsampleStrategy);
    }

    /**
     * One size is used for both width and height.
     */
    @Override
    public com.bumptech.glide.RequestBuilder override(int size) {
        return (ImageRequestBuilder)super.override(size);
    }

    @Override
    public com.bumptech.glide.RequestBuilder override(int width, int height) {
        return (ImageRequestBuilder)super.override(width, height);
    }

    @Override
    public com.bumptech.glide.RequestBuilder priority(com.bumptech.glide.Priority priority) {
        return (ImageRequestBuilder)super.priority(priority);
    }

    @Override
    public com.bumptech.glide.RequestBuilder set(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestBuilder)super.set(option, value);
    }

    @Override
    public com.bumptech.glide.RequestBuilder signature(com.bumptech.glide.load.Key key) {
        return (ImageRequestBuilder)super.signature(key);
    }

    /**
     * Scales the loaded size by this factor, e.g. 0.5 on a 200x200 target loads 100x100. Glide
     * accepts only values from 0 to 1.
     */
    @Override
    public com.bumptech.glide.RequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestBuilder)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public com.bumptech.glide.RequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder)super.optionalFitCenter();
    }

    @Override
    public com.bumptech.glide.RequestBuilder diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder)super.diskCacheStrategy(strategy);
    }

    /**
     * Class the resource is decoded as.
     */
    @Override
    public com.bumptech.glide.RequestBuilder decode(Class decodeClass) {
        return (ImageRequestBuilder)super.decode(decodeClass);
    }

    @Override
    public com.bumptech.glide.RequestBuilder fitCenter() {
        return (ImageRequestBuilder)super.fitCenter();
    }

    /**
     * Resource shown when the load fails.
     */
    @Override
    public com.bumptech.glide.RequestBuilder error(int resourceId) {
        return (ImageRequestBuilder)super.error(resourceId);
    }

    @Override
    public com.bumptech.glide.RequestBuilder addListener(com.bumptech.glide.request.RequestListener requestListener) {
        // Keeps any listeners already set and adds this one, then returns this builder.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        // Declared as ImageRequestBuilder<TranscodeType>, unlike most overrides here, which
        // declare the raw RequestBuilder.
        return (ImageRequestBuilder)super.load(resourceId);
    }

    /**
     * Sets the options through the superclass and returns this builder.
     */
    @Override
    public com.bumptech.glide.RequestBuilder transition(com.bumptech.glide.TransitionOptions transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
        return (ImageRequestBuilder)super.apply(options);
    }

    /**
     * Clears earlier listeners before adding this one, so this listener replaces any earlier ones instead of
     * joining them.
     */
    @Override
    public com.bumptech.glide.RequestBuilder listener(com.bumptech.glide.request.RequestListener requestListener) {
        super.listener(requestListener);
        return this;
    }

    /**
     * load(Object) and load(String) set the model alike, so both models share one path.
     */
    @Override
    public com.bumptech.glide.RequestBuilder load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String model) {
        super.load(model);
        return this;
    }

    @Override
    public com.bumptech.glide.RequestBuilder thumbnail(float sizeMultiplier) {
        // Also loads the same model at this fraction of the target size as a thumbnail, e.g. 0.25
        // for a quarter-size version.
        super.thumbnail(sizeMultiplier);
        return this;
    }


    @Override
    public com.bumptech.glide.RequestBuilder dontAnimate() {
        // Turns off the transition animation for this load.
        return (ImageRequestBuilder)super.dontAnimate();
    }

    @Override
    public com.bumptech.glide.RequestBuilder skipMemoryCache(boolean allow) {
        // true bypasses the memory cache for this load.
        return (ImageRequestBuilder)super.skipMemoryCache(allow);
    }
}
