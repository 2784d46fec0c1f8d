/*
 * Zero-argument function whose kind chooses between closing a ConfirmDialog and returning null, or
 * reading the BG_COLOR int from a FullScreenLottieFragment's arguments.
 */
package galdenia.mtel.loyalty.activity;

import android.os.BaseBundle;

import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.FullScreenLottieFragment;
import galdenia.mtel.loyalty.widgets.dialog.ConfirmDialog;

import kotlin.jvm.functions.Function0;

/**
 * 兩種無參數實作：
 *   kind=0：關閉 ConfirmDialog，回傳 null
 *   其他：回傳 FullScreenLottieFragment 的 BG_COLOR 引數，無引數時為 0
 *
 * 內部用 kind 區分實作，呼叫端語意不變。
 */
public final class ColorArgumentSupplier implements Function0<Object> {

    public final int kind;
    public final Object target;

    public ColorArgumentSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((ConfirmDialog) target).dismiss();
                return null;
            default:
                FullScreenLottieFragment frag = (FullScreenLottieFragment) target;
                BaseBundle args = frag.getArguments();
                // Returns 0 both when the fragment has no arguments bundle and when the bundle
                // lacks BG_COLOR, since getInt defaults to 0; a stored color comes back boxed as
                // an Integer.
                return args != null ? args.getInt("BG_COLOR") : 0;
        }
    }
}
