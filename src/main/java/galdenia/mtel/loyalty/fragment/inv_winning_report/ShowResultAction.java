/*
 * Action that sends the stored pair of values to navigateToSecondWinningRotaryPage.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowResultAction implements Function0<Unit> {

    public final BaseInvWinningReportFragment fragment;
    public final int firstValue;
    public final int secondValue;

    public ShowResultAction(BaseInvWinningReportFragment fragment,
                                int firstValue,
                                int secondValue) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public Unit invoke() {
        // The values are kept from construction, so a later call uses the numbers fixed when the
        // action was built.
        fragment.navigateToSecondWinningRotaryPage(firstValue, secondValue);
        return Unit.INSTANCE;
    }

}
