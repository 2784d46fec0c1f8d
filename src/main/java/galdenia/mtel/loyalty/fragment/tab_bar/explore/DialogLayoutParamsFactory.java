package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

public final class DialogLayoutParamsFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = 2;
        // Wrap-content both ways, not focusable (flag 8), translucent (-3); gravity 17 centres it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, i, 8, -3);
        layoutParams.gravity = 17;
        return layoutParams;
    }
}
