/*
 * One function class serving two call sites, chosen by kind: a save-result callback for
 * InvWinningFinalResultFragment, or text for a map entry. target is the fragment in the first case
 * and the owning map in the second.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

/**
 * Both branches cast their inputs, so a mismatched kind, target or argument throws
 * ClassCastException.
 */
public final class ResultCallback implements Function1<Object, Object> {

    // 類型說明：
    // 0 -> InvWinningFinalResultFragment 儲存結果後的回呼
    // 其他 -> 交由 AbstractMap 處理項目
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The cast passes a null argument through, so a save with no exception reaches
                // showSaveResultToast with null.
                Exception e1 = (Exception) arg;
                InvWinningFinalResultFragment fragment =
                        (InvWinningFinalResultFragment) target;
                fragment.showSaveResultToast(e1);
                // The outcome picks one of two fixed event names, so exactly one event is recorded
                // per save.
                if (fragment.getViewModel().isWinningResult()) {
                    BaseInvWinningReportFragment.showWinningReportDetail(
                            "\u958b\u734e\u5831\u544a\u9801-\u6709\u4e2d\u734e-\u622a\u5716\u4e26\u5206\u4eab"
                    );
                } else {
                    BaseInvWinningReportFragment.showWinningReportDetail(
                            "\u958b\u734e\u5831\u544a\u9801-\u7121\u4e2d\u734e-\u622a\u5716\u4e26\u5206\u4eab"
                    );
                }
                return Unit.INSTANCE;
            default:
                // AbstractMap's entry text: key=value, the map itself written as "(this Map)"
                Map.Entry entry = (Map.Entry) arg;
                return (entry.getKey() == target ? "(this Map)" : String.valueOf(entry.getKey())) + "="
                        + (entry.getValue() == target ? "(this Map)" : String.valueOf(entry.getValue()));
        }
    }

}
