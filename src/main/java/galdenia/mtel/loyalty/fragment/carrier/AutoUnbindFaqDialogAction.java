/*
 * Dialog click action whose confirm opens the FAQ page at the carrier auto-unbind search entry. It
 * takes the launch context from the TwoButtonDialog given when it is built.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import org.jetbrains.annotations.NotNull;

public final class AutoUnbindFaqDialogAction extends ClickAction {
    @NotNull
    public final TwoButtonDialog dialog;

    public AutoUnbindFaqDialogAction(@NotNull TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirmed() {
        // The FAQ entry is fixed here; this action cannot point the FAQ at any other search key.
        PageLauncher.openFaq(dialog.getContext(), FaqAccessType.Search.CARRIER_WHAT_IS_AUTO_UNBIND);
    }
}
