package app.loyalty.rewards;

import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment;
import listener.DialogDismissListener;

/**
 * target must be a PaymentFragment. (R8 had merged CameraX's internal post-capture resolver into this
 * class; that branch is library-internal code nothing in the app calls, so it is not kept.)
 */
public final class DialogCloseListener implements DialogDismissListener {

    public final Object target;

    public DialogCloseListener(Object target) {
        this.target = target;
    }

    @Override
    public void onDismiss() {
        ((PaymentFragment) this.target).dismiss();
    }
}
