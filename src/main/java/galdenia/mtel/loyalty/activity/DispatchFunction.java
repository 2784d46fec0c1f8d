/*
 * Function0 with two bodies. Kind 0 reports whether the NIQBarcodeCollectActivity's intent has
 * is_debug_mode set. Any other kind sends RequestSwitchToViewedTabEvent to the
 * SwipeHintViewHolder's item click handler and returns Unit.
 */
package galdenia.mtel.loyalty.activity;

import android.content.Intent;

import app.explore.ui.SwipeHintViewHolder;

import galdenia.mtel.loyalty.model.explore.ExploreClickEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The kind index selects the invoke() body.
public final class DispatchFunction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Intent intent = ((NIQBarcodeCollectActivity) target).getIntent();
                // A missing extra counts as false.
                return Boolean.valueOf(intent.getBooleanExtra("is_debug_mode", false));
            }
            default: {
                ((SwipeHintViewHolder) target).getOnItemClickEvent().invoke(ExploreClickEventInfo.RequestSwitchToViewedTabEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
