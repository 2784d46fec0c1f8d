/*
 * Click handler that closes its SimpleDialog2 whichever view was clicked; the view argument is
 * never read.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final SimpleDialog2 dialog;


    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }


    public DismissClickListener4(SimpleDialog2 dialog) {
        this.dialog = dialog;
    }
}
