/*
 * Shared click listener whose action code picks both the owner's type and the effect. Code 0
 * finishes the gallery's host activity, and any other code selects invoice-time sorting on a sort
 * popup.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.membership_level.views;

import android.view.View;

import galdenia.mtel.loyalty.widgets.InvoiceSortType;

import app.popup.InvoiceSortPopup;

public final class BadgeGalleryClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public BadgeGalleryClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The owner must be of the type its code expects, or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                ((MyBadgeGalleryFragment) owner).requireActivity().finish();
                return;
            default:
                ((InvoiceSortPopup) owner).selectSortType(InvoiceSortType.INVOICE_TIME);
                return;
        }
    }
}
