/*
 * An image view that decodes a barcode from an image file. It downsamples the file, shows it,
 * converts it to one gray byte per pixel, and passes that to DecodeThread.decodeyuv. Each
 * constructor runs checkLicense, which sets licenseState from the application's package name and
 * creates the DecodeThread. While licenseState is 0, DecodeFile returns a fixed marker array
 * instead of decoding. If the file cannot be decoded, or the sampled bitmap exceeds 4800 pixels on
 * either side, it returns another fixed marker array.
 */
package com.renritor.decoderAI.friendomtelv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Calendar;

public class FunDecodeFileReader extends AppCompatImageView {
    private final String tag = "FunDecodeFileReader";
    /**
     * Holds the last decode result; DecodeFile replaces it on each call.
     */
    private byte[] buffer;
    public DecodeThread mDecodeThread;
    private Context context;
    /**
     * 1 when the package name matched in checkLicense, 0 otherwise. DecodeFile checks it before
     * doing any work.
     */
    private int licenseState = 0;

    private String devPackageName = "com.renritor.decoder.friendomtelv2";

    private String releasePackageName = "galdenia.mtel.loyalty";
    private String intPackageName = "galdenia.mtel.loyalty.int";
    private String uatPackageName = "galdenia.mtel.loyalty.uat";
    private String extraPackageOne = "";
    private String extraPackageTwo = "";
    private String extraPackageThree = "";

    private int reserved = 0;

    /**
     * Exceptions from restoring the saved view state are caught here, so a failed restore does not
     * propagate out of this view.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }

    public FunDecodeFileReader(Context context) {
        super(context);
        this.context = context;
        checkLicense();
    }

    public FunDecodeFileReader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        checkLicense();
    }

    public FunDecodeFileReader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        checkLicense();
    }

    /**
     * licenseState ends as 1 only when the application's package name equals one of the listed
     * names, ignoring case. Otherwise it is 0 and a toast is shown.
     */
    private void checkLicense() {
        String packName = getContext().getApplicationInfo().packageName;
        this.licenseState = 1;
        if ((packName.equalsIgnoreCase(releasePackageName)) || (packName.equalsIgnoreCase(intPackageName)) || (packName.equalsIgnoreCase(uatPackageName)) || (packName.equalsIgnoreCase(extraPackageOne)) || (packName.equalsIgnoreCase(extraPackageTwo)) || (packName.equalsIgnoreCase(extraPackageThree)) || (packName.equalsIgnoreCase("com.renritor.decoder_features_caller")) || (packName.equalsIgnoreCase(devPackageName))) {
            this.licenseState = 1;
        } else {
            this.licenseState = 0;
            Toast.makeText(this.context, "The license check of barcode library failed.", Toast.LENGTH_LONG).show();
        }

        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);

        // The DecodeThread is created whether or not the name matched. The licenseState check in
        // DecodeFile is what blocks decoding.
        this.mDecodeThread = new DecodeThread(this);
    }

    public byte[] DecodeFile(String file, int thresholdCalculationType, int thresholdCompensationValue, int imageInversionType, int thresholdMonochromizationType) {
        if (this.licenseState == 0) {
            return new byte[]{69, 88, 80, 73, 82, 69, 68};
        }
        this.buffer = new byte[4096];
        int width = 0;
        int height = 0;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        width = options.outWidth;
        height = options.outHeight;

        // Only the shorter side drives the sample size.
        int radate = width < height ? width : height;

        int sampleSize = 1;
        // The sample size doubles while the shorter side halved again stays at least 800. A
        // shorter side of 3000 gives 2 (3000/1/2=1500, then 3000/2/2=750 stops the loop). A
        // shorter side of 1599 gives 1, and 1600 gives 2. An unreadable file leaves the dimensions
        // negative, so the loop does not run.
        while (radate / sampleSize / 2 >= 800) {
            sampleSize = sampleSize << 1;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap1 = BitmapFactory.decodeFile(file, options);
        if (bitmap1 == null) {
            // A null bitmap means the file could not be decoded at the chosen sample size.
            return new byte[]{70, 65, 73, 76};
        }

        setImageBitmap(bitmap1);
        int w = bitmap1.getWidth();
        int h = bitmap1.getHeight();
        // The limit applies after sampling. Because only the shorter side is sampled, a 1000x6000
        // image keeps sample size 1 and is rejected for its 6000-pixel side.
        if ((h > 4800) || (w > 4800)) {
            Toast.makeText(this.context, "Sorry! The photo is too larget to decode.", Toast.LENGTH_LONG).show();
            return new byte[]{70, 65, 73, 76};
        }
        int[] pix = new int[w * h];
        byte[] yuv = new byte[w * h];

        bitmap1.getPixels(pix, 0, w, 0, 0, w, h);
        for (int y_count = 0; y_count < h; y_count++) {
            for (int x_count = 0; x_count < w; x_count++) {
                int idx = x_count + y_count * w;

                yuv[idx] = 0;

                int rgb = pix[idx];

                // Each gray value is the integer mean of red, green and blue, from 0 to 255, with
                // alpha ignored. The byte cast stores values above 127 as negative Java bytes with
                // the same bit pattern.
                yuv[idx] = ((byte) ((Color.red(rgb) + Color.green(rgb) + Color.blue(rgb)) / 3));
            }
        }

        // Height is passed before width, followed by the gray buffer and its length w*h. The
        // result is returned as is.
        this.buffer = this.mDecodeThread.decodeyuv(h, w, yuv, w * h, 3, 0, 2, 1, thresholdCalculationType, thresholdCompensationValue, imageInversionType, thresholdMonochromizationType, 0, this.context.getApplicationContext());

        return this.buffer;
    }
}
