/*
 * A ClickAction that reaches the PaymentFragment through the RedeemSecuxCallback it was given and
 * closes that fragment when confirmed.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class RedeemSecuxDismisser extends ClickAction {
    public final RedeemSecuxCallback callback;

    public RedeemSecuxDismisser(RedeemSecuxCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Confirm dismisses the PaymentFragment that owns the redeem callback.
     */
    @Override
    public final void onConfirmed() {
        RedeemSecuxCallback cb = this.callback;
        // cb.owner is the fragment the callback was constructed with.
        PaymentFragment dialog = cb.owner;
        dialog.dismiss();
        dialog.dismiss();
    }
}
