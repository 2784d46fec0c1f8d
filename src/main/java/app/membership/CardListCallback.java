/*
 * Handles the server reply to the membership list request for MembershipListFragment. A successful
 * ResponseData replaces the fragment's cards and may show a guide dialog. It also toggles the
 * empty-state image, refreshes the cards and asks the barcode widget to fetch memberships. The
 * pull-to-refresh spinner is stopped after a network failure and after any response.
 */
package app.membership;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_membership_list.MemberMembershipListInfo;
import galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget.CarrierBarcodeWidget;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CardListCallback implements Callback<ResponseBody> {

    public final MembershipListFragment listFragment;

    public CardListCallback(MembershipListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        t.toString();

        // A network failure only stops the refresh spinner, and the current card list stays as it
        // was.
        if (listFragment.swipeRefresh.isRefreshing()) {
            listFragment.swipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                           @NonNull Response<ResponseBody> response) {

        final MembershipListFragment f = this.listFragment;

        try {

            if (response.body() != null) {
                String temp = new String(response.body().bytes());
                // 要用來傳訊息的 Handler
                Message message = f.handler.obtainMessage();
                // The message comes from the fragment's handler, has what set to 55, and is passed
                // with the raw body to the shared error handler.
                message.what = 55;
                okhttp3.HttpUrl url = call.request().url();
                // server 回來的錯誤訊息 -----------------------------
                AppPrefs.handleApiError(f.context, temp, message);
                final ResponseData responseData = new Gson().fromJson(temp, ResponseData.class);
                if (responseData.isSuccess()) {
                    final List<MemberMembershipListInfo> list = ResponseData.init(responseData.getData(), List.class);

                    // The list is cleared first and onMembershipsLoaded then receives the parsed
                    // items. The size read afterwards decides the dialog and the empty image.
                    f.memberships.clear();
                    MembershipListFragment.onMembershipsLoaded(f, list);

                    int cardCount = f.memberships.size();
                    // The guide dialog is wanted when at least one card is loaded and the
                    // membership_card_guild preference is not true. With 3 cards and the flag
                    // unset showGuildDialog gets true, and with 0 cards it gets false.
                    boolean showDialog = cardCount >= 1;

                    if (showDialog && f.context != null
                            && f.context.getSharedPreferences(f.context.getPackageName(), Context.MODE_PRIVATE).getBoolean("membership_card_guild", false)) {
                        showDialog = false;
                    }

                    MembershipListFragment.showGuildDialog(f, showDialog);

                    if (f.memberships.size() != 0) {
                        f.emptyImage.setVisibility(View.GONE);
                    } else {
                        f.emptyImage.setVisibility(View.VISIBLE);
                    }

                    MembershipListFragment.refreshCards(f);

                    CarrierBarcodeWidget.WidgetUpdater.INSTANCE.fetchMemberships(f.context);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared after any body handling, including non-success responses and a body that
        // fails to parse.
        if (f.swipeRefresh.isRefreshing()) {
            f.swipeRefresh.setRefreshing(false);
        }
    }
}
