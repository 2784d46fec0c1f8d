/*
 * On click, passes the owning WinningDialog's bitmap to shareToFacebook, but only when the
 * dialog's context is a BaseActivity.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.activity.BaseActivity;

public final class ClaimClickListener implements View.OnClickListener {
    public final WinningDialog owner;

    public ClaimClickListener(WinningDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WinningDialog dialog = this.owner;
        Context ctx = dialog.context2;
        // A context of any other type, or a null one, is cleared here, so the click does nothing.
        if (!(ctx instanceof BaseActivity)) {
            ctx = null;
        }
        if (ctx != null) {
            ((BaseActivity) ctx).shareToFacebook(dialog.bitmap);
        }
    }
}
