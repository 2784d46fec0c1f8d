/*
 * Dialog action with an empty onConfirmed; it is the OK button of the no-more-check-ins notice.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class CloseAction extends ActionClickListener {
    @Override
    public final void onConfirmed() {
    }
}
