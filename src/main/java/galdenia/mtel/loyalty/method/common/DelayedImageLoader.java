/*
 * Runnable that loadImageInto posts to an ImageView; it loads url, with fallbackUrl, into the view
 * through ExtensionKt.loadImage.
 */
package galdenia.mtel.loyalty.method.common;

import android.content.Context;
import android.widget.ImageView;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class DelayedImageLoader implements Runnable {
    public final boolean cancelled;

    public final ImageView view;

    public final Context context;

    public final String url;

    public final String fallbackUrl;

    public DelayedImageLoader(Context context, ImageView imageView, String str, String str2, boolean z) {
        this.cancelled = z;
        this.view = imageView;
        this.context = context;
        this.url = str;
        this.fallbackUrl = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A true z from loadImageInto makes the run load nothing.
        if (this.cancelled) {
            return;
        }
        ImageView imageView = this.view;
        String str = this.url;
        String str2 = this.fallbackUrl;
        // Width and height are read when the posted run executes, not when the loader is built.
        ExtensionKt.loadImage(imageView, this.context, str, str2, null, null, imageView.getWidth(), this.view.getHeight(), false);
    }
}
