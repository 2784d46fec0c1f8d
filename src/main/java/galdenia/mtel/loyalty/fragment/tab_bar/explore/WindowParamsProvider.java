/*
 * Supplies a value on demand, chosen by kind. Kind 0 builds fresh layout parameters for a
 * full-width, wrap-height overlay anchored to the bottom of the screen. Any other kind returns the
 * result of CharDirectionality.a().
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.WindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class WindowParamsProvider implements Function0 {
    public final int kind;

    public WindowParamsProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Bottom-anchored overlay, raised 63 units above the bottom edge
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -2, 2, 8, -3);
                    params.gravity = 80;
                    // With bottom gravity, y counts upward from the bottom edge, so the overlay
                    // sits dpToPx(63) above it.
                    params.y = ExtensionKt.dpToPx(63);
                    return params;
                }
            default:
                return CharDirectionality.a();
        }
    }
}
