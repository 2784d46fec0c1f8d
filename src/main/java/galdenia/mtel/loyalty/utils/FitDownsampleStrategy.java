/*
 * Glide downsample strategy that scales by height alone and never enlarges. A single shared
 * INSTANCE is exposed.
 */
package galdenia.mtel.loyalty.utils;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class FitDownsampleStrategy extends DownsampleStrategy {

    public static final FitDownsampleStrategy INSTANCE = new FitDownsampleStrategy();

    @Override
    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Example: a source 2000 high with 500 requested gives 0.25. If 3000 is requested, min(1,
        // 1.5) gives 1, so images are never upscaled. A zero or negative height on either side
        // falls back to 1. Widths are ignored.
        if (sourceHeight > 0 && requestedHeight > 0) {
            float widthPercentage = requestedHeight / (float) sourceHeight;
            return Math.min(1f, widthPercentage);
        } else {
            return 1f;
        }
    }

    @Override
    public final SampleSizeRounding getSampleSizeRounding(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // QUALITY rounding is always chosen, whatever the sizes.
        return SampleSizeRounding.QUALITY;
    }
}
