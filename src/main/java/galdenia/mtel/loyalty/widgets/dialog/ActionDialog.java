/*
 * A dialog whose click handler sends a tap on one of two views to the matching optional listener,
 * then closes the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreFragmentResultListener;
import listeners.ActionListener;

public final class ActionDialog extends BaseDialog implements View.OnClickListener {

    public ActionListener confirmListener;
    public MoreFragmentResultListener closeListener;

    public ActionDialog(Context context, boolean canOverride) {
        super(context, canOverride);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_dialog_view_9e4:
                if (confirmListener != null)
                    confirmListener.onAction();
                break;
            case R.id.action_dialog_view_516:
                if (closeListener != null)
                    closeListener.onDismiss();
                break;
        }
        // Both listeners are optional, and this runs whatever view was tapped, so a listener never
        // has to close the dialog itself.
        dismiss();
    }
}
