/*
 * A BaseDialog with nothing added. The constructor only passes on the context and the animation
 * flag.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

public final class PlainDialog2 extends BaseDialog {
    public PlainDialog2(Context context, boolean showAnimation) {
        super(context, showAnimation);
    }
}
