package imageload;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that hands each loaded resource to onResourceLoaded. Clearing the request leaves
 * whatever the subclass last showed.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onResourceLoaded(Object resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceLoaded(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
