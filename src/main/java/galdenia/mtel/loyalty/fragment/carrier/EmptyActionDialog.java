/*
 * ClickAction with an empty onConfirmed, used as a dialog button action that starts nothing
 * further.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyActionDialog extends ClickAction {
    @Override
    public final void onConfirmed() {
    }
}
