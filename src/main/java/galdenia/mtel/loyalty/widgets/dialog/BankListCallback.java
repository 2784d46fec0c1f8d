/*
 * Fills a bank picker dialog from a bank code list response. The body is unescaped, passed to the
 * shared API error handler, and parsed as ResponseData. On error code 2000, each entry is
 * converted to BankInfo. The converted banks replace both the full list and the displayed list,
 * and the adapter is told to redraw. A missing body or any other code leaves the lists as they
 * were.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.activity.BaseActivity;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankListCallback implements Callback<ResponseBody> {
    public final BankSelectDialog fragment;

    public BankListCallback(BankSelectDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        BankSelectDialog dialog = this.fragment;
        ArrayList<BankInfo> arrayList = dialog.allBanks;
        ArrayList<BankInfo> arrayList2 = dialog.displayedBanks;
        Context context = dialog.context;

        try {
            ResponseBody body = response.body();
            if (body != null) {
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                okhttp3.HttpUrl url = call.request().url();
                AppPrefs.handleApiError(context, json, null);
                ResponseData responseData = new Gson().fromJson(json, ResponseData.class);
                responseData.getErrorCode();
                responseData.getErrorMsg();
                Objects.toString(responseData.getData());
                // Only code 2000 with an activity that is not finishing updates the lists; the
                // context must be a BaseActivity or this cast throws ClassCastException.
                if (responseData.getErrorCode() == 2000 && !((BaseActivity) context).isFinishing()) {
                    List<? extends Object> list = ResponseData.init(responseData.getData(), List.class);
                    if (list != null) {
                        arrayList.clear();
                        for (Object next : list) {
                            // Entries that do not convert to BankInfo are skipped rather than
                            // added as null.
                            BankInfo bankInfo = ResponseData.init(next, BankInfo.class);
                            if (bankInfo != null) {
                                arrayList.add(bankInfo);
                            }
                        }
                        dialog.bankAdapter.allBanks = arrayList;
                        arrayList2.clear();
                        // displayedBanks is refilled from allBanks, so any earlier search filter
                        // is replaced by the full list.
                        arrayList2.addAll(arrayList);
                        dialog.bankAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (IOException e10) {
            e10.printStackTrace();
        }
    }
}
