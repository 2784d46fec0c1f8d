package galdenia.mtel.loyalty.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * TranscodeType is not passed to the parent, so RequestBuilder is raw here and every result needs
 * a cast.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final o8.a_2 C(w7.g_2 value) {
        return (GlideRequestBuilder) E(value, true);
    }

    @Override
    public final o8.a_2 G() {
        return (GlideRequestBuilder) super.G();
    }

    @Override
    public final RequestBuilder H(o8.d_2 listener) {
        return (GlideRequestBuilder) super.H(listener);
    }

    @Override
    public final RequestBuilder I_2(o8.a_2 options) {
        return (GlideRequestBuilder) super.I_2(options);
    }

    @Override
    public final RequestBuilder K_2() {
        return (GlideRequestBuilder) super.K_2();
    }

    @Override
    public final RequestBuilder N(o8.d_2 listener) {
        return (GlideRequestBuilder) super.N(listener);
    }

    @Override
    public final RequestBuilder O(Drawable drawable) {
        return (GlideRequestBuilder) super.O(drawable);
    }

    /**
     * P, Q and R all route through T, so file, object and string models take one path.
     */
    @Override
    public final RequestBuilder P(File file) {
        return (GlideRequestBuilder) T(file);
    }

    @Override
    public final RequestBuilder Q(Object model) {
        return (GlideRequestBuilder) T(model);
    }

    @Override
    public final RequestBuilder R(String s) {
        return (GlideRequestBuilder) T(s);
    }

    /**
     * a goes to the parent's I_2, not the parent's a, so both names apply options the same way.
     */
    @Override
    public final o8.a_2 a(o8.a_2 options) {
        return (GlideRequestBuilder) super.I_2(options);
    }

    @Override
    public final o8.a_2 c() {
        return (GlideRequestBuilder) super.c();
    }

    /**
     * clone and d_5 both return the parent's K_2 result.
     */
    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.K_2();
    }

    @Override
    public final o8.a_2 d_5() {
        return (GlideRequestBuilder) super.K_2();
    }

    @Override
    public final o8.a_2 e(Class type) {
        return (GlideRequestBuilder) super.e(type);
    }

    @Override
    public final o8.a_2 f(y7.f_2 value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    public final o8.a_2 g(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public final o8.a_2 h(int value) {
        return (GlideRequestBuilder) super.h(value);
    }

    /**
     * Sets o directly and returns this, matching GlideRequestOptions.j.
     */
    @Override
    public final o8.a_2 j() {
        o = true;
        return this;
    }

    @Override
    public final o8.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final o8.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final o8.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final o8.a_2 q(int first, int second) {
        return (GlideRequestBuilder) super.q(first, second);
    }

    @Override
    public final o8.a_2 r(int value) {
        return (GlideRequestBuilder) super.r(value);
    }

    @Override
    public final o8.a_2 s(Priority priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public final o8.a_2 v(w7.c_2 option, Object value) {
        return (GlideRequestBuilder) super.v(option, value);
    }

    @Override
    public final o8.a_2 x(r8.b_2 value) {
        return (GlideRequestBuilder) super.x(value);
    }

    @Override
    public final o8.a_2 y() {
        return (GlideRequestBuilder) super.y();
    }

    // Always uses a fixed value, ignoring the argument
    @Override
    public final o8.a_2 z(int value) {
        return (GlideRequestBuilder) super.z(10000);
    }

    /**
     * Never yields an instance: throw null raises NullPointerException if the parent call has not
     * already failed.
     */
    public GlideRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * GlideRequestManager.c builds every instance through this constructor.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class type, Context context) {
        super(glide, requestManager, type, context);
    }
}
