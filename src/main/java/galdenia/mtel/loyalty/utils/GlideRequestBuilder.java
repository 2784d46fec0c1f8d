/*
 * Glide RequestBuilder subclass whose overrides each call the parent method and cast the result to
 * GlideRequestBuilder. This lets chained option calls keep this type. Instances come from
 * GlideRequestManager.as. The casts hold because the parent methods return either the builder
 * itself or a copy produced by clone.
 */
package galdenia.mtel.loyalty.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final BaseRequestOptions transform(Transformation value) {
        // Any Transformation is forwarded unchanged. The parent records it for the request.
        return (GlideRequestBuilder) super.transform(value);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        // In Glide, addListener adds to the listeners already set, while listener further down
        // replaces them with the one given.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        // Merges the given options into this builder. The options object passed in is not the one
        // returned.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        // super.clone copies this object, so the copy is a GlideRequestBuilder as well and the
        // cast holds.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        // Loading a Drawable goes through the parent. The cast holds because the parent returns
        // this builder.
        return (GlideRequestBuilder) super.load(drawable);
    }

    /**
     * The file, object and string loads all route through the parent's load.
     */
    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (GlideRequestBuilder) super.load(s);
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        // Like the other option methods, centerCrop is inherited through BaseRequestOptions, and
        // the cast keeps chaining typed.
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class type) {
        return (GlideRequestBuilder) super.decode(type);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Accepts any DownsampleStrategy; FitDownsampleStrategy.INSTANCE is one such value.
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final BaseRequestOptions error(int value) {
        // value is a drawable resource id, passed through to the parent with no check.
        return (GlideRequestBuilder) super.error(value);
    }

    /**
     * Locks through the parent's lock, matching GlideRequestOptions.lock.
     */
    @Override
    public final BaseRequestOptions lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        // The optional variants only apply where Glide supports the resource type. Otherwise they
        // are skipped rather than failing.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int first, int second) {
        // first and second are passed to the parent in that order as the target width and height.
        return (GlideRequestBuilder) super.override(first, second);
    }

    @Override
    public final BaseRequestOptions placeholder(int value) {
        return (GlideRequestBuilder) super.placeholder(value);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // Stores a value for a typed Option; no type check is made here beyond what the parent
        // does.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key value) {
        return (GlideRequestBuilder) super.signature(value);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    // Passes the given value to the parent
    @Override
    public final BaseRequestOptions timeout(int value) {
        return (GlideRequestBuilder) super.timeout(value);
    }

    public GlideRequestBuilder() {
        // throw null raises a NullPointerException, so this constructor can never produce an
        // instance. Working builders use the four-argument constructor below.
        super(null, null, null, null);
        throw null;
    }

    /**
     * GlideRequestManager.as builds every instance through this constructor.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class type, Context context) {
        super(glide, requestManager, type, context);
    }
}
