/*
 * ClickAction whose onConfirmed dismisses the PaymentFragment of the given CheckInCallback, the
 * same as NegativeAction.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class PositiveAction extends ClickAction {
    public final CheckInCallback callback;

    public PositiveAction(CheckInCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onConfirmed() {
        this.callback.dialog.dismiss();
        this.callback.dialog.dismiss();
    }
}
