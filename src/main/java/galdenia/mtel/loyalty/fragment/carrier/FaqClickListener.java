/*
 * Click listener that opens an FAQ page for one of two fragments. Kind 0 opens the carrier
 * verify-code status category from a login-barcode fragment's context. Other kinds open the
 * carrier FreshDesk FAQ from a phone-barcode fragment's activity.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import androidx.fragment.app.Fragment;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcode3Fragment;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;

public final class FaqClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Must be the fragment type the kind expects, because onClick casts it without checking.
     */
    public final Fragment fragment;

    public FaqClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageLauncher.openFaq(((CarrierApplyLoginBarcodeFragment) this.fragment).getContext(), FaqAccessType.Category.CARRIER_VERIFY_CODE_STATUS);
                break;
            default:
                PhoneBarcode3Fragment phoneBarcode3Fragment = (PhoneBarcode3Fragment) this.fragment;
                // The FAQ opens only when isActivityAlive accepts the stored activity; otherwise
                // the click does nothing.
                if (ExtensionKt.isActivityAlive(phoneBarcode3Fragment.activity)) {
                    PageLauncher.openFaq(phoneBarcode3Fragment.activity, FaqAccessType.FreshDesk.CARRIER_FAQ);
                    break;
                }
                break;
        }
    }
}
