/*
 * A full-screen dialog that draws a CODE_39 barcode for a string, prints the code and fills a
 * title and a hint line. The constructor inflates the shared layout, makes the barcode area as
 * tall as the screen is wide and hides the views that are not its own. showBarcode() renders the
 * bitmap and raises the window brightness. setBarcodeData() calls it and then overwrites the title
 * and hint. No close listener is set here; DismissWindowClickListener restores brightness and
 * dismisses.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;

public final class BarcodeDialog extends BaseDialog {
    public final ImageView barcodeImage;
    public final Context context23;
    public final TextView secondaryText;
    public final TextView codeText;
    public final TextView titleText;
    public final ImageView logoImage;
    /** The close button; its owner decides what closing does. */
    public final ImageView closeButton;

    public BarcodeDialog(FragmentActivity activity) {
        super(activity, false);

        final int layoutResId = R.layout.dialog_barcode;
        inflateLayout(layoutResId);

        context23 = activity;

        setDialogSize(CommonUtils.getScreenWidth(context23), CommonUtils.getScreenHeight(context23));

        ImageView close = layoutView.findViewById(R.id.back_close_img);
        closeButton = close;
        logoImage = layoutView.findViewById(R.id.logo_image);
        barcodeImage = layoutView.findViewById(R.id.barcode_image);
        codeText = layoutView.findViewById(R.id.code_text);
        secondaryText = layoutView.findViewById(R.id.secondary_hint);
        ConstraintLayout barcodeLayout = layoutView.findViewById(R.id.barcode_layout);
        titleText = layoutView.findViewById(R.id.screenName);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) barcodeLayout.getLayoutParams();
        // The block is as tall as the screen is wide, so on a screen 1080 wide it is 1080 tall.
        params.height = CommonUtils.getScreenWidth(context23);
        barcodeLayout.setLayoutParams(params);
        // The close view must come first: showOnly takes the first view's parent as the block to
        // keep, so every listed view should share that parent.
        showOnly(close, logoImage, barcodeImage, codeText, secondaryText, barcodeLayout, titleText);
    }

    /**
     * dialog_barcode also holds the phone-barcode page's views and the other pincode dialog's: all
     * but a dialog's own views (of its block, the sheet's last child) are gone, so that its codes
     * and close lie on the screen.
     */
    static void showOnly(View... own) {
        List<View> shown = Arrays.asList(own);
        ViewGroup block = (ViewGroup) own[0].getParent();
        ViewGroup sheet = (ViewGroup) block.getParent();
        // The block's siblings are hidden first, then each child of the block that is not listed.
        // contains() compares views by identity. Listed views keep their current visibility and
        // are never set VISIBLE here.
        for (int i = 0; i < sheet.getChildCount(); i++) if (sheet.getChildAt(i) != block) sheet.getChildAt(i).setVisibility(View.GONE);
        for (int i = 0; i < block.getChildCount(); i++) if (!shown.contains(block.getChildAt(i))) block.getChildAt(i).setVisibility(View.GONE);
    }

    public final void showBarcode(String barcode, String brandName, String carrierBrand) {

        com.google.zxing.MultiFormatWriter qrgEncoder = new com.google.zxing.MultiFormatWriter();

        try {
            String code = barcode;
            // An empty barcode skips drawing and leaves the earlier image and code text in place.
            // Brightness, title and hint are still set.
            if (!code.isEmpty()) {

                // The barcode width is half the screen height, capped at 888. A height of 800
                // gives 400, 887 gives 443, and 888 or more gives 888.
                int barcodeWidth = (CommonUtils.getScreenHeight(context23) < 888) ? (int) (CommonUtils.getScreenHeight(context23) * 0.5) : 888;

                // The height is 240 unless the screen width is below 240, in which case it is a
                // third of the width, so 180 gives 60.
                int height = (CommonUtils.getScreenWidth(context23) < 240) ? (CommonUtils.getScreenWidth(context23) / 3) : 240;
                BarcodeFormat format = BarcodeFormat.CODE_39;
                BitMatrix matrix = qrgEncoder.encode(code, format, barcodeWidth, height);
                // The width and height are read back from the matrix, which may differ from the
                // requested size, before the pixel buffer is sized.
                int width = matrix.getWidth();
                height = matrix.getHeight();
                int[] pixels = new int[width * height];
                int offset;
                // The fill is row by row: pixel (x, y) lands at y * width + x, black where the
                // matrix bit is set and white elsewhere.
                for (int y = 0; y < height; y++) {
                    offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                barcodeImage.setImageBitmap(bitmap);
                codeText.setText(code);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // DismissWindowClickListener sets the brightness back with false before dismissing.
        ExtensionKt.setWindowBrightness(getWindow(), true);

        String text = context23.getString(R.string.l3k4ht, brandName);
        titleText.setText(text);

        String str = context23.getString(R.string.l3k4hu, carrierBrand);
        secondaryText.setText(str);
    }

    /**
     * A store's pincode (FamilyMart's): the barcode and its number, the pincode as the title, and the
     * expiry in the brightness hint, as BarcodeDialog2 tells Hi-Life's.
     */
    public final void setBarcodeData(String barcode, String pincode, String expiredate) {
        // Empty brand names are passed because the title and hint are overwritten right after.
        showBarcode(barcode, "", "");
        titleText.setText(pincode);
        secondaryText.setText(context23.getString(R.string.brightness_hint, expiredate));
    }
}
