package galdenia.mtel.loyalty.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Hands out GlideRequestBuilder instances and keeps the stored options typed as
 * GlideRequestOptions.
 */
public final class GlideRequestManager extends RequestManager {
    /**
     * All typed builders come from here, with a and b passed as the Glide and Context arguments.
     */
    @Override
    public final RequestBuilder c(Class type) {
        return new GlideRequestBuilder<>(a, this, type, b);
    }

    @Override
    public final RequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }

    /**
     * Goes through c, so the default Drawable builder is a GlideRequestBuilder too.
     */
    @Override
    public final RequestBuilder g() {
        return (GlideRequestBuilder) c(Drawable.class);
    }

    @Override
    public final RequestBuilder o(Drawable drawable) {
        return (GlideRequestBuilder) super.o(drawable);
    }

    @Override
    public final RequestBuilder p(ImageModel model) {
        return (GlideRequestBuilder) super.p(model);
    }

    @Override
    public final RequestBuilder q(File file) {
        return (GlideRequestBuilder) super.q(file);
    }

    @Override
    public final RequestBuilder r(String s) {
        return (GlideRequestBuilder) super.r(s);
    }

    // Wraps foreign options so that GlideRequestOptions is always used
    @Override
    public final void u(o8.e_2 options) {
        // Already the right type, so it is stored unchanged.
        if (options instanceof GlideRequestOptions) {
            super.u(options);
            return;
        }
        // Foreign options are merged into a new GlideRequestOptions, so the stored options always
        // have this type.
        super.u(new GlideRequestOptions().applyOptions(options));
    }

    public GlideRequestManager(Glide glide, l8.h_2 lifecycle, l8.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
