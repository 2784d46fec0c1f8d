/*
 * Shared Glide request options with a 20000 ms timeout: one plain set, and one that rounds all
 * four corners by 20.
 */
package app.config;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class DefaultStyles {
    public static final RequestOptions defaultStyle =
            new RequestOptions().timeout(20000);

    public static final RequestOptions roundedStyle =
            RequestOptions.bitmapTransform(new GranularRoundedCorners(20f,20f,20f,20f))
                    .timeout(20000);
}
