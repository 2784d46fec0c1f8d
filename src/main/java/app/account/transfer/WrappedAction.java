package app.account.transfer;

import androidx.compose.runtime.Recomposer;

import galdenia.mtel.loyalty.method.api.AppPrefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * One Function0 for several targets. type selects both the action and the class target must have,
 * so a mismatched pair fails with ClassCastException.
 */
public final class WrappedAction implements Function0 {
    public final int type;
    public final Object target;

    public WrappedAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Type 0 needs an AccountDeletePageCallback and refetches config data for its
            // fragment's activity.
            case 0:
                AppPrefs.fetchConfigData(((AccountDeletePageCallback) this.target).fragment.activity);
                return null;
            case 1: {
                Recomposer recomposer = (Recomposer) this.target;
                Continuation continuation;
                synchronized (recomposer.b) {
                    continuation = recomposer.D();
                    if (recomposer.t.getValue().compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw ExceptionsKt.CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d);
                    }
                }
                // The continuation is resumed outside the synchronized block, after the shutdown
                // check has passed.
                if (continuation != null) {
                    // Result is an inline class, so a successful result is the value itself
                    continuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Any other type needs a SerialDescriptorImpl target.
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
        }
    }
}
