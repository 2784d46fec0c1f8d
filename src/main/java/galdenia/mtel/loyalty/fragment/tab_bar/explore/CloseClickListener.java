/*
 * Click listener with two behaviours, chosen by kind. Kind 0 opens the Android app-details
 * settings screen for the package that owns an AnimationDialog's context. Any other kind invokes
 * the Function0 held as target.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.AnimationDialog;

import kotlin.jvm.functions.Function0;

public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // Opens this app's system settings page
                    Dialog dialog = (AnimationDialog) this.target;
                    Context context = dialog.getContext();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" URI names this app's own package, so the settings screen opens
                    // on this app's details page.
                    intent.setData(Uri.fromParts("package", dialog.getContext().getPackageName(), null));
                    context.startActivity(intent);
                    return;
                }
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
