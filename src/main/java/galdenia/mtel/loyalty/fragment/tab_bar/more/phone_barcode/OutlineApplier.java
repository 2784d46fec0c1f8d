/*
 * Layout listener that gives the layout a rounded outline provider after each global layout pass,
 * when the view has its real size.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OutlineApplier implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout layout;

    public OutlineApplier(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        this.layout.setOutlineProvider(new RoundedOutlineProvider());
    }
}
