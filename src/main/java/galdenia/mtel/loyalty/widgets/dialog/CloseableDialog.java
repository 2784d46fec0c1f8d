/*
 * A BaseDialog that acts as its own click listener and dismisses itself only for the view with the
 * close id; clicks on any other view are ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.R;

public final class CloseableDialog extends BaseDialog implements View.OnClickListener {
    public CloseableDialog(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() != R.id.close) {
            return;
        }
        dismiss();
    }
}
