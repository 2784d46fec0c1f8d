/*
 * Shows one guess event and lets the member place bets on its options. onCreateView binds the
 * views, takes the bet id from the arguments and calls loadGuessInfo. loadGuessInfo posts an
 * encrypted request, stores the result in guessInfo, caches the bet figures in preferences and
 * renders them through bindGuessInfo. Tapping the bet button or the option area opens a
 * BetConfirmDialog built from guessInfo and kept in betDialog; the bet response callback reshows
 * it on failure and calls loadGuessInfo again on success. Other taps toggle the notice text, open
 * a page of the member's bet amounts or close the activity.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.method.common.ErrorReporter;
import galdenia.mtel.loyalty.model.page_no.TransferParentClass;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_info.MonsterGuessInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.guess.get_guess_info.MonsterGuessInfo.OptionBean;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.BetConfirmDialog;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.MessageDialog;

import base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.MonsterGuessAdapter;

public class MonsterGuessFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public ImageView backButton, guessImage;
    public ImageTextView playCountText;
    public TextView titleText, descriptionText, noticeText, answerText, totalBetText, endTimeText, expandButton;
    public Button betButton;
    public ScrollView scrollView;
    /**
     * Id of the guess event. It stays 0 until read from the arguments, and it is sent with every
     * info request and bet.
     */
    public int betId = 0;
    public ConstraintLayout toggleLayout;
    public LinearLayout optionContainer;

    /**
     * Latest server data for the guess. It is null until the first successful load, and while null
     * the bet dialog cannot open.
     */
    public MonsterGuessInfo guessInfo;
    /**
     * The most recently opened bet dialog, reshown by GuessBetResponseCallback after a failed bet.
     */
    public BetConfirmDialog betDialog;
    /**
     * Set when a bet dialog opens; while it is true, further bet taps return without opening
     * another dialog.
     */
    public boolean betDialogOpen = false;
    /**
     * Whether the notice text is currently shown; flipped by the toggle taps in onClick.
     */
    public boolean expanded;

    @Override
    public final void initData() {

    }

    public final void loadGuessInfo() {
        // The request carries the activity and betId. A null from encryptObject means the body
        // could not be built, so an alert is shown instead of making the call.
        JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new GetGuessInfo(getActivity(), betId));
        if (params == null) {
            AppPrefs.showAlertDialog(context, getString(R.string.title_api_params_error));
            return;
        }

        Call<ResponseBody> api = ExtensionKt.buildApiService(context).getGuessInfo(params);
        // The response reaches the anonymous callback below through AuthRetryCallback and
        // LoadingCallback.
        api.enqueue(new AuthRetryCallback<>(getActivity(), false,
                new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = new String(response.body().bytes());
                        ResponseData responseData = new Gson().fromJson(json, ResponseData.class);
                        responseData.getErrorCode();
                        responseData.getErrorMsg();
                        Objects.toString(responseData.getData());

                        HttpUrl requestUrl = call.request().url();
                        // handleApiError sees every parsed reply, success or error, before the
                        // error code is checked.
                        AppPrefs.handleApiError(getActivity(), json, null);

                        // 2000 is the success code. Any other code shows the server message in a
                        // dialog whose OK button closes the activity.
                        if (responseData.getErrorCode() == 2000) {
                            guessInfo = ResponseData.init(responseData.getData(), MonsterGuessInfo.class);

                            // These preference values are the server's figures. A successful bet
                            // overwrites them with locally computed totals until the next load.
                            AppPrefs.getPrefs(getActivity()).edit().putInt("guess_bet_id", betId)
                                    .putInt("guess_mem_bet_amount", getTotalBetAmount(MonsterGuessFragment.this, guessInfo))
                                    .putInt("guess_sum_bet_play_count", guessInfo.getBet_play_count())
                                    .apply();

                            // Rendering happens only after guessInfo and the preferences have been
                            // updated.
                            bindGuessInfo(MonsterGuessFragment.this, guessInfo);
                        } else {
                            MessageDialog dialog = new MessageDialog(getActivity());
                            dialog.messageText.setText(responseData.getErrorMsg());
                            dialog.setNegativeButton(getString(R.string.btn_ok), new ClickAction() {
                                @Override
                                public void onConfirmed() {
                                    dialog.dismiss();
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().finish();
                                }
                            });
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error is shown only while the fragment is still attached.
                    if (isAdded()) showErrorMessage(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.toString();
                // Building the dialog can throw, for example because getString fails once the
                // fragment has detached; such errors go to ErrorReporter instead.
                try {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.messageText.setText(throwable.toString());
                    dialog.setNegativeButton(getString(R.string.btn_ok), new ClickAction() {
                        @Override
                        public void onConfirmed() {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            getActivity().finish();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.toString();
                    ErrorReporter.showError(context, e, false);
                }
            }
        })));
    }

    /**
     * Shows the server's (or the network's) message for a failed bet; the caller reopens the bet dialog.
     */
    public final void showErrorMessage(String message) {
        AppPrefs.showAlertDialog(context, message);
    }

    /**
     * Rebuilds the whole display from guessInfo. Option rows are cleared first, so repeated loads
     * do not stack duplicate rows.
     */
    public static void bindGuessInfo(MonsterGuessFragment fragment, MonsterGuessInfo guessInfo) {
        fragment.optionContainer.removeAllViews();

        // Without an activity, the option area stays empty and nothing else is updated.
        if (fragment.getActivity() != null) {
            // The image is requested at screen width for both of its dimensions.
            ExtensionKt.loadImage(fragment.guessImage, fragment.getActivity(), guessInfo.getImg_url(), "both",
                    null, null, CommonUtils.getScreenWidth(fragment.getActivity()),
                    CommonUtils.getScreenWidth(fragment.getActivity()), false);

            fragment.titleText.setText(guessInfo.getTitle());

            fragment.playCountText.setText(fragment.getString(R.string.message_bet_count, guessInfo.getBet_play_count()));

            fragment.descriptionText.setText(guessInfo.getDescription());

            fragment.noticeText.setText(guessInfo.getNotice());

            // An ended guess disables the bet button. If an answer has been set, its description
            // is shown; otherwise the end time and draw time are shown.
            if (guessInfo.isIs_end()) {
                fragment.betButton.setBackgroundColor(fragment.getResources().getColor(R.color.main_button_background_disable));
                fragment.betButton.setText(R.string.mission_guess_end_button);
                fragment.betButton.setClickable(false);

                if (guessInfo.getAnswer_option_id() != 0) {
                    fragment.answerText.setVisibility(View.VISIBLE);
                    fragment.answerText.setText(guessInfo.getAnswer_description());
                } else {
                    fragment.endTimeText.setText(fragment.getString(R.string.message_bet_end_time,
                            guessInfo.getBet_end_time(), guessInfo.getDraw_time()));
                }

            } else {
                fragment.endTimeText.setText(fragment.getString(R.string.message_bet_end_time,
                        guessInfo.getBet_end_time(), guessInfo.getDraw_time()));
            }

            // Adds one inflated row per option, in list order.
            for (OptionBean optionBean : guessInfo.getGuess_option_list()) {
                int answerId = guessInfo.getAnswer_option_id();
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_guess_monster, null, false);
                MonsterGuessItemView irregularButton = view.findViewById(R.id.button_irregular);
                TextView value = view.findViewById(R.id.text_value);
                View select = view.findViewById(R.id.image_select);
                ImageView image = view.findViewById(R.id.image_icon);
                TextView answer = view.findViewById(R.id.text_answer);
                TextView betText = view.findViewById(R.id.text_bet_info);
                TextView betAmountText = view.findViewById(R.id.text_bet_amount_info);

                // Options the member has bet on show the formatted amount, and any such option
                // makes the total-bet link visible.
                if (optionBean.getMember_betted_amount() != 0) {
                    betText.setVisibility(View.VISIBLE);
                    betAmountText.setVisibility(View.VISIBLE);
                    betAmountText.setText(ExtensionKt.formatThousands(optionBean.getMember_betted_amount()));
                    fragment.totalBetText.setVisibility(View.VISIBLE);
                }

                // An answer id of 0 means there is no answer yet, and no option is marked. Once it
                // is set, the matching option shows its answer label and every other option shows
                // the select view.
                if (answerId != 0) {
                    if (answerId == optionBean.getOption_id()) {
                        select.setVisibility(View.GONE);
                        answer.setVisibility(View.VISIBLE);
                    } else {
                        select.setVisibility(View.VISIBLE);
                    }
                } else {
                    select.setVisibility(View.GONE);
                }

                CommonUtils.loadImageInto(fragment.getActivity(), image, optionBean.getIcon_url(), "both", false);

                // An empty result from toValidColorString falls back to white; otherwise the
                // string goes to Color.parseColor.
                String color = ExtensionKt.toValidColorString(optionBean.getColor_code());
                irregularButton.setColor(color.isEmpty()
                        ? fragment.getResources().getColor(R.color.main_background_white) : Color.parseColor(color));
                irregularButton.setText(optionBean.getTitle());
                value.setText(optionBean.getFeedback_rate());
                fragment.optionContainer.addView(view);
            }
        }
    }

    /**
     * Sums member_betted_amount over all options, and a null info or option list gives 0. For
     * example, amounts of 100, 0 and 50 give 150.
     */
    public static int getTotalBetAmount(MonsterGuessFragment fragment, MonsterGuessInfo info) {
        int total = 0;

        if (info != null && info.getGuess_option_list() != null) {
            for (OptionBean optionBean : info.getGuess_option_list()) {
                total += optionBean.getMember_betted_amount();
            }
        }

        return total;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_monster_guess, container, false);
        // Views are bound and the load starts only while the fragment is attached; otherwise the
        // bare layout is returned.
        if (isAdded()) {
            optionContainer = rootView.findViewById(R.id.container_options);
            optionContainer.setOnClickListener(this);
            expandButton = rootView.findViewById(R.id.text_expand);
            backButton = rootView.findViewById(R.id.button_back);
            guessImage = rootView.findViewById(R.id.image_question);
            titleText = rootView.findViewById(R.id.text_title);
            playCountText = rootView.findViewById(R.id.text_bet_count);
            descriptionText = rootView.findViewById(R.id.text_description);
            endTimeText = rootView.findViewById(R.id.text_end_time);
            answerText = rootView.findViewById(R.id.text_answer_description);
            betButton = rootView.findViewById(R.id.button_bet);
            noticeText = rootView.findViewById(R.id.text_notice);
            toggleLayout = rootView.findViewById(R.id.layout_toggle);
            scrollView = rootView.findViewById(R.id.scroll_view);
            totalBetText = rootView.findViewById(R.id.text_bet_amount);

            backButton.setOnClickListener(this);
            betButton.setOnClickListener(this);
            toggleLayout.setOnClickListener(this);
            expandButton.setOnClickListener(this);
            totalBetText.setOnClickListener(this);

            // A parcel under parcelKey takes precedence and supplies its act id as betId;
            // otherwise the int monster_guess_bet_id is used. With no arguments at all, betId
            // stays 0.
            if (getArguments() != null) {
                TransferParentClass dataFromFcm = getArguments().getParcelable("parcelKey");
                if (dataFromFcm != null) {
                    betId = dataFromFcm.getFcm().getAct_id();
                } else {
                    betId = getArguments().getInt("monster_guess_bet_id");
                }
            }

            // Loading starts only after betId is set, because betId is part of the request.
            loadGuessInfo();

        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                if (getActivity() != null) getActivity().finish();
                break;
            case R.id.button_bet:
            case R.id.container_options:
                // Taps are ignored while a bet dialog is open or before guessInfo has loaded, and
                // an ended guess opens nothing either.
                if (betDialogOpen || guessInfo == null) {
                    return;
                }

                if (!guessInfo.isIs_end()) {
                    betDialogOpen = true;
                    FragmentActivity activity = getActivity();
                    MonsterGuessInfo info = this.guessInfo;
                    // The dialog is 90% of the screen width, and the option list is 40% of the
                    // screen height, for example 800 px on a 2000 px screen.
                    BetConfirmDialog dialog = new BetConfirmDialog(activity, false);
                    dialog.inflateLayout(R.layout.layout_bet_list);
                    dialog.setDialogSize(CommonUtils.getScreenWidth(activity) * 0.9, -2.0);
                    dialog.cancelButton = (Button) dialog.layoutView.findViewById(R.id.bet_cancel_button);
                    dialog.coinText = (TextView) dialog.layoutView.findViewById(R.id.coin_text);
                    dialog.betAmountText = (TextView) dialog.layoutView.findViewById(R.id.bet_amount_text);
                    RecyclerView optionList = (RecyclerView) dialog.layoutView.findViewById(R.id.rv_dialog_monster_guess_content);
                    dialog.optionList = optionList;
                    dialog.confirmButton = (Button) dialog.layoutView.findViewById(R.id.bet_confirm_button);
                    optionList.setHasFixedSize(true);
                    optionList.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
                    // option list takes 40% of the screen height
                    ViewGroup.LayoutParams layoutParams = optionList.getLayoutParams();
                    layoutParams.height = (int) (CommonUtils.getScreenHeight(activity) * 0.4);
                    optionList.setLayoutParams(layoutParams);
                    MonsterGuessAdapter adapter = new MonsterGuessAdapter();
                    adapter.fragmentActivity = activity;
                    adapter.options = info.getGuess_option_list();
                    adapter.info = info;
                    // Each option gets a bet entry holding its option id with zero amount and zero
                    // count, in the same order as the options list.
                    adapter.betOptions = new ArrayList<>();
                    for (OptionBean optionBean : info.getGuess_option_list()) {
                        ApiPost post = new ApiPost();
                        ApiPost.Bet_optionBean betOption = post.new Bet_optionBean();
                        betOption.setOption_id(optionBean.getOption_id());
                        betOption.setBet_amount(0);
                        betOption.setBet_count(0);
                        adapter.betOptions.add(betOption);
                    }
                    dialog.adapter = adapter;
                    dialog.optionList.setAdapter(adapter);
                    // The dialog itself receives its confirm and cancel clicks.
                    dialog.confirmButton.setOnClickListener(dialog);
                    dialog.cancelButton.setOnClickListener(dialog);
                    dialog.betAmountText.setText(activity.getString(R.string.guess_bet_amount_dialog, Integer.valueOf(info.getBet_amount())));
                    dialog.coinText.setText(ExtensionKt.formatThousands(info.getTotal_coin()));
                    // Kept so the bet response callback can reshow it; the dialog also holds a
                    // link back to this fragment.
                    betDialog = dialog;
                    dialog.missionFragment = this;
                    dialog.show();
                }

                break;
            case R.id.layout_toggle:
            case R.id.text_expand:

                // Toggles the notice text; collapsing it hides the notice and shows a down
                // chevron.
                if (expanded) {
                    expanded = false;
                    noticeText.setVisibility(View.GONE);
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_chevron_down_light), null);
                } else {
                    expanded = true;
                    noticeText.setVisibility(View.VISIBLE);
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_chevron_up_light), null);
                    // The scroll is posted 100 ms later, so the newly shown notice is laid out
                    // before the view scrolls to the bottom.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 100);
                }
                break;
            case R.id.text_bet_amount:
                // Opens a page of the member's bet amounts, passing the title, a page type and
                // betId; nothing happens if there is no activity.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.title_member_bet_amount));
                bundle.putInt("type", 27);
                bundle.putInt("monster_guess_bet_id", betId);
                if (getActivity() == null) break;
                getActivity().startActivity(new Intent(getActivity(), AnyActivity.class).putExtras(bundle));
                break;
            default:
                break;
        }
    }

}
