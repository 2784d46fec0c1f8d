/*
 * Runnable that builds the destination with FcmDestinationFactory and hands it to
 * NotificationRouter along with the scratch card dialog's context.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;

/**
 * Routes to destination "D54" using the ScratchCardDialog2's context.
 */
public final class TransferRunnable implements Runnable {
    public final ScratchCardDialog2 fragment;

    public TransferRunnable(ScratchCardDialog2 navigationObserver) {
        this.fragment = navigationObserver;
    }

    @Override
    public final void run() {
        ScratchCardDialog2 navigationObserver = this.fragment;
        FcmDestination destination = FcmDestinationFactory.create("D54");
        // The router must be set up first; with no instance, run throws IllegalStateException
        // instead of navigating.
        if (NotificationRouter.instance == null) {
            throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
        }
        NotificationRouter.navigateFromFcm(destination, navigationObserver.context24);
    }
}
