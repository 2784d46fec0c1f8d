/*
 * Dialog click action with an empty confirm handler, so confirming has no side effect.
 */
package galdenia.mtel.loyalty.fragment.webview.views;

import galdenia.mtel.loyalty.widgets.dialog.ClickAction;

public final class NoOpDialogAction2 extends ClickAction {
    @Override
    public final void onConfirmed() {
    }
}
