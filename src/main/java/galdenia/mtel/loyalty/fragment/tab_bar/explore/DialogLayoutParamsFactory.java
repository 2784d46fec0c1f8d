/*
 * Builds the window layout parameters for a small overlay. Each call creates a new instance, so
 * callers never share or mutate one another's parameters.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

public final class DialogLayoutParamsFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = 2;
        // Wrap-content both ways, not focusable, translucent, centred.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, i, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // FLAG_NOT_FOCUSABLE keeps key input with the windows behind the overlay, and also lets
        // touches outside its bounds reach them.
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
