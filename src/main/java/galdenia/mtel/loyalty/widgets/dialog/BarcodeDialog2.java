/*
 * Full-screen dialog that draws up to two Code 128 barcodes with their text, plus a brightness
 * hint. The constructor inflates the layout, looks up each view, makes the container as tall as
 * the screen is wide, and records the system screen brightness. showBarcodes then encodes each
 * non-empty code with ZXing, hides the image and text for an empty one, and sets this window's
 * brightness to full. Both codes share one MultiFormatWriter and the same size rules.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class BarcodeDialog2 extends BaseDialog {
    public final ImageView barcodeImage;
    public final TextView barcodeText;
    public final ImageView bottomImage;
    public final TextView bottomText;
    public final TextView brightnessText;
    public final Context context;
    public final ImageView topImage;
    /**
     * Read once in the constructor from the system screen_brightness setting; 0 if that read
     * throws.
     */
    public final int originalBrightness;
    /** The close button; its owner decides what closing does. */
    public final ImageView closeButton;

    public BarcodeDialog2(FragmentActivity context) {
        super(context, false);
        int i;
        inflateLayout(R.layout.dialog_barcode);
        this.context = context;
        // Passes the full screen width and height as the dialog size.
        setDialogSize((double) CommonUtils.getScreenWidth(context), (double) CommonUtils.getScreenHeight(context));
        ImageView imageView = (ImageView) this.layoutView.findViewById(R.id.barcode_close_image);
        this.closeButton = imageView;
        this.topImage = (ImageView) this.layoutView.findViewById(R.id.barcode_top_image);
        this.barcodeImage = (ImageView) this.layoutView.findViewById(R.id.barcode_image);
        this.barcodeText = (TextView) this.layoutView.findViewById(R.id.barcode_text);
        this.bottomImage = (ImageView) this.layoutView.findViewById(R.id.barcode_bottom_image);
        this.bottomText = (TextView) this.layoutView.findViewById(R.id.barcode_bottom_text);
        this.brightnessText = (TextView) this.layoutView.findViewById(R.id.barcode_brightness);
        // The container's height is set to the screen width, so on a 1080-pixel-wide screen it is
        // 1080 pixels tall whatever the screen height.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.layoutView.findViewById(R.id.dialog_container);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
        layoutParams.height = CommonUtils.getScreenWidth(context);
        constraintLayout.setLayoutParams(layoutParams);
        BarcodeDialog.showOnly(imageView, topImage, barcodeImage, barcodeText, bottomImage, bottomText, brightnessText, constraintLayout);
        ContentResolver contentResolver = context.getContentResolver();
        // A missing or unreadable brightness setting falls back to 0 instead of failing
        // construction.
        try {
            i = Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        this.originalBrightness = i;
    }

    /**
     * firstCode and secondCode must be non-null; an empty string hides that barcode and its text
     * instead of encoding it. hintValue is formatted into the brightness_hint string resource.
     */
    public final void showBarcodes(String firstCode, String secondCode, String hintValue) {
        int i;
        Context context = this.context;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            boolean isEmpty = firstCode.isEmpty();
            TextView textView = this.barcodeText;
            ImageView imageView = this.barcodeImage;
            if (!isEmpty) {
                // Barcode width is half the screen height below 888 pixels, else 888: an
                // 800-pixel-high screen gives 400, a 1920-pixel one gives 888.
                if (CommonUtils.getScreenHeight(context) < 888) {
                    i = (int) (((double) CommonUtils.getScreenHeight(context)) * 0.5d);
                } else {
                    i = 888;
                }
                // Barcode height is a sixth of the screen width, capped at 240: 1080 / 6 gives
                // 180, while 1440 and wider give 240.
                int min = Math.min(CommonUtils.getScreenWidth(context) / 6, 240);
                // ZXing's encode takes width then height, so i is the bar width and min the bar
                // height.
                Bitmap barcodeBitmap = BarcodeBitmaps.fromMatrix(writer.encode(firstCode, BarcodeFormat.CODE_128, i, min));
                imageView.setImageBitmap(barcodeBitmap);
                textView.setText(firstCode);
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            }
            // The second code follows the same rules into the bottom image and text.
            boolean isEmpty2 = secondCode.isEmpty();
            TextView textView2 = this.bottomText;
            ImageView imageView2 = this.bottomImage;
            if (!isEmpty2) {
                if (CommonUtils.getScreenHeight(context) < 888) {
                    i = (int) (((double) CommonUtils.getScreenHeight(context)) * 0.5d);
                } else {
                    i = 888;
                }
                int min2 = Math.min(CommonUtils.getScreenWidth(context) / 6, 240);
                Bitmap barcodeBitmap2 = BarcodeBitmaps.fromMatrix(writer.encode(secondCode, BarcodeFormat.CODE_128, i, min2));
                imageView2.setImageBitmap(barcodeBitmap2);
                textView2.setText(secondCode);
            } else {
                imageView2.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Setting screenBrightness to 1.0 raises only this window while it shows and leaves the
        // system setting unchanged.
        if (this.getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.screenBrightness = 1.0f;
            this.getWindow().setAttributes(attributes);
        }
        this.brightnessText.setText(context.getString(R.string.brightness_hint, hintValue));
    }
}
