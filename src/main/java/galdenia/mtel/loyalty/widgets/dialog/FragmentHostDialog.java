/*
 * A BaseDialog subclass that only adds two fields for callers to assign: a confirmed flag, false
 * until set, and a FragmentActivity.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FragmentHostDialog extends BaseDialog {
    public boolean confirmed;
    public FragmentActivity activity;

    public FragmentHostDialog(Context context, boolean showAnimation) {
        super(context, showAnimation);
    }
}
