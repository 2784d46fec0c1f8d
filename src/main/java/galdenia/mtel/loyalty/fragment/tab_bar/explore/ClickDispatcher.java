/*
 * One click listener that serves two actions, chosen by kind. Kind 0 runs an optional callback,
 * and any other kind makes an InvoiceFilterPopup select its "tradition" type.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.view.View;

import app.popup.InvoiceFilterPopup;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                // A null callback turns the click into a no-op rather than an error.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                ((InvoiceFilterPopup) this.target).selectType("tradition");
                return;
        }
    }
}
