/*
 * ActionClickListener whose confirm handler only asks the More fragment to dismiss its loading
 * dialog; other callbacks keep the base class behavior.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.widgets.dialog.ActionClickListener;

public final class MoreRefreshDialogCallback extends ActionClickListener {
    public final MoreV2Fragment fragment;

    public MoreRefreshDialogCallback(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // galdenia.mtel.loyalty.widgets.dialog.ActionClickListener
    public final void onConfirmed() {
        this.fragment.dismissLoadingDialog();
    }
}
