/*
 * Click listener whose kind picks the action. Kind 0 sends the in-process carrier fragment to
 * phone registration, passing false. Kind 1 asks the NIQ fragment's view model for the
 * campaign-by-invoice pool, passing true. Any other kind dismisses a simple message dialog.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import android.view.View;

import galdenia.mtel.loyalty.fragment.niq_barcode.NIQNotYetExploreFragment;
import galdenia.mtel.loyalty.widgets.dialog.SimpleMessageDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CarrierApplyInProcessFragment) this.target).navigateToPhoneRegister(false);
                break;
            case 1:
                ((NIQNotYetExploreFragment) this.target).getViewModel().getPNCampaignByInvoicePool(true);
                break;
            default:
                ((SimpleMessageDialog) this.target).dismiss();
                break;
        }
    }
}
