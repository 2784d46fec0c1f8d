/*
 * Supplies the fragment's default Lottie name: the DEFAULT_LOTTIE string from its arguments, or an
 * empty string when the arguments are missing or hold no such key. The arguments are read again on
 * each invoke.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class DefaultLottieGetter implements Function0<String> {
    public final FullScreenLottieFragment fragment;

    public DefaultLottieGetter(FullScreenLottieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String invoke() {
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            String lottie;
            if ((lottie = arguments.getString("DEFAULT_LOTTIE")) != null) {
                return lottie;
            }
        }

        return "";
    }
}
