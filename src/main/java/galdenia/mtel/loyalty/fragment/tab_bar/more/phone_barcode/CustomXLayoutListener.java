/*
 * Global layout listener that sets the barcode dialog's indicator to a custom x equal to the given
 * view's width minus 7 dp. The value is recomputed on every layout pass, so it follows width
 * changes.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.view.ViewTreeObserver;

import app.databinding.DialogBarcodeBinding;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.widgets.ImageTextView;

/**
 * Positions the indicator relative to the width of the given view after layout.
 */
public final class CustomXLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogBarcodeBinding indicatorHolder;
    public final ImageTextView indicatorView;

    public CustomXLayoutListener(DialogBarcodeBinding indicatorHolder, ImageTextView indicatorView) {
        this.indicatorHolder = indicatorHolder;
        this.indicatorView = indicatorView;
    }

    @Override
    public final void onGlobalLayout() {
        // Example: a 300 px wide view on a screen where 7 dp is 21 px puts the indicator at 279.
        this.indicatorHolder.indicator.setCustomX(this.indicatorView.getWidth() - ExtensionKt.dpToPx(7));
    }
}
