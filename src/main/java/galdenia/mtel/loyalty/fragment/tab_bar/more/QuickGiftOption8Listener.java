/*
 * Click listener whose kind decides the target: kind 0 passes "8" to a QuickGiftFragment's
 * appendDigit, and any other kind runs the action held by a DialogHolder.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import android.view.View;

import app.popup.DialogHolder;

import galdenia.mtel.loyalty.fragment.niq_barcode.FragmentDialogAction;

public final class QuickGiftOption8Listener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public QuickGiftOption8Listener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // target must match kind, since each branch casts it and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((QuickGiftFragment) this.target).appendDigit("8");
                return;
            default:
                // The holder's action may be null, and then the click does nothing.
                FragmentDialogAction fragmentDialogAction = ((DialogHolder) this.target).action;
                if (fragmentDialogAction != null) {
                    fragmentDialogAction.invoke();
                    return;
                }
                return;
        }
    }
}
