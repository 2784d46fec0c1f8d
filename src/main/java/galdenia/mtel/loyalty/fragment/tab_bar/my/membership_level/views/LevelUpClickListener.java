/*
 * Click listener keyed by action code. Code 0 dismisses the level-up dialog, and any other code
 * selects the carrier filter on an invoice filter popup. The owner must be of the type its code
 * expects, or the cast throws.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

import app.popup.InvoiceFilterPopup;

public final class LevelUpClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public LevelUpClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((LevelUpDialogFragment) owner).dismiss();
                return;
            default:
                ((InvoiceFilterPopup) owner).selectType("carrier");
                return;
        }
    }
}
