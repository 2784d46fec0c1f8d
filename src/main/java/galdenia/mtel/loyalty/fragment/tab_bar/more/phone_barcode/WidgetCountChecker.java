/*
 * Runnable that compares the current number of widget ids for a component with a snapshot taken
 * earlier, and runs the callback only when the number has grown.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs the callback once more widgets of the component exist than before.
 */
public final class WidgetCountChecker implements Runnable {
    public final Context context;
    public final ComponentName widgetComponent;
    public final int[] previousWidgetIds;
    public final CarrierBindResultAction onWidgetAdded;

    public WidgetCountChecker(FragmentActivity activity, ComponentName widgetComponent, int[] previousWidgetIds, PhoneBarcode3Fragment fragment, CarrierBindResultAction onWidgetAdded) {
        this.context = activity;
        this.widgetComponent = widgetComponent;
        this.previousWidgetIds = previousWidgetIds;
        this.onWidgetAdded = onWidgetAdded;
    }

    @Override
    public final void run() {
        // Only the counts are compared, not the ids. With 2 ids in the snapshot, 3 now runs the
        // callback, while 2 or fewer does nothing, even if one widget was replaced by another.
        if (AppWidgetManager.getInstance(this.context).getAppWidgetIds(this.widgetComponent).length > this.previousWidgetIds.length) {
            this.onWidgetAdded.invoke();
        }

    }
}
