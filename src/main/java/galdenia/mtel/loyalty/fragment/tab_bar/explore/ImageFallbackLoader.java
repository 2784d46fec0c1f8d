/*
 * Glide listener that fits an ImageView's height to the loaded drawable, or to the placeholder
 * resource when loading fails. In both cases it posts an AspectRatioImageRunnable to the view's
 * queue, because that runnable does nothing while the view's width is still zero.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import imageloading.GlideListener;

public final class ImageFallbackLoader implements GlideListener<Drawable> {
    public final Context context;
    public final ImageView imageView;
    public final Integer placeholderId;

    public ImageFallbackLoader(Integer num, ImageView imageView2, Context context2) {
        this.placeholderId = num;
        this.imageView = imageView2;
        this.context = context2;
    }

    @Override
    public final void onLoadFailed(GlideException glideException) {
        // getDrawable(int) unboxes placeholderId, so a null placeholder id throws
        // NullPointerException on failure.
        Drawable drawable = this.context.getDrawable(this.placeholderId);
        ImageView view = this.imageView;
        view.post(new AspectRatioImageRunnable(view, drawable));
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        ImageView view = this.imageView;
        view.post(new AspectRatioImageRunnable(view, drawable));
    }
}
