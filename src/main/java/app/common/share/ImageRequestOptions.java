package app.common.share;

/**
 * Narrows each chained call's return type to this class so fluent chains keep the subtype.
 */
public final class ImageRequestOptions extends c.h.a.r.e implements Cloneable
{

    /**
     * Every override casts the superclass result back to this class; that holds only while the
     * superclass returns this object or a copy of it.
     */
    @Override
    public ImageRequestOptions f(Class<?> decodeClass)
    {
        return (ImageRequestOptions) super.f(decodeClass);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions E(c.h.a.n.k... transformations)
    {
        return (ImageRequestOptions)super.E(transformations);
    }

    @Override
    public ImageRequestOptions F(boolean allow)
    {
        return (ImageRequestOptions)super.F(allow);
    }

    /**
     * Goes through B with true rather than super.A.
     */
    @Override
    public ImageRequestOptions A(c.h.a.n.k transform)
    {
        return (ImageRequestOptions)B(transform, true);
    }

    @Override
    public ImageRequestOptions x(float sizeMultiplier)
    {
        return (ImageRequestOptions)super.x(sizeMultiplier);
    }

    public ImageRequestOptions applyOptions(c.h.a.r.a<?> other)
    {
        return (ImageRequestOptions)super.a(other);
    }

    @Override
    public ImageRequestOptions s(int size)
    {
        return (ImageRequestOptions)super.s(size);
    }

    @Override
    public ImageRequestOptions r(int width, int height)
    {
        return (ImageRequestOptions)super.r(width, height);
    }

    @Override
    public ImageRequestOptions i(c.h.a.n.o.b.k downsampleStrategy)
    {
        return (ImageRequestOptions)super.i(downsampleStrategy);
    }

    @Override
    public ImageRequestOptions j(int resourceId)
    {
        return (ImageRequestOptions)super.j(resourceId);
    }

    @Override
    public ImageRequestOptions t(c.h.a.h priority)
    {
        return (ImageRequestOptions)super.t(priority);
    }

    @Override
    public ImageRequestOptions g(c.h.a.n.m.k cacheStrategy)
    {
        return (ImageRequestOptions)super.g(cacheStrategy);
    }

    @Override
    public ImageRequestOptions v(c.h.a.n.g option, Object value)
    {
        return (ImageRequestOptions)super.v(option, value);
    }

    @Override
    public ImageRequestOptions w(c.h.a.n.e key)
    {
        return (ImageRequestOptions)super.w(key);
    }

    @Override
    public ImageRequestOptions p()
    {
        return (ImageRequestOptions)super.p();
    }

    @Override
    public ImageRequestOptions z(boolean allow)
    {
        return (ImageRequestOptions)super.z(allow);
    }

    /**
     * Instances are also made by ImageRequestManager.s to wrap options of any other type.
     */
    public ImageRequestOptions()
    {
        super();
    }

    /**
     * Sets D directly and returns this without calling the superclass method.
     */
    @Override
    public ImageRequestOptions m()
    {
        D = true;
        return this;
    }

    /**
     * Delegates to e_4, so a clone keeps this subtype and never throws CloneNotSupportedException
     * here.
     */
    @Override
    public ImageRequestOptions clone() throws CloneNotSupportedException
    {
        return (ImageRequestOptions) super.e_4();
    }

    @Override
    public ImageRequestOptions a(c.h.a.r.a options)
    {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public c.h.a.r.a e_4()
    {
        return (ImageRequestOptions) super.e_4();
    }

    @Override
    public c.h.a.r.a b()
    {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public c.h.a.r.a c()
    {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public c.h.a.r.a d()
    {
        return (ImageRequestOptions) super.d();
    }

    @Override
    public c.h.a.r.a n()
    {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public c.h.a.r.a o()
    {
        return (ImageRequestOptions) super.o();
    }
}
