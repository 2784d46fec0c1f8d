/*
 * Drives the bet-confirmation step for a MonsterGuessFragment. After the stake is summed, a second
 * dialog is built by hand on the dialog_bet_confirm layout. That dialog shows the guess's total
 * coins and the summed stake, and confirming it hands the bet list and total to a
 * GuessConfirmListener. missionFragment and adapter must be assigned before any click. A null
 * missionFragment turns the click into a no-op.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MonsterGuessAdapter;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.GuessConfirmListener;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.MonsterGuessFragment;
import galdenia.mtel.loyalty.fragment.tab_bar.mission.ShowDialogAction;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;

import java.util.ArrayList;

/**
 * Confirmation dialog for the bets held in adapter. Confirm opens a QuantityDialog for the summed
 * stake, and cancel only closes.
 */
public final class BetConfirmDialog extends BaseDialog implements View.OnClickListener {
    public MonsterGuessFragment missionFragment;
    public TextView coinText, betAmountText;
    public Button cancelButton, confirmButton;
    public RecyclerView optionList;
    public MonsterGuessAdapter adapter;

    public BetConfirmDialog(Context context, boolean showAnimation) {
        super(context, showAnimation);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on any other id are ignored. Both buttons share the guard and setup below.
        if (id == R.id.bet_confirm_button || id == R.id.bet_cancel_button) {
            MonsterGuessFragment fragment = missionFragment;
            if (fragment == null) return;
            ArrayList betList = adapter.betOptions;
            // The flag is cleared before the buttons are told apart, so it ends up false whichever
            // button was pressed.
            fragment.betDialogOpen = false;
            int totalCoin = 0;
            switch (id) {
                case R.id.bet_cancel_button:
                    missionFragment.betDialog.dismiss();
                    break;
                case R.id.bet_confirm_button:
                    // Each element is cast to ApiPost.Bet_optionBean, and an element of another
                    // type throws ClassCastException. For example, amounts 100, 0 and 250 give a
                    // total of 350.
                    for (Object info : betList) {
                        totalCoin += ((ApiPost.Bet_optionBean) info).getBet_amount();
                    }
                    // A zero total shows the bet_total_zero message and returns before betDialog
                    // is dismissed.
                    if (totalCoin == 0) {
                        missionFragment.showErrorMessage(missionFragment.getString(R.string.bet_total_zero));
                        return;
                    }
                    missionFragment.betDialog.dismiss();

                    // totalCoin goes to the constructor. The layout is inflated next, and its
                    // views are bound one by one, because lookups need the layoutView that
                    // inflateLayout sets.
                    QuantityDialog dialog = new QuantityDialog(missionFragment.getActivity(), totalCoin);
                    // couponCount comes from the guess's total_coin and rechargeCount is this
                    // bet's sum. Both pass through ExtensionKt._formatThousands before they are
                    // shown.
                    String couponCount = String.valueOf(missionFragment.guessInfo.getTotal_coin());
                    String rechargeCount = String.valueOf(totalCoin);
                    dialog.inflateLayout(R.layout.dialog_bet_confirm);
                    dialog.setConfirmButton((Button) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_confirm_button));
                    dialog.closeButton = (Button) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_close_button);
                    dialog.priceText = (TextView) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_price_text);
                    dialog.totalText = (TextView) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_total_text);
                    TextView indexText = (TextView) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_index_text);
                    TextView detailText = (TextView) dialog.layoutView.findViewById(R.id.bet_confirm_dialog_detail_text);

                    // TextView.setTextSize(float) uses scaled pixels, so the value is 14sp.
                    indexText.setTextSize(14.0f);
                    dialog.priceText.setText(ExtensionKt._formatThousands(couponCount));
                    dialog.totalText.setText(ExtensionKt._formatThousands(rechargeCount));
                    detailText.setText("確定投入猜猜？");

                    ShowDialogAction action = new ShowDialogAction(missionFragment);

                    // findViewById returns null when the layout lacks the id, and then both the
                    // tag and the ShowDialogAction are skipped. Otherwise the dialog is stored as
                    // the button's tag.
                    if (dialog.closeButton != null) {
                        dialog.closeButton.setTag(dialog);
                        dialog.closeButton.setOnClickListener(action);
                    }

                    // The listener gets the fragment, the new dialog, the same bet list and the
                    // total that was summed above.
                    dialog.setConfirmListener(new GuessConfirmListener(missionFragment, dialog, betList, totalCoin));
                    dialog.show();
                    break;
            }
        }
    }
}
