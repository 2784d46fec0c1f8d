/*
 * BaseDialog whose click handler writes false under "isFirstTraditional" in the preferences file
 * named after the app package, then closes the dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;

public final class FirstTimeDialog extends BaseDialog implements View.OnClickListener {
    public Context context5;

    @Override
    public final void onClick(View v) {
        Context context = this.context5;
        // When context5 is unset, the write is skipped but the dialog still closes; apply() saves
        // asynchronously.
        if (context != null) {
            // Clears the "isFirstTraditional" flag.
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("isFirstTraditional", false).apply();
        }
        this.dismiss();
    }

    public FirstTimeDialog(Context context, boolean touchOutside) {
        super(context, touchOutside);
    }
}
