/*
 * Handles a click on a voucher detail's choice control. Built for the magic fruit, it opens the
 * fragment's confirm dialog with the view model's magic fruit state. Otherwise it builds the next
 * choice result, using up one monster or else one fruit, and has the fragment show it.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.my.voucher;

import android.view.View;

import galdenia.mtel.loyalty.model.voucher.MagicFruitInfo;
import galdenia.mtel.loyalty.model.voucher.RandomChoiceResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MagicFruitClickListener implements View.OnClickListener {
    public final boolean isMagicFruit;
    public final VoucherDetailFragment fragment;
    public final RandomChoiceResult choiceResult;

    public MagicFruitClickListener(boolean isMagicFruit, VoucherDetailFragment fragment, RandomChoiceResult choiceResult) {
        this.isMagicFruit = isMagicFruit;
        this.fragment = fragment;
        this.choiceResult = choiceResult;
    }

    @Override
    public final void onClick(View it) {
        RandomChoiceResult copy;
        if (this.isMagicFruit) {
            fragment.showConfirmDialog(fragment.getViewModel().getHasMagicFruit());
        } else {
            VoucherDetailFragment voucherDetailFragment = fragment;
            RandomChoiceResult randomChoiceResult = choiceResult;
            // Monsters are used up first: [A, B] with 2 fruits becomes [B] with 2 fruits. The list
            // is copied into a new ArrayList, so the original result keeps its own list.
            if (!((Collection) randomChoiceResult.getMonsterList()).isEmpty()) {
                List list = (List) (new ArrayList((Collection) randomChoiceResult.getMonsterList()));
                list.remove(0);
                copy = randomChoiceResult.copy(randomChoiceResult.getMagicFruit(), list);
            } else if (randomChoiceResult.getMagicFruit().getCount() > 0) {
                int count = randomChoiceResult.getMagicFruit().getCount();
                copy = randomChoiceResult.copy(new MagicFruitInfo(count - 1, randomChoiceResult.getMagicFruit().getImgUrl()), randomChoiceResult.getMonsterList());
            } else {
                copy = randomChoiceResult;
            }

            voucherDetailFragment.showRandomChoiceResult(copy);
        }

    }
}
