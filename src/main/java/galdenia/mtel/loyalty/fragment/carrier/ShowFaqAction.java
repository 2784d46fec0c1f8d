/*
 * Dialog click action that opens the FAQ page at the carrier auto-unbind search entry when the
 * user confirms. It uses the context of the held dialog to launch the page.
 */
package galdenia.mtel.loyalty.fragment.carrier;

import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import org.jetbrains.annotations.NotNull;

public final class ShowFaqAction extends ClickAction {

    @NotNull
    public final TwoButtonDialog dialog;

    public ShowFaqAction(@NotNull TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirmed() {
        // The FAQ key is fixed to the auto-unbind entry; nothing passed to this action changes it.
        PageLauncher.openFaq(dialog.getContext(), FaqAccessType.Search.CARRIER_WHAT_IS_AUTO_UNBIND);

    }
}
