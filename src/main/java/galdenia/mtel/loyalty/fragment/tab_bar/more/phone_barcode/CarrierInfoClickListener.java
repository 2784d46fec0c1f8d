/*
 * Handles taps on the add-card screen's carrier info control by opening the carrier-info FAQ
 * entry.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.view.View;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class CarrierInfoClickListener implements View.OnClickListener {
    public final AddNewCardFragment fragment;

    public CarrierInfoClickListener(AddNewCardFragment addNewCardFragment) {
        this.fragment = addNewCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddNewCardFragment addNewCardFragment = this.fragment;
        // The back-refresh flag is stored before the FAQ opens, and both calls use the fragment's
        // context.
        AppPrefs.setBackRefresh(addNewCardFragment.context, true);
        PageLauncher.openFaq(addNewCardFragment.context, FaqAccessType.FreshDesk.INV_CARRIER_INFO);
    }
}
