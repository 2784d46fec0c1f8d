package galdenia.mtel.loyalty.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Options subclass that keeps chained calls typed as GlideRequestOptions. Each override casts the
 * parent's result, so a parent returning another type fails with ClassCastException.
 */
public final class GlideRequestOptions extends o8.e_2 {
    @Override
    public final o8.a_2 C(w7.g_2 value) {
        return (GlideRequestOptions) E(value, true);
    }

    @Override
    public final o8.a_2 G() {
        return (GlideRequestOptions) super.G();
    }

    /**
     * Exposes merging with a concrete return type. GlideRequestManager.u uses it to wrap foreign
     * options.
     */
    public final GlideRequestOptions applyOptions(o8.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final o8.a_2 a(o8.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final o8.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * clone and d_5 both go through the parent's d_5, so they yield the same kind of copy.
     */
    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final o8.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final o8.a_2 e(Class type) {
        return (GlideRequestOptions) super.e(type);
    }

    @Override
    public final o8.a_2 f(y7.f_2 value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    public final o8.a_2 g(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final o8.a_2 h(int value) {
        return (GlideRequestOptions) super.h(value);
    }

    /**
     * Sets o directly and returns this without calling the parent.
     */
    @Override
    public final o8.a_2 j() {
        o = true;
        return this;
    }

    @Override
    public final o8.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final o8.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final o8.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final o8.a_2 q(int first, int second) {
        return (GlideRequestOptions) super.q(first, second);
    }

    @Override
    public final o8.a_2 r(int value) {
        return (GlideRequestOptions) super.r(value);
    }

    @Override
    public final o8.a_2 s(Priority priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public final o8.a_2 v(w7.c_2 option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public final o8.a_2 x(r8.b_2 value) {
        return (GlideRequestOptions) super.x(value);
    }

    @Override
    public final o8.a_2 y() {
        return (GlideRequestOptions) super.y();
    }

    // Always uses a fixed value, ignoring the argument
    @Override
    public final o8.a_2 z(int value) {
        return (GlideRequestOptions) super.z(20000);
    }
}
