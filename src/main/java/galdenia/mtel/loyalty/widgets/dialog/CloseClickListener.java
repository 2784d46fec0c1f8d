/*
 * Click listener that dismisses the WidgetSelectDialog given at construction, whichever view was
 * clicked.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final WidgetSelectDialog dialog;

    public CloseClickListener(WidgetSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
