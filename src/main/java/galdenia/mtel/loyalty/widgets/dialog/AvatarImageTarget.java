/*
 * Glide target that shows the loaded drawable in the share-card dialog's bottomImage. When the
 * load is cleared, it swaps in the bundled card logo.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import galdenia.mtel.loyalty.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarImageTarget extends CustomTarget<Drawable> {
    public final ShareCardDialog dialog;

    public AvatarImageTarget(ShareCardDialog shareCardDialog) {
        super();
        this.dialog = shareCardDialog;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Glide's transition argument is ignored, and the drawable is set at once.
        Drawable imageResource = resource;
        this.dialog.bottomImage.setImageDrawable(imageResource);
    }

    // Shows the default card image with a 10:14 ratio.
    @Override
    public final void onLoadCleared(Drawable drawable) {
        ((ConstraintLayout.LayoutParams) this.dialog.bottomImage.getLayoutParams()).dimensionRatio = "10:14";
        // The 10:14 ratio is written into the existing layout params before the logo image is set.
        this.dialog.bottomImage.setImageResource(R.drawable.logo_card);
    }
}
