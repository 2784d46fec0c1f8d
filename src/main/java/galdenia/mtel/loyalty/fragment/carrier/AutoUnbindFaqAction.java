/*
 * Dialog click action that, once the user confirms, opens the FAQ page at the carrier auto-unbind
 * search entry. It launches the page through the context of the dialog passed into its
 * constructor.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import org.jetbrains.annotations.NotNull;

public final class AutoUnbindFaqAction extends ClickAction {
    @NotNull
    public final TwoButtonDialog dialog;

    public AutoUnbindFaqAction(@NotNull TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirmed() {
        // The page is opened with the dialog's context, so confirming needs no fragment or
        // activity reference.
        PageLauncher.openFaq(dialog.getContext(), FaqAccessType.Search.CARRIER_WHAT_IS_AUTO_UNBIND);
    }
}
