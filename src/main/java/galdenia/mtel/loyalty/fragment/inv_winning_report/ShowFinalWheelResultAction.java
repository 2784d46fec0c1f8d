/*
 * Action that plays the second rotary for this wheel and then navigates from the final result page
 * to the report page.
 */
package galdenia.mtel.loyalty.fragment.inv_winning_report;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.model.rotarylottery.GetPlayableWheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowFinalWheelResultAction implements Function0<Unit> {

    public final InvWinningFinalResultFragment fragment;
    public final GetPlayableWheel wheel;

    public ShowFinalWheelResultAction(
            InvWinningFinalResultFragment fragment,
            GetPlayableWheel wheel) {
        this.fragment = fragment;
        this.wheel = wheel;
    }

    @Override
    public Unit invoke() {
        // Passes the wheel id, the current destination id and the action id; the pairing of
        // destination and action tells the fragment which route to take from this page.
        fragment.playSecondRotaryAndNavigate(
                wheel.getWheelId(),
                R.id.invWinningFinalResultFragment,
                R.id.action_invWinningFinalResultFragment_to_invWinningReportFragment
        );
        return Unit.INSTANCE;
    }

}
