/*
 * Starts a bitmap load for a widget style's barcode example image. The load is built only when
 * run() is called. It reads the image view's measured width at that moment, so the work is
 * packaged as a Runnable that can be run after layout. The request gets the shared rounded style.
 * Its result goes to a new BarcodeImageTarget that holds the same view, image view and style.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.gson.monster.monster_widget_style_list.MonsterWidgetStyleInfo;
import app.config.DefaultStyles;

public final class BarcodeLoadRunnable implements Runnable {

    public final WidgetStyleAdapter owner;
    public final MonsterWidgetStyleInfo widgetInfo;
    public final ImageView imageView;
    public final View view;

    public BarcodeLoadRunnable(View view, ImageView imageView, MonsterWidgetStyleInfo widgetInfo, WidgetStyleAdapter owner) {
        this.owner = owner;
        this.widgetInfo = widgetInfo;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public void run() {
        WidgetStyleAdapter adapter = owner;
        
        // The request is built from the owner adapter's fragmentManager and always decodes to a
        // Bitmap with DefaultStyles.roundedStyle applied.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(adapter.fragmentManager).asBitmap().apply(DefaultStyles.roundedStyle);
        MonsterWidgetStyleInfo info = widgetInfo;
        String barcodeImage = info.getWidget_barcode_example_image();
        
        ImageView imageView = this.imageView;
        // The measured width goes into the URL under the "width" key. Before the view has been
        // laid out, that width is 0.
        String url = ExtensionKt.buildImageUrl(barcodeImage, "width", imageView.getMeasuredWidth(), 0);

        RequestBuilder<Bitmap> target = requestBuilder.load(url);
        // The bitmap goes to BarcodeImageTarget, which shows it only if the view's tag still
        // matches. Callbacks run on the main thread.
        target.into(new BarcodeImageTarget(view, imageView, info, adapter));
    }
}
