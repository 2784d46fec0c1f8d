/*
 * Runs when a bet quantity is confirmed. It closes the quantity dialog, builds an encrypted
 * bettingGuess request from the fragment's current betId and the chosen options, and sends it;
 * GuessBetResponseCallback handles the reply.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.QuantityDialog;

import com.google.gson.JsonObject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public final class GuessConfirmListener extends ClickAction {

    public final MonsterGuessFragment fragment;
    public final QuantityDialog dialog;
    public final List<ApiPost.Bet_optionBean> options;
    /**
     * The amount being bet, passed on to the response callback so it can update the stored total.
     */
    public final int betAmount;

    public GuessConfirmListener(MonsterGuessFragment fragment, QuantityDialog dialog, ArrayList<ApiPost.Bet_optionBean> options, int betAmount) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.options = options;
        this.betAmount = betAmount;
    }

    @Override
    public void onConfirmed() {
        dialog.dismiss();

        // betId is read at confirm time and handed to the response callback, so the stored id
        // matches the request that was sent.
        int betId = fragment.betId;

        ApiPost.bettingGuess post = new ApiPost().new bettingGuess(fragment.getActivity(), betId, options);
        post.getMember_id();
        post.getBet_id();
        Objects.toString(post.getBet_options());
        JsonObject params = AesCbcUtils.encryptObject(post);
        // A null result from encryptObject means no request body could be built, so only an alert
        // is shown and nothing is sent.
        if (params == null) {
            AppPrefs.showAlertDialog(fragment.context, fragment.getString(R.string.title_api_params_error));
            return;
        }

        Call<ResponseBody> api = ExtensionKt.buildApiService(fragment.context).bettingGuess(params);
        // The reply passes through AuthRetryCallback and then LoadingCallback before it reaches
        // GuessBetResponseCallback with the same betId and betAmount.
        api.enqueue(new AuthRetryCallback<>(fragment.getActivity(), false,
                new LoadingCallback<>(fragment.getActivity(), new GuessBetResponseCallback(fragment, betId, betAmount))));
    }
}
