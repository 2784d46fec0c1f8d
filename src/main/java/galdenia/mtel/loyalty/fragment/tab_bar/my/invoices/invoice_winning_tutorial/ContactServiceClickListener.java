/*
 * Handles a click on the tutorial's contact-service option. It logs a select-content event with
 * two fixed labels, wraps page number G04-1 in an FcmDestination and routes it through
 * NotificationRouter.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.invoice_winning_tutorial;

import android.content.Context;
import android.view.View;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;

public final class ContactServiceClickListener implements View.OnClickListener {
    public final Context context;

    public ContactServiceClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        SelectContentLogger.logSelectContent("載具領獎教學", "顯示驗證碼仍想找客服");
        // The event is logged before this check, so it is recorded even when the router has no
        // instance and the click throws.
        if (NotificationRouter.instance == null) {
            throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
        }
        FcmDestination fcmDestination = new FcmDestination();
        fcmDestination.setPage_no("G04-1");
        NotificationRouter.Companion.navigateFromFcm(fcmDestination, context);
    }
}
