/*
 * Loads a card image into a rounded view, using the view's measured width and the "width" key.
 * CardMultiItemAdapter posts it to the view, so it runs after layout, when that width is real. The
 * context is taken from the adapter at run time.
 */
package adapters;

import android.content.Context;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.CornerImageView;

public final class ImageWidthRunnable implements Runnable {
    public final CardMultiItemAdapter owner;
    public final CornerImageView imageView;
    public final String imageUrl;

    public ImageWidthRunnable(CardMultiItemAdapter owner, CornerImageView imageView, String imageUrl) {
        this.owner = owner;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        Context context = this.owner.getContext();
        CornerImageView imageView = this.imageView;
        String imageUrl = this.imageUrl;
        ExtensionKt.loadImage(imageView, context, imageUrl, "width", null, null, imageView.getMeasuredWidth(), 0, false);
    }
}
