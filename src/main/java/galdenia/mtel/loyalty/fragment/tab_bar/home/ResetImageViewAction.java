/*
 * Function0 that moves an image view 140 dp up and left of its layout position and makes it fully
 * transparent, returning Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import android.view.View;
import android.widget.ImageView;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetImageViewAction implements Function0<Unit> {
    public final ImageView imageView;

    public ResetImageViewAction(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final Unit invoke() {
        // Converted with dpToPx so the offset scales with screen density. Negative values move the
        // view left and up.
        float f = -(float) ExtensionKt.dpToPx(140);
        View view = this.imageView;
        view.setTranslationX(f);
        view.setTranslationY(-(float) ExtensionKt.dpToPx(140));
        view.setAlpha(0.0f);
        return Unit.INSTANCE;
    }
}
