/*
 * Glide RequestManager subclass whose builders are all GlideRequestBuilder instances, because it
 * overrides as, the factory method the other entry points reach. It also makes sure the default
 * request options it stores are always GlideRequestOptions.
 */
package galdenia.mtel.loyalty.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideRequestManager extends RequestManager {
    /**
     * All typed builders come from here, with glide and context passed as the Glide and Context arguments.
     */
    @Override
    public final RequestBuilder as(Class type) {
        return new GlideRequestBuilder<>(glide, this, type, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        // The parent builds the Bitmap builder through as, which is overridden here, so the cast
        // holds.
        return (GlideRequestBuilder) super.asBitmap();
    }

    /**
     * Goes through as, so the default Drawable builder is a GlideRequestBuilder too.
     */
    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        // The parent's load runs through asDrawable and therefore through as. Each load overload
        // returns a GlideRequestBuilder.
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (GlideRequestBuilder) super.load(s);
    }

    // Wraps foreign options so that GlideRequestOptions is always used
    @Override
    public final void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
            return;
        }
        // Wraps foreign options by merging them into a fresh GlideRequestOptions. Example: a plain
        // RequestOptions carrying a placeholder becomes a GlideRequestOptions with that same
        // placeholder.
        super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // All four arguments go straight to the parent. glide and context used by as come from it.
        super(glide, lifecycle, treeNode, context);
    }
}
