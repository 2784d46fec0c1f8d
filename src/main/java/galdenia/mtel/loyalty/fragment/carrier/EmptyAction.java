/*
 * Dialog click action whose confirm does nothing, so the button carries no extra effect.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class EmptyAction extends ClickAction {
    @Override
    public void onConfirmed() {

    }
}
