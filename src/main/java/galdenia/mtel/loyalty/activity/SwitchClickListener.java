/*
 * Branches on kind. Kind 0 starts a new AnyActivity with a "type" extra of 32, the same launch as
 * StartAnyActivityClickListener. Any other kind sets the GuideMissionDialog2's dialogType to 1,
 * drops its confirmDialog reference and calls requestGiveCoin.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import galdenia.mtel.loyalty.widgets.dialog.GuideMissionDialog2;

/**
 * Click listener shared by AnyActivity and GuideMissionDialog2, chosen by kind.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The target must be the type that the matching branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            case 0: {
                AnyActivity activity = (AnyActivity)target;
                int defaultCode = AnyActivity.DEFAULT_PAGE_TYPE;
                int type = 32;
                Context context = activity;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                Intent intent = new Intent(context, AnyActivity.class);
                intent = intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            default: {
                GuideMissionDialog2 dialog = (GuideMissionDialog2)target;
                int coin = dialog.coin;
                // dialogType is set before requestGiveCoin, so the request runs with type 1
                // already in place.
                dialog.dialogType = 1;
                // The null check only skips a redundant write. Either way, confirmDialog is null
                // before the request.
                if (dialog.confirmDialog != null) {
                    dialog.confirmDialog = null;
                }

                dialog.requestGiveCoin();
                return;
            }
        }
   }
}
