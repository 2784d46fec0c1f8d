/*
 * Plain BaseDialog subclass that adds nothing to the base constructor's setup.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

public final class SimpleDialog extends BaseDialog {

    public SimpleDialog(Context context, boolean withStatusBar) {
        super(context, withStatusBar);
    }
}
