/*
 * Click listener selected by kind: 0 treats target as a LotteryAwardPopup and dismisses it; any
 * other value runs target as a Kotlin Function0.
 */
package galdenia.mtel.loyalty.fragment.niq_barcode;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the type that kind expects, or the cast in onClick throws ClassCastException.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((LotteryAwardPopup) target).dismiss();
                return;
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
