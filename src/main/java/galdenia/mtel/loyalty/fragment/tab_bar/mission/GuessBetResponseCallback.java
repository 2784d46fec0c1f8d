/*
 * Receives the server reply to a placed guess bet. An error code of 2000 counts as success: the
 * new bet total and play count are written to preferences, a sound plays, and a confirmation
 * dialog reloads the guess info when dismissed. Any other code, a thrown exception or a network
 * failure shows the message and reopens the fragment's bet dialog, so the bet can be tried again.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.MessageDialog;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GuessBetResponseCallback implements Callback<ResponseBody> {
    /**
     * betId identifies the guess; betAmount is the amount just placed, which is added to the
     * stored total on success.
     */
    public final int betId, betAmount;
    public final MonsterGuessFragment fragment;

    public GuessBetResponseCallback(MonsterGuessFragment fragment, int betId, int betAmount) {
        this.fragment = fragment;
        this.betId = betId;
        this.betAmount = betAmount;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A null body ends the call silently: no dialog is shown and the bet dialog is not
            // reopened.
            if (response.body() != null) {
                String json = new String(response.body().bytes());

                ResponseData responseData = new Gson().fromJson(json, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());

                if (responseData.getErrorCode() == 2000) {
                    if (fragment.getActivity() != null) {
                        AppPrefs.setBackRefresh(fragment.getActivity(), true);
                        // The stored total is guessInfo's total as loaded before this bet plus
                        // betAmount; for example, 150 already bet plus 50 gives 200. The play
                        // count likewise goes up by one, until loadGuessInfo rewrites both from
                        // the server.
                        AppPrefs.getPrefs(fragment.getActivity()).edit().putInt("guess_bet_id", betId)
                                .putInt("guess_mem_bet_amount",
                                        MonsterGuessFragment.getTotalBetAmount(fragment, fragment.guessInfo) + betAmount)
                                .putInt("guess_sum_bet_play_count", fragment.guessInfo.getBet_play_count() + 1)
                                .apply();

                        InvoiceMonsterApplication monsterApplication = (InvoiceMonsterApplication) fragment.getActivity().getApplicationContext();
                        monsterApplication.playSound(1.0f, R.raw.effect_kill);

                        MessageDialog dialog = new MessageDialog(fragment.getActivity());
                        dialog.messageText.setText(fragment.getString(R.string.message_bet_success, fragment.guessInfo.getDraw_time()));
                        dialog.setNegativeButton(fragment.getString(R.string.btn_ok), new ClickAction() {
                            @Override
                            public void onConfirmed() {
                                dialog.dismiss();
                                // Reloading refreshes the screen with the server's view of the new
                                // bet.
                                fragment.loadGuessInfo();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    fragment.showErrorMessage(responseData.getErrorMsg());
                    fragment.betDialog.show();
                }
            }
        } catch (Exception e) {
            // Parse or I/O errors are handled like a network failure, which reopens the bet
            // dialog.
            e.printStackTrace();
            onFailure(call, e);
        }


    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        throwable.toString();
        fragment.showErrorMessage(throwable.toString());
        // Reshows the bet dialog so another attempt can be made.
        fragment.betDialog.show();
    }
}
