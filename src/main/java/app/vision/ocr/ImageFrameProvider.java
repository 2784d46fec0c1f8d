/*
 * Builds the nested option objects for the ML Kit text-recognition internals, describing one input
 * frame. The inputs are the frame's timestamp, frame type and image format, plus logging and model
 * choices from config. zza reads the captured fields, estimates the image size in bytes from its
 * format, labels the format, and wraps everything in a vh_2.
 */
package app.vision.ocr;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.impl.v1_2;

import com.google.android.gms.internal.mlkit_vision_text_common.cc_2;
import com.google.android.gms.internal.mlkit_vision_text_common.dc_2;
import com.google.android.gms.internal.mlkit_vision_text_common.hc_2;
import com.google.android.gms.internal.mlkit_vision_text_common.ic_2;
import com.google.android.gms.internal.mlkit_vision_text_common.rh_2;
import com.google.android.gms.internal.mlkit_vision_text_common.sc_2;
import com.google.android.gms.internal.mlkit_vision_text_common.tf_2;
import com.google.android.gms.internal.mlkit_vision_text_common.uf_2;
import com.google.android.gms.internal.mlkit_vision_text_common.vh_2;
import com.google.android.gms.internal.mlkit_vision_text_common.wf_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzob;
import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

import image.ImageInput;
import util.Checks;

public final class ImageFrameProvider implements rh_2 {
    public final ImageInput imageProxy;
    public final zzou frameType;
    public final CameraConfig config;
    public final long timestamp;

    public ImageFrameProvider(
            CameraConfig config,
            long timestamp,
            zzou frameType,
            ImageInput image) {
        this.config = config;
        this.timestamp = timestamp;
        this.frameType = frameType;
        this.imageProxy = image;
    }

    @Override
    public final vh_2 zza() {
        tf_2 options = new tf_2();
        hc_2 configOptions = new hc_2();
        long timestamp = this.timestamp;
        // Masking with Long.MAX_VALUE clears the sign bit, so -1 becomes Long.MAX_VALUE while
        // non-negative timestamps pass unchanged.
        configOptions.a = (Long.MAX_VALUE & timestamp);
        configOptions.b = this.frameType;
        configOptions.c = CameraConfig.LOGGING_INFO;

        Boolean xx = true;

        configOptions.e=configOptions.d = xx;
        options.a = new ic_2(configOptions);

        // Approximate byte size of the image data, depending on its format
        int imageSize = 0;
        ImageInput imageProxy = this.imageProxy;
        int format = imageProxy.format;
        // Format -1 is the one the mapping below labels BITMAP, and its size is the bitmap's
        // allocated byte count.
        if (format == -1) {
            Bitmap bitmap = imageProxy.bitmap;
            Checks.checkNotNull(bitmap);
            imageSize = bitmap.getAllocationByteCount();
        } else if (format == 17 || format == 842094169) {
            Checks.checkNotNull(null);
            throw null;
        }
        else if (format == 35) {
            final Image.Plane[] planes = imageProxy.getPlanes();
            Checks.checkNotNull(planes);
            // Only the first plane's buffer limit is read, scaled by 3/2 in int arithmetic; a
            // limit of 307200 gives 460800. Formats not matched above, such as 16, leave the size
            // at 0.
            imageSize = planes[0].getBuffer().limit() * 3 / 2;
        }


        cc_2 imageOptions = new cc_2();

        if (format == -1) {
            imageOptions.a = zzob.BITMAP;
        } else {
            // The nested ternary maps format codes to labels: 35 to YUV_420_888, 842094169 to
            // YV12, 16 to NV16, 17 to NV21, and anything else to UNKNOWN_FORMAT.
            imageOptions.a = (format != 35 ?
                    ((format != 842094169) ? ((format != 16) ? ((format != 17) ? zzob.UNKNOWN_FORMAT : zzob.NV21) : zzob.NV16) : zzob.YV12) :
                    zzob.YUV_420_888);
        }

        // Clearing the sign bit keeps the stored size non-negative.
        imageOptions.b = (int) (imageSize & 0x7FFFFFFF);
        options.b = new dc_2(imageOptions);

        v1_2 metadata = new v1_2();

        metadata.a = Analytics.toLoggingValue(config.options.getLoggingOption());

        options.c = new wf_2(metadata);

        uf_2 resultOptions = new uf_2(options);
        sc_2 result = new sc_2();

        // The model type follows config, TYPE_THICK when usesThickModel is true and TYPE_THIN
        // otherwise. The result is then wrapped with the assembled options and 0.
        result.c = config.options.usesThickModel() ? zzot.TYPE_THICK : zzot.TYPE_THIN;

        result.d = resultOptions;
        return new vh_2(result, 0);
    }
}
