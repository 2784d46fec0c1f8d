package galdenia.mtel.loyalty.fragment.inv_winning_report.viewModel;

import galdenia.mtel.loyalty.fragment.tab_bar.more.MoreV2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 這個類別實作 Kotlin 的 Function0 介面（無參數的 lambda），
 * 呼叫時有兩種行為，由 kind 決定：
 *
 * kind == 0
 *   回傳：InvWinningReportViewModel 的 hasLoadedReport
 *
 * 其他
 *   行為：呼叫 MoreV2Fragment 的 ViewModel 的 performAction()
 */
public final class InvWinningReportSwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target type must match kind. Kind 0 needs an InvWinningReportViewModel and any other
     * kind a MoreV2Fragment. A mismatch only fails with ClassCastException when invoked, not here.
     */
    public InvWinningReportSwitchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // 回傳是否已載入報表
                return ((InvWinningReportViewModel) target).hasLoadedReport;
            default:
                // 執行 MoreV2Fragment 的 ViewModel 動作
                ((MoreV2Fragment) target).getViewModel().getBillPaymentWebViewUrl();
                return Unit.INSTANCE;
        }
    }
}
