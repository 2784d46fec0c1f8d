/*
 * Action that plays the second rotary for this wheel and then navigates from the rotary result
 * page to the report page.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowWheelResultAction implements Function0<Unit> {

    public final InvWinningReportRotaryResultFragment fragment;
    public final GetPlayableWheel wheel;

    public ShowWheelResultAction(InvWinningReportRotaryResultFragment fragment,
                                 GetPlayableWheel wheel) {
        this.fragment = fragment;
        this.wheel = wheel;
    }

    @Override
    public Unit invoke() {
        // Passes the wheel id with the rotary result destination and its action id; the same
        // method gets a different pair from the final result page.
        fragment.playSecondRotaryAndNavigate(
                wheel.getWheelId(),
                R.id.invWinningReportRotaryResultFragment,
                R.id.action_invWinningReportRotaryResultFragment_to_invWinningReportFragment
        );
        return Unit.INSTANCE;
    }

}
