/*
 * Supplies a value for one of two fragments, chosen by kind, with target cast to the matching
 * fragment type.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.my.voucher.FullScreenLottieFragment;

import kotlin.jvm.functions.Function0;

public final class ArgumentFlagProvider implements Function0<Object> {

    // 類型說明：0 -> 讀取 open_report_directly 參數
    //          其他 -> FullScreenLottieFragment.readLottieSource
    public final int kind;
    public final Fragment target;

    public ArgumentFlagProvider(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                Fragment applyingFragment1 = this.target;
                InvWinningReportEntryFragment fragment1 =
                        (InvWinningReportEntryFragment) applyingFragment1;
                Bundle arguments = fragment1.getArguments();
                // With no arguments Bundle the result is FALSE; getBoolean also yields false when
                // the key is absent, so a missing flag reads as false either way.
                return (arguments != null) ? Boolean.valueOf(
                        arguments.getBoolean("open_report_directly")
                ) : Boolean.FALSE;
            default:
                Fragment applyingFragment2 = this.target;
                FullScreenLottieFragment fragment2 =
                        (FullScreenLottieFragment) applyingFragment2;
                // Delegates to the static reader, passing the cast fragment; a target of another
                // type throws ClassCastException.
                return FullScreenLottieFragment.readLottieSource(fragment2);
        }
    }

}
