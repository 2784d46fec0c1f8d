/*
 * Closes the screen after the second voucher dialog. When that dialog reports dismissed as true
 * and the VoucherListFragment still has an activity, the activity is finished; otherwise
 * dismissing does nothing here.
 */
package app.loyalty.rewards;

import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment;
import listener.DialogDismissListener;

public final class VoucherDismissListener implements DialogDismissListener {

    public final VoucherListFragment.VoucherCallback owner;
    public final PaymentFragment dialog;

    public VoucherDismissListener(VoucherListFragment.VoucherCallback owner, PaymentFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        VoucherListFragment voucherListFragment = this.owner.getFragment();
        if (this.dialog.dismissed && voucherListFragment.getActivity() != null) {
            voucherListFragment.getActivity().finish();
        }
    }
}
