/*
 * BaseDialog with no behaviour of its own beyond the base constructor.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

public final class EmptyDialog extends BaseDialog {

    public EmptyDialog(Context context, boolean isFullScreen) {
        super(context, isFullScreen);
    }

}
