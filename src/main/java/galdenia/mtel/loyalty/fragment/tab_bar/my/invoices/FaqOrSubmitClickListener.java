/*
 * One listener class carries two click behaviours, chosen by an integer type. Type 0 treats the
 * target as a TextView and opens the FAQ for all categories using that view's context. Any other
 * type treats the target as a MagicFruitDialog. It notifies the dialog's refresh listener if one
 * is set, opens an FCM destination built from the fixed code "D61", and finally dismisses the
 * dialog.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.invoices;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import galdenia.mtel.loyalty.activity.FcmDestinationFactory;
import galdenia.mtel.loyalty.fragment.tab_bar.my.monster_switch.MonsterSwitchRefreshListener;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.utils.FaqAccessType;
import galdenia.mtel.loyalty.utils.PageLauncher;
import galdenia.mtel.loyalty.widgets.dialog.MagicFruitDialog;

public final class FaqOrSubmitClickListener implements View.OnClickListener {
    // Selects which click behaviour runs for the target view
    public final int type;
    /**
     * The target is cast to TextView or MagicFruitDialog according to type. If the target does not
     * match the type, the click throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public FaqOrSubmitClickListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = ((TextView) this.target).getContext();
                PageLauncher.openFaq(context, FaqAccessType.Category.ALL);
                return;
            default:
                MagicFruitDialog magicFruitDialog = (MagicFruitDialog) this.target;
                MonsterSwitchRefreshListener monsterSwitchRefreshListener = magicFruitDialog.getMonsterSwitchListener();
                // The refresh listener is optional. With none set, the destination is still opened
                // and the dialog still dismissed.
                if (monsterSwitchRefreshListener != null) {
                    monsterSwitchRefreshListener.onRetry();
                }
                FcmDestination create = FcmDestinationFactory.create("D61");
                // The dialog's context is read before dismiss runs at the end.
                Context context2 = magicFruitDialog.getContext();
                // The value 1 is passed through unchanged, and openFcmDestination decides how it
                // is used.
                AppPrefs.openFcmDestination(context2, 1, create);
                magicFruitDialog.dismiss();
                return;
        }
    }
}
