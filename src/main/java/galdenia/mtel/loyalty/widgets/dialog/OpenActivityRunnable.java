/*
 * Opens AnyActivity with a bundle holding a "title" string from resources and a "type" of 4,
 * started from the scratch card dialog's context.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;

public final class OpenActivityRunnable implements Runnable {
    public final ScratchCardDialog owner;

    public OpenActivityRunnable(ScratchCardDialog scratchCardDialog) {
        this.owner = scratchCardDialog;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        Context context = this.owner.context;
        bundle.putString("title", context.getString(R.string.custom_twdeal_privacy_policy2));
        bundle.putInt("type", 4);
        Intent intent = new Intent(context, AnyActivity.class) ;
        intent.putExtras(bundle);
        // The context is read when run is called, not when the runnable is built.
        context.startActivity(intent);
    }
}
