/*
 * Gives a dialog button a listener whose confirmation has no effect.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class NoOpDialogAction extends ActionClickListener {

    /**
     * 無執行動作，僅作為 ActionClickListener 的空實作。
     */
    @Override
    public final void onConfirmed() {
    }
}
