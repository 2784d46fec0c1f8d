/*
 * Click listener picked by kind: kind 0 passes "7" to a QuickGiftFragment's appendDigit, and any
 * other kind dismisses the DialogHolder held as target.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.view.View;

import app.popup.DialogHolder;

public final class QuickGiftOptionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public QuickGiftOptionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must match kind, since each branch casts it and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((QuickGiftFragment) this.target).appendDigit("7");
                return;
            default:
                ((DialogHolder) this.target).dismiss();
                return;
        }
    }
}
