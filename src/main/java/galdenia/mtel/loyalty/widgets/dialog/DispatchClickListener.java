package galdenia.mtel.loyalty.widgets.dialog;

import android.view.View;

import databinding.InputHolder;
import app.explore.ui.ExploreAdapter;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;
import galdenia.mtel.loyalty.model.page_no.Transfer;

import kotlin.text.StringsKt;

/**
 * One listener for two unrelated clicks, chosen by kind. With 0, first is the InputHolder and
 * second is the MonsterNamingDialog. Any other kind reads first as a Transfer and second as the
 * ExploreAdapter.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchClickListener(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InputHolder viewHolder = (InputHolder) first;
                MonsterNamingDialog dialog = (MonsterNamingDialog) second;
                String input = StringsKt.trim(viewHolder.input.getText().toString()).toString();
                // The length check runs on the trimmed text, so a name of only whitespace is
                // not handed on.
                if (input.length() > 0) {
                    kotlin.jvm.functions.Function1<? super String, kotlin.Unit> nameCallback = dialog.animation;
                    if (nameCallback != null) {
                        nameCallback.invoke(input);
                    }
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                ExploreAdapter exploreHolder = (ExploreAdapter) second;
                Transfer transfer = (Transfer) first;
                // A null transfer makes the click do nothing.
                if (transfer != null) {
                    exploreHolder.getOnItemClickEvent().invoke(new ExploreClickEventInfo.CategoryPlayMoreEvent(transfer));
                    return;
                }
                return;
        }
    }
}
