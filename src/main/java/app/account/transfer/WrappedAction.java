package app.account.transfer;

import galdenia.mtel.loyalty.method.api.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * One Function0 for several targets. type selects both the action and the class target must have,
 * so a mismatched pair fails with ClassCastException.
 */
public final class WrappedAction implements Function0<Unit> {
    public final int type;
    public final Object target;

    public WrappedAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.type) {
            // Type 0 needs an AccountDeletePageCallback and refetches config data for its
            // fragment's activity.
            case 0:
                AppPrefs.sendEmptyRequest(((AccountDeletePageCallback) this.target).fragment.activity);
                return Unit.INSTANCE;
            // The other types belonged to library lambdas merged into this class; the app uses
            // type 0 only.
            default:
                return Unit.INSTANCE;
        }
    }
}
