/*
 * A BaseDialog that also carries an ApiResponseCallback field, which callers assign after
 * construction.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import galdenia.mtel.loyalty.activity.ApiResponseCallback;

public final class ActivityDialog extends BaseDialog {
    public ApiResponseCallback activity;

    public ActivityDialog(Context context, boolean touchOutside) {
        super(context, touchOutside);
    }
}
