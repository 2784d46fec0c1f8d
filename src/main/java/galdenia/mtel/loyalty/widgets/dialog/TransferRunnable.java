package galdenia.mtel.loyalty.widgets.dialog;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;

/**
 * Routes to destination "D54" using the NavigationObserver's context.
 */
public final class TransferRunnable implements Runnable {
    public final NavigationObserver fragment;

    public TransferRunnable(NavigationObserver navigationObserver) {
        this.fragment = navigationObserver;
    }

    @Override
    public final void run() {
        NavigationObserver navigationObserver = this.fragment;
        FcmDestination destination = FcmDestinationFactory.create("D54");
        // If NotificationRouter.instance is null, this throws IllegalStateException and no routing
        // is attempted.
        if (NotificationRouter.instance == null) {
            throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
        }
        NotificationRouter.route(destination, navigationObserver.context);
    }
}
