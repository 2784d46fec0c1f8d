package imageloading;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide RequestListener that hands on only the failure or the loaded resource. Both return false, so Glide
 * still sets the result (or the error drawable) on the target itself.
 */
public interface GlideListener<T> extends RequestListener<T> {
    void onLoadFailed(@Nullable GlideException glideException);

    void onResourceReady(Object resource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }
}
