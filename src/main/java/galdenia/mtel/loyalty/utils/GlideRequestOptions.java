/*
 * Glide RequestOptions subclass whose overrides each call the parent method and cast the result
 * back to GlideRequestOptions, so chained calls keep this type. GlideRequestManager stores only
 * options of this class and wraps any others through applyOptions.
 */
package galdenia.mtel.loyalty.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions transform(Transformation value) {
        // The cast holds because the parent returns either these options or a copy of the same
        // class.
        return (GlideRequestOptions) super.transform(value);
    }

    @Override
    public final RequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * Exposes merging with a concrete return type. GlideRequestManager.setRequestOptions uses it to wrap foreign
     * options.
     */
    public final GlideRequestOptions applyOptions(RequestOptions options) {
        // Delegates to the same parent apply as the override below. Only the declared return type
        // differs.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        // Merges the given options into this one. Values set in the argument override those
        // already held.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final RequestOptions autoClone() {
        // In Glide, autoClone locks the options and makes later changes act on a copy instead of
        // failing. Shared defaults therefore stay unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * clone goes through the parent's clone, so it yields the same kind of copy.
     */
    @Override
    public final RequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        // Each option setter forwards its argument as given; validation, if any, happens in the
        // parent.
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public final RequestOptions error(int value) {
        return (GlideRequestOptions) super.error(value);
    }

    /**
     * Locks through the parent's lock and returns this.
     */
    @Override
    public final RequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final RequestOptions override(int first, int second) {
        // first and second are passed on in that order as the target width and height.
        return (GlideRequestOptions) super.override(first, second);
    }

    @Override
    public final RequestOptions placeholder(int value) {
        // value is a drawable resource id shown while loading. error above takes the same kind of
        // id, used when loading fails.
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public final RequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        // Stores a value for a typed Option and returns these options cast back to
        // GlideRequestOptions.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key value) {
        return (GlideRequestOptions) super.signature(value);
    }

    @Override
    public final RequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    // Uses the value given by the caller
    @Override
    public final RequestOptions timeout(int value) {
        return (GlideRequestOptions) super.timeout(value);
    }
}
