/*
 * One-time broadcast receiver: on the first broadcast it unregisters itself from the stored
 * activity context and then runs the carrier-bind callback, so no later broadcast reaches it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Unregisters itself on the first broadcast and runs the callback.
 */
public final class OneShotReceiver extends BroadcastReceiver {
    public final Context context;
    public final CarrierBindResultAction callback;

    public OneShotReceiver(FragmentActivity activity, PhoneBarcode3Fragment fragment, CarrierBindResultAction callback) {
        this.context = activity;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // It must be registered on this same context, or unregistering throws
        // IllegalArgumentException.
        this.context.unregisterReceiver(this);
        this.callback.invoke();
    }
}
