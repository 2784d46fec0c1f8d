/*
 * Handles the server's reply to a product redemption. The JSON body is unescaped for HTML and
 * Unicode, parsed into ResponseData, and handled according to its error code. On code 2000 with a
 * successful BuyInfo, it plays a sound, may show an experience toast, then opens a result dialog.
 * Confirming that dialog either shows the score MenuDialog or stores the new coin balance and
 * closes the activity. Code 5000 reports insufficient stamps, and any other code goes to
 * AppPrefs.handleApiError.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import common.DialogCallback;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.buy.BuyInfo;
import galdenia.mtel.loyalty.widgets.dialog.ClickAction;
import galdenia.mtel.loyalty.widgets.dialog.MenuDialog;
import galdenia.mtel.loyalty.widgets.dialog.QuantityDialog;
import galdenia.mtel.loyalty.widgets.dialog.TwoButtonDialog;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BuyResponseCallback implements Callback<ResponseBody> {

  /**
   * Supplies the handler, activity, acquireType, coinPrice and strings, and is read again when a
   * result dialog is confirmed.
   */
  public final ProductDetailFragment2 fragment;
  /**
   * Units requested; multiplies coinPrice in the acquireType 1 branch.
   */
  public final int quantity;
  /**
   * Dialog the quantity came from; the acquireType 1 branch rebinds it with the result and shows
   * it again.
   */
  public final QuantityDialog dialog;

  public BuyResponseCallback(ProductDetailFragment2 fragment, int quantity, QuantityDialog dialog) {
    this.fragment = fragment;
    this.quantity = quantity;
    this.dialog = dialog;
  }

  @Override
  public final void onFailure(Call<ResponseBody> call, Throwable e) {
    e.toString();
  }

  @Override
  public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    int quantity = this.quantity;
    ProductDetailFragment2 fragment2 = this.fragment;
    // Any exception here is caught below and only printed, so no dialog appears: a body that is
    // not JSON, a null Gson result for empty text, or a non-numeric stored balance.
    try {
      ResponseBody responseBody = response.body();
      // A null body produces no UI at all.
      if (responseBody != null) {

        String str = new String(responseBody.bytes());
        // The unescaped text is both what gets parsed and what handleApiError receives in the
        // default branch.
        String back = CommonUtils.unescapeHtmlAndUnicode(str);

        Message msg = fragment2.handler.obtainMessage();
        msg.what = 17;

        com.google.gson.Gson gson = new com.google.gson.Gson();
        ResponseData responseData = gson.fromJson(back, ResponseData.class);
        responseData.getErrorCode();
        responseData.getErrorMsg();
        Objects.toString(responseData.getData());
        int errorCode = responseData.getErrorCode();

        int finalQuantity = quantity;
        switch (errorCode) {
          case 2000:
            // 兌換成功
            BuyInfo buyInfo = ResponseData.init(responseData.getData(), BuyInfo.class);

            // Code 2000 can still carry isSuccess false, which falls to the else branch and shows
            // the server's message.
            if (buyInfo.isSuccess()) {
              // Sound and toast need the activity, so a detached fragment skips them.
              if (fragment2.getActivity() != null) {
                ((InvoiceMonsterApplication) fragment2.getActivity().getApplicationContext()).
                  playSound(1f, R.raw.egg_bomb);
                ExtensionKt.showToastIfExpEarnedOrReachLimit(fragment2.getActivity(),
                  buyInfo.getAddExp(),
                  buyInfo.getAddExpDescription(),
                  buyInfo.get_exp_reach_limit_description());
              }
              // Any acquireType other than 1 or 2 shows no result dialog.
              if (fragment2.acquireType == 1) {
                String mm = AppPrefs.getMonsterMoneyText(fragment2.getActivity());
                // Example: stored text "500", coinPrice 30, quantity 3 gives usedMm "90" and
                // leftMm 410.
                int leftMm = Integer.parseInt(mm) - fragment2.coinPrice*finalQuantity;
                String usedMm = String.valueOf(fragment2.coinPrice*finalQuantity);
                String msgText = fragment2.getString(R.string.the_commodity_that_used_mm, finalQuantity);
                QuantityDialog quantityDialog = dialog;

                // 彈窗顯示交換成功
                quantityDialog.bindContent(usedMm, String.valueOf(leftMm), msgText);
                // The balance reaches AppPrefs only when the user confirms, not when the reply
                // arrives.
                quantityDialog.setConfirmListener(new ClickAction() {
                  @Override
                  public final void onConfirmed() {
                    ProductDetailFragment2 fragment = BuyResponseCallback.this.fragment;
                    if (fragment.getActivity() != null) {
                      // The score flag is cleared before the menu is shown, and this path returns
                      // without storing the balance or finishing the activity.
                      if (AppPrefs.isShowScoreDialog(fragment.getActivity())) {
                        AppPrefs.disableShowScoreDialog(fragment.getActivity());
                        MenuDialog menuDialog = new MenuDialog(fragment.getActivity());
                        menuDialog.listener = fragment;
                        menuDialog.show();
                        return;
                      }
                      AppPrefs.setMonsterMoney(fragment.getActivity(), leftMm);
                      fragment.getActivity().finish();
                    }
                  }
                });
                quantityDialog.show();


              } else if (fragment2.acquireType == 2) {

                TwoButtonDialog dialog = new TwoButtonDialog(fragment2.getActivity());
                String text = fragment2.getString(R.string.tokens_deduct_immediately);
                dialog.messageView.setText(text);
                dialog.setNegativeButton(fragment2.getString(R.string.confirm),
                    new ClickAction() {
                      @Override
                      public final void onConfirmed() {
                        ProductDetailFragment2 fragment = BuyResponseCallback.this.fragment;
                        if (fragment.getActivity() != null) {
                          if (AppPrefs.isShowScoreDialog(fragment.getActivity())) {
                            AppPrefs.disableShowScoreDialog(fragment.getActivity());
                            MenuDialog menuDialog = new MenuDialog(fragment.getActivity());
                            menuDialog.listener = fragment;
                            menuDialog.show();
                            return;
                          }
                          // Computed at confirm time from the stored balance with one coinPrice
                          // subtracted, e.g. "500" and 30 store 470.
                          int leftMoney = Integer.parseInt(AppPrefs.getMonsterMoneyText(fragment.getActivity()))
                              - fragment.coinPrice;
                          AppPrefs.setMonsterMoney(fragment.getActivity(), leftMoney);
                          fragment.getActivity().finish();
                        }
                      }
                    });
                dialog.show();
              }

            } else {
              // The failure dialog's button uses EmptyDialogAction, so pressing it adds no
              // behaviour.
              TwoButtonDialog dialog = new TwoButtonDialog(fragment2.getActivity());
              String text = buyInfo.getMessage();
              dialog.messageView.setText(text);
              dialog.setNegativeButton(fragment2.getString(R.string.confirm),
                new EmptyDialogAction());
              dialog.show();
            }
            break;
          case 5000:
              // 印章不足
              ExtensionKt.showMessageDialog(
                fragment2.context,
                fragment2.context.getString(R.string.stamps_remain_insufficient),
                  new DialogCallback(1));
              break;
          // Every other code, including unexpected ones, is delegated with the unescaped body and
          // the what-17 message.
          default:
              // 兌換失敗
              FragmentActivity activity = fragment2.getActivity();
              HttpUrl url = call.request().url();
              AppPrefs.handleApiError(activity, back, msg);
              break;
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
