/*
 * Dialog action that does nothing on confirm; it is the back button of CheckInFragment's settings
 * prompt.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class CancelAction extends ActionClickListener {
    @Override
    public final void onConfirmed() {
    }
}
