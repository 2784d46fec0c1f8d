/*
 * Routes the More fragment to the destination built from code "G08" through NotificationRouter,
 * using the fragment's context and no extra bundle, and returns Unit.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.utils.NotificationRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferG08Action implements Function0 {
    public final MoreV2Fragment fragment;

    public TransferG08Action(MoreV2Fragment moreV2Fragment) {
        this.fragment = moreV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MoreV2Fragment moreV2Fragment = this.fragment;
        // The router singleton must already be set up; otherwise this throws IllegalStateException
        // and no destination is built.
        if (NotificationRouter.instance != null) {
            NotificationRouter.navigateFromFcmWithBundle(FcmDestinationFactory.create("G08"), moreV2Fragment.getContext(), null);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("TransferUtil is not initialized, call init(context) first.");
    }
}
