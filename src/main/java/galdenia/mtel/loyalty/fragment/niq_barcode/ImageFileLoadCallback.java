/*
 * Loads a captured image file into a Bitmap. On success it stores the bitmap as the camera step
 * view model's productBitmap, starts product image conversion on it and shows the captured image.
 * A null file, a null stream, or a failure to open or decode ends the callback without changes.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import callback.ResultCallback;

import java.io.File;
import java.io.InputStream;

import kotlin.io.CloseableKt;

public final class ImageFileLoadCallback implements ResultCallback {
    public final NIQCameraStepFragment fragment;

    public ImageFileLoadCallback(NIQCameraStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object object) {
        Bitmap bitmap;
        NIQCameraStepFragment fragment = this.fragment;
        File file = (File) object;
        if (file == null) {
            return;
        }
        Uri.fromFile(file);
        InputStream stream;
        try {
            stream = fragment.requireContext().getContentResolver().openInputStream(Uri.fromFile(file));
            if (stream == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        try {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Throwable e) {
            // 關閉串流後重新拋出；一般例外則直接略過
            try {
                CloseableKt.closeFinally(stream, e);
                throw e;
            } catch (Exception e2) {
                return;
            }
        }
        try {
            // The stream is closed before the bitmap is used; a null result from decodeStream
            // leaves the view model untouched.
            CloseableKt.closeFinally(stream, null);
            if (bitmap != null) {
                fragment.getViewModel().productBitmap = bitmap;
                // Conversion reads productBitmap back from the view model, so the assignment above
                // must come first.
                fragment.getViewModel().startProductImgConversion(fragment.getViewModel().productBitmap);
                fragment.showCapturedImage(null);
            }
        } catch (Exception e) {
            // 讀取圖片失敗時不做處理
        }
    }
}
