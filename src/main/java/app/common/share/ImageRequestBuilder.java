package app.common.share;

import android.content.Context;

/**
 * Builder whose overrides return this subtype, so chained calls do not drop back to the base type.
 */
public class ImageRequestBuilder<TranscodeType> extends c.h.a.i<TranscodeType> implements Cloneable {


    public ImageRequestBuilder(c.h.a.d glide, c.h.a.j requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequestBuilder<TranscodeType> placeholderResId(final Integer placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.P(placeholderId);
    }

    public ImageRequestBuilder<TranscodeType> applyOptions(c.h.a.r.a<?> options) {
        return (ImageRequestBuilder<TranscodeType>) super.H_2(options);
    }

    /**
     * e_4 routes here, so both copy paths yield an ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Options are applied through H_2, the same path as applyOptions.
     */
    @Override
    public c.h.a.r.a a(c.h.a.r.a options)
    {
        return (ImageRequestBuilder)super.H_2(options);
    }

    @Override
    public c.h.a.r.a F(boolean allow)
    {
        c.h.a.r.a options;
        options = (ImageRequestBuilder)super.F(allow);
        return options;
    }

    @Override
    public c.h.a.r.a A(c.h.a.n.k transform)
    {
        return (ImageRequestBuilder) B(transform, true);
    }

    /**
     * Same call as c(), but typed for fluent use.
     */
    public ImageRequestBuilder<TranscodeType> withDefaults() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public c.h.a.r.a d() {
        return (ImageRequestBuilder)super.d();
    }

    @Override
    public c.h.a.r.a o() {
        return (ImageRequestBuilder)super.o();
    }

    @Override
    public c.h.a.r.a n() {
        return (ImageRequestBuilder)super.n();
    }

    @Override
    public c.h.a.r.a c() {
        return (ImageRequestBuilder)super.c();
    }

    @Override
    public c.h.a.r.a i(c.h.a.n.o.b.k downsampleStrategy) {
        return (ImageRequestBuilder)super.i(downsampleStrategy);
    }

    @Override
    public c.h.a.r.a s(int size) {
        return (ImageRequestBuilder)super.s(size);
    }

    @Override
    public c.h.a.r.a r(int width, int height) {
        return (ImageRequestBuilder)super.r(width, height);
    }

    @Override
    public c.h.a.r.a t(c.h.a.h priority) {
        return (ImageRequestBuilder)super.t(priority);
    }

    @Override
    public c.h.a.r.a v(c.h.a.n.g option, Object value) {
        return (ImageRequestBuilder)super.v(option, value);
    }

    @Override
    public c.h.a.r.a w(c.h.a.n.e key) {
        return (ImageRequestBuilder)super.w(key);
    }

    @Override
    public c.h.a.r.a x(float sizeMultiplier) {
        return (ImageRequestBuilder)super.x(sizeMultiplier);
    }

    @Override
    public c.h.a.r.a p() {
        return (ImageRequestBuilder)super.p();
    }

    @Override
    public c.h.a.r.a g(c.h.a.n.m.k strategy) {
        return (ImageRequestBuilder)super.g(strategy);
    }

    @Override
    public c.h.a.r.a f(Class decodeClass) {
        return (ImageRequestBuilder)super.f(decodeClass);
    }

    @Override
    public c.h.a.r.a k() {
        return (ImageRequestBuilder)super.k();
    }

    @Override
    public c.h.a.r.a j(int resourceId) {
        return (ImageRequestBuilder)super.j(resourceId);
    }

    /**
     * Returns this, not the superclass result, so the chain stays on this builder.
     */
    @Override
    public c.h.a.i G(c.h.a.r.d requestListener) {
        super.G(requestListener);
        return this;
    }

    @Override
    public c.h.a.i P(Integer resourceId) {
        return (ImageRequestBuilder)super.P(resourceId);
    }

    /**
     * Stores the options directly in O and resets S, without calling the superclass.
     */
    @Override
    public c.h.a.i U(c.h.a.k transitionOptions) {
        O = transitionOptions;
        S = false;
        return this;
    }

    @Override
    public c.h.a.i H_2(c.h.a.r.a options) {
        return (ImageRequestBuilder)super.H_2(options);
    }

    /**
     * Clears Q before adding the listener, so this listener replaces any earlier ones instead of
     * joining them.
     */
    @Override
    public c.h.a.i O(c.h.a.r.d requestListener) {
        Q = null;
        super.G(requestListener);
        return this;
    }

    /**
     * Q and R set the same two fields, so Object and String models share one path.
     */
    @Override
    public c.h.a.i Q(Object model) {
        P = model;
        T = true;
        return this;
    }

    @Override
    public c.h.a.i R(String model) {
        P = model;
        T = true;
        return this;
    }

    @Override
    public c.h.a.i T(float sizeMultiplier) {
        super.T(sizeMultiplier);
        return this;
    }

    @Override
    public c.h.a.r.a e_4() {
        return clone();
    }

    @Override
    public c.h.a.r.a h() {
        return (ImageRequestBuilder)super.h();
    }

    @Override
    public c.h.a.r.a z(boolean allow) {
        return (ImageRequestBuilder)super.z(allow);
    }
}
