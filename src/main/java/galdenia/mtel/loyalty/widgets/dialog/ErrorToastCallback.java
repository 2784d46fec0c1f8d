/*
 * Kotlin callback for the share-card result. It receives null on success or the exception on
 * failure, and shows the matching long toast.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.Toast;

import galdenia.mtel.loyalty.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorToastCallback implements Function1<Exception, Unit> {
    public final ShareCardDialog dialog;

    public ErrorToastCallback(ShareCardDialog shareCardDialog) {
        this.dialog = shareCardDialog;
    }

    @Override
    public final Unit invoke(Exception p1) {
        Exception it = p1;
        Context context = this.dialog.getActivity();
        // When the dialog has no activity, nothing is shown; Unit is returned in every case.
        if (context != null) {
            if (it == null) {
                Toast.makeText(context, context.getString(R.string.share_success), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, context.getString(R.string.share_fail), Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
