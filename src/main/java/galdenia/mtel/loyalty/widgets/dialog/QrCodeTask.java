/*
 * Encodes a PincodeDialog's pincode as a QR code sized to the dialog's QR image view, writes one
 * pixel per matrix cell, and sets the bitmap as that view's image.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

public final class QrCodeTask implements Runnable {

    public final PincodeDialog owner;

    public QrCodeTask(PincodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void run() {
        PincodeDialog dialog = this.owner;
        QRCodeWriter qrCodeWriter = new QRCodeWriter();

        try {
            BitMatrix grid = qrCodeWriter.encode(dialog.pincode, BarcodeFormat.QR_CODE, dialog.qrImage.getWidth(), dialog.qrImage.getHeight());
            int length = grid.getWidth();
            int currentWidth = grid.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(length, currentWidth, Bitmap.Config.RGB_565);

            // Walks columns in the outer loop and rows in the inner one, painting set cells black
            // and the rest white; RGB_565 has no alpha, so the 0xFF alpha bytes are dropped.
            for (int i = 0; i < length; i++)
                for (int i3 = 0; i3 < currentWidth; i3++)
                    bitmap.setPixel(i, i3, grid.get(i, i3) ? 0xFF000000 : 0xFFFFFFFF);

            dialog.qrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }
}
