/*
 * Records that the widget style guide has been seen once its dialog closes, by writing
 * first_select_widget as false to the package-named preferences file.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class WidgetSelectDismissListener implements DialogInterface.OnDismissListener {
    public final MonsterWidgetStyleFragment fragment;

    public WidgetSelectDismissListener(MonsterWidgetStyleFragment monsterWidgetStyleFragment) {
        this.fragment = monsterWidgetStyleFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        FragmentActivity context = this.fragment.context;
        // When the fragment has no context, the flag stays as it was, so the guide opens again
        // next time.
        if (context != null) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("first_select_widget", false).apply();
        }
    }
}
