/*
 * Routes the More fragment to the destination built from code "D51" through NotificationRouter,
 * using the fragment's context and no extra bundle, and returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.NotificationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferD51Action implements Function0 {
    public final MoreV2Fragment fragment;

    public TransferD51Action(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MoreV2Fragment moreV2Fragment = this.fragment;
        // The destination is built before the router check, so it is created even when the call
        // then throws.
        FcmDestination create = FcmDestinationFactory.create("D51");
        // Navigation needs the router singleton to exist; without it this throws
        // IllegalStateException rather than returning Unit.
        if (NotificationRouter.instance != null) {
            NotificationRouter.navigateFromFcmWithBundle(create, moreV2Fragment.getContext(), null);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
    }
}
