/*
 * ClickAction whose onConfirmed dismisses the PaymentFragment held by the given CheckInCallback.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class NegativeAction extends ClickAction {
    public final CheckInCallback callback;

    public NegativeAction(CheckInCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onConfirmed() {
        this.callback.dialog.dismiss();
        this.callback.dialog.dismiss();
    }
}
