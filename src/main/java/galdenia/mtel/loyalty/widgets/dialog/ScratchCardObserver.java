/*
 * An observer that takes a list of scratch cards and opens a dialog chosen by the first card's
 * display template. Template 0 opens ScratchCardDialog over the whole list, starting at index 0.
 * Templates 1 and 2 open ScratchCardDialog2 for the first card only and differ only in the
 * ClickAction run on OK; both notify MissionDismissListener when dismissed. A null or empty list,
 * or any other template value, shows nothing.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.os.Handler;

import galdenia.mtel.loyalty.fragment.tab_bar.mission.MissionDismissListener;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScratchCardObserver implements androidx.lifecycle.Observer<Object> {

    public final GiftListDialog owner;

    public ScratchCardObserver(GiftListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        GiftListDialog outer = this.owner;
        Context ctx = outer.getDialogContext();

        // Assumes the observed value is a List of ScratchCardInfo.
        List cards = (List) obj;
        Collection collection = (Collection) cards;
        if (collection == null) return;
        if (collection.isEmpty()) return;
        // Only the first card decides the template.
        ScratchCardInfo firstCard = (ScratchCardInfo) CollectionsKt.first(cards);

        int template = firstCard.getDisplay_template();
        if (template == 0) {
            ScratchCardDialog dialog = new ScratchCardDialog(ctx, false);
            dialog.cardType = ScratchCardDialog.class.getSimpleName();
            dialog.scratchable = true;
            dialog.cardLoaded = false;
            dialog.currentIndex = 0;
            dialog.handler = new Handler(new OpenScratchCallback(dialog));
            dialog.animatorListener = new RevealAnimatorListener(dialog);
            dialog.context = ctx;
            dialog.cardList = cards;
            // 90% of the screen width; for a 720 px screen this is 648.0.
            dialog.dialogWidth = CommonUtils.getScreenWidth(ctx) * 0.9;
            dialog.currentIndex = 0;
            // loadCard runs after the context, card list and index are set.
            dialog.loadCard();
            // scratchCallback is assigned after loadCard but before show.
            dialog.scratchCallback = new ReloadTask(outer);
            dialog.show();
        } else if (template == 1) {
            ScratchCardDialog2 dialog = new ScratchCardDialog2(ctx, firstCard);
            // With template 1, OK runs RefreshTask.
            dialog.dismissListener = new RefreshTask(outer);
            dialog.setOnDismissListener(new MissionDismissListener(outer, 1));
            dialog.show();
        } else if (template == 2) {
            ScratchCardDialog2 dialog = new ScratchCardDialog2(ctx, firstCard);
            // With template 2, OK runs ReloadTask, the same task template 0 uses as its
            // scratchCallback.
            dialog.dismissListener = new ReloadTask(outer);
            dialog.setOnDismissListener(new MissionDismissListener(outer, 1));
            dialog.show();
        }
    }
}
