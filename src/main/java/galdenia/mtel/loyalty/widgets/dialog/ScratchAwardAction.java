package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.utils.NotificationRouter;

/**
 * OK action of a scratch card's award confirm dialog. Kind 0 (a voucher) opens the record screen
 * (AnyActivity type 4) as OpenActivityRunnable does; any other kind (a blessing card) goes to the
 * blessing card page D54. owner is the scratch card dialog, whose context is used.
 */
public final class ScratchAwardAction implements Runnable {
    public final Object owner;
    public final int kind;

    public ScratchAwardAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = ((Dialog) this.owner).getContext();
        if (kind == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", context.getString(R.string.custom_twdeal_privacy_policy2));
            bundle.putInt("type", 4);
            context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
        } else {
            NotificationRouter.Companion.navigateFromFcm(FcmDestinationFactory.create("D54"), context);
        }
    }
}
