/*
 * A click listener that asks the dialog's view model to feed the magic fruit to its monster, at
 * most once per dialog.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

public final class MonsterClickListener implements View.OnClickListener {

    public final MagicFruitDialog dialog;

    public MonsterClickListener(MagicFruitDialog magicFruitDialog) {
        this.dialog = magicFruitDialog;
    }

    @Override
    public final void onClick(View view) {
        MagicFruitDialog magicFruitDialog = this.dialog;
        // isHandled is set before the call, so repeated taps send only one feed request.
        if (!magicFruitDialog.isHandled) {
            magicFruitDialog.isHandled = true;
            magicFruitDialog.viewModel.feedMagicFruit(magicFruitDialog.fruitInfo.getMonsterId());
        }
    }
}
