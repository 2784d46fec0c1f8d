/*
 * Click handler that sends the user, through NotificationRouter, to the destination built from the
 * code D51, then closes its MultiMemoryCardDialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;

public final class TransferClickListener implements View.OnClickListener {

    public final TextView textView;

    public final MultiMemoryCardDialog dialog;

    @Override
    public final void onClick(View view) {
        View v = this.textView;
        BaseDialog d = this.dialog;
        FcmDestination destination = FcmDestinationFactory.create("D51");
        // Fails fast when the router has no instance; the exception leaves onClick before any
        // navigation, and the dialog stays open.
        if (NotificationRouter.instance == null) {
            throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
        }
        // Uses the stored text view's context rather than the clicked view's, and passes a null
        // bundle.
        NotificationRouter.navigateFromFcmWithBundle(destination, v.getContext(), null);
        // The dialog is dismissed only after navigation returns.
        d.dismiss();
    }

    public TransferClickListener(TextView textView, MultiMemoryCardDialog multiMemoryCardDialog) {
        this.textView = textView;
        this.dialog = multiMemoryCardDialog;
    }
}
