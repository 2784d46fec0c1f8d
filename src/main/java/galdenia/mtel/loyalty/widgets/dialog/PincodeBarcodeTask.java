/*
 * Draws the pincode as a one-dimensional barcode into an image view, as a task posted by
 * PincodeDialog. It picks the barcode format from the symbology code, encodes the pincode with
 * ZXing at a size derived from the screen width, and copies the bit matrix into a bitmap pixel by
 * pixel. When encoding fails, the text view it was given shows a failure message instead.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_pincode.PincodeInfo;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import com.google.zxing.common.BitMatrix;

public final class PincodeBarcodeTask implements Runnable {
    public final PincodeDialog dialog;
    public final PincodeInfo pincodeInfo;
    public final ImageView barcodeImage;
    public final TextView errorText;


    @Override
    public final void run() {
        PincodeDialog dialog = this.dialog;
        BarcodeFormat barcodeFormat;
        // Codes 2 to 5 map to CODE_93, CODE_128, EAN_8 and EAN_13; any other value, 1 included,
        // falls back to CODE_39.
        switch (pincodeInfo.getBarcode_symbology()) {
            case 2:
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            case 3:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 4:
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 5:
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            default:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
        }

        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        BitMatrix matrix = null;

        try {
            // Width is 80% of the screen width and height is 40% of that width; for example, a
            // 1080-wide screen gives 864 by 345, with 345.6 truncated.
            int width = (int) (CommonUtils.getScreenWidth(dialog.context) * 0.8);
            matrix = writer.encode(dialog.pincode, barcodeFormat, width,
                    (int) (CommonUtils.getScreenWidth(dialog.context) * 0.8 * 0.4));
        } catch (IllegalArgumentException | WriterException e) {
            e.printStackTrace();
        }

        if (matrix != null) {
            int bitWidth = matrix.getWidth();
            int bitHeight = matrix.getHeight();
            // This is a row-major ARGB buffer in which pixel (j, i) sits at i * bitWidth + j; for
            // example, row 2, column 5 of an 864-wide matrix is index 1733.
            int[] resMatrix = new int[bitWidth * bitHeight];

            for (int i = 0; i < bitHeight; i++) {
                int offset = i * bitWidth;
                for (int j = 0; j < bitWidth; j++) {
                    resMatrix[offset + j] = matrix.get(j, i)
                            ? 0xFF000000
                            : 0xFFFFFFFF;
                }
            }

            // The bitmap is sized from the matrix, not from the requested width and height, so the
            // buffer and the bitmap always agree.
            Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(resMatrix, 0, bitWidth, 0, 0, bitWidth, bitHeight);
            barcodeImage.setImageBitmap(bitmap);

        } else {
            // PincodeDialog passes its pincode text view here, so on failure this message replaces
            // the pincode shown.
            errorText.setText("條碼無法顯示");
        }
    }


    public PincodeBarcodeTask(PincodeDialog dialog, PincodeInfo pincodeInfo, ImageView barcodeImage, TextView errorText) {
        this.dialog = dialog;
        this.pincodeInfo = pincodeInfo;
        this.barcodeImage = barcodeImage;
        this.errorText = errorText;
    }
}
