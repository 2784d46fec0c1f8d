/*
 * Gives the view an outline with a 30 px corner radius that covers its full width and its height
 * minus 8 dp, so the bottom strip lies outside the outline.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null) {
            // Example: a 200 px tall view on a screen where 8 dp is 24 px gets an outline 176 px
            // high.
            int height = view.getHeight() - ExtensionKt.dpToPx(8);
            if (outline != null) {
                outline.setRoundRect(0, 0, view.getWidth(), height, 30.0F);
            }
        }

    }
}
