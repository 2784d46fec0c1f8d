/*
 * Kotlin no-argument callback that sets a flag on the shared ContextHolder and returns Unit.
 */
package galdenia.mtel.loyalty.activity;

import galdenia.mtel.loyalty.utils.ContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect: sets {@code ContextHolder.rootIgnored} to true.
 */
public final class EnableFlagBInvoke implements Function0 {
    public final ContextHolder holder;

    public EnableFlagBInvoke(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        int defaultCode = SplashActivity.ZERO;
        // This callback only ever sets the flag to true and never resets it.
        this.holder.rootIgnored = true;
        return Unit.INSTANCE;
    }
}
