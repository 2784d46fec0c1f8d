/*
 * Fades in the toolbar's white background and the title's grey text as the app bar collapses. It
 * also sets the view model's ruleShown flag each time the scroll offset differs from the last one
 * it saw.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.graphics.Color;

import app.databinding.FragmentNiqBarcodeBinding;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.ranges.RangesKt;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentNiqBarcodeBinding binding;
    public final NIQBarcodeMainFragment fragment;

    public AppBarOffsetListener(FragmentNiqBarcodeBinding binding, NIQBarcodeMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offsets are zero or negative while collapsing. With a range of 200 and an offset of
        // -100, the value is clamped to 100 and 100 * 255 / 200 = 127.5, which truncates to 127. A
        // range of 0 gives 0/0 = NaN, which the int cast turns into 0.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Calculates alpha from 0-255 based on offset within totalScrollRange
        int alpha = (int) (((float) RangesKt.coerceIn(-offset, 0, totalScrollRange) * 255.0f) / totalScrollRange);
        this.binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        this.binding.titleText.setTextColor(Color.argb(alpha, 85, 85, 85));
        Integer num = this.fragment.pendingMessageRes;
        // pendingMessageRes holds the last offset seen, so a repeat of that offset does not set
        // ruleShown again.
        if (num == null || num != offset) {
            this.fragment.getViewModel().ruleShown.setValue(Boolean.TRUE);
            this.fragment.pendingMessageRes = offset;
        }
    }
}
