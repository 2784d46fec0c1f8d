/*
 * Shows a bitmap loaded for a widget style's barcode example image in an image view, then makes a
 * container view visible. BarcodeLoadRunnable creates one target per load and passes it to Glide
 * as the receiver of the result. Before showing anything, the target compares the image view's tag
 * with the style's image value, so a view recycled for another style ignores a late result.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;
import imageload.ImageTarget;

public final class BarcodeImageTarget extends ImageTarget<Bitmap> {

    /**
     * The view that receives the bitmap; its tag is what the result is checked against.
     */
    public final ImageView imageView;
    public final MonsterWidgetStyleInfo widgetInfo;
    /**
     * A container that is made visible only once a matching bitmap has arrived.
     */
    public final View view;

    public BarcodeImageTarget(View view, ImageView imageView, MonsterWidgetStyleInfo widgetInfo, WidgetStyleAdapter owner) {
        super();
        this.imageView = imageView;
        this.widgetInfo = widgetInfo;
        this.view = view;
    }

    // Shows the bitmap only if the view still belongs to this style's barcode image.
    @Override
    public final void onResourceLoaded(Object obj) {
        Bitmap resource = (Bitmap) obj;
        ImageView imageView = this.imageView;
        Object tag = imageView.getTag();
        MonsterWidgetStyleInfo info = this.widgetInfo;
        if (tag.equals(info.getWidget_barcode_example_image())) {
            ExtensionKt.buildImageUrl(info.getWidget_barcode_example_image(), "width", imageView.getMeasuredWidth(), 0);
            imageView.setImageBitmap(resource);
            // If no matching bitmap arrives, the container stays in whatever visibility state it
            // already had.
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
