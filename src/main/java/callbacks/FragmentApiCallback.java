/*
 * Handles the reply to a fragment's list request. The reply text is unescaped, passed with a
 * prepared message to AppPrefs.handleApiError, then parsed. On code 2000 each item is converted to
 * GiftData and appended to the fragment's records, and then either the list or the empty view is
 * shown. The success path and the failure path both end by stopping the refresh indicator.
 */
package callbacks;

import android.os.Message;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import galdenia.mtel.loyalty.fragment.tab_bar.store.RedemptionRecordFragment2;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record.GiftData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response of a fragment's list request, chosen by kind. Kind 1: the gift redemption records of
 * RedemptionRecordFragment2, appended to its records; message 20 (token renewed) makes the
 * fragment load them again.
 */
public final class FragmentApiCallback implements Callback<ResponseBody> {

    /**
     * Typed as Object, but onResponse and onFailure both cast it to RedemptionRecordFragment2.
     */
    public final Object fragment;
    public final int kind;

    public FragmentApiCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        RedemptionRecordFragment2 page = (RedemptionRecordFragment2) fragment;
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                // HTML and Unicode escapes are undone first, so the error handler and the JSON
                // parse both see the same text.
                String jsonStr = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                Message responseMsg = page.handler.obtainMessage();
                // The message carries what 20 into the error handler. Parsing below goes on
                // whatever the handler does.
                responseMsg.what = 20;
                AppPrefs.handleApiError(page.getActivity(), jsonStr, responseMsg);

                ResponseData responseData = new Gson().fromJson(jsonStr, ResponseData.class);
                // Only error code 2000 fills the list; rows are appended, onRefresh clears them first.
                if (responseData.getErrorCode() == 2000) {
                    // The data is read as a plain List first, then each element is converted to
                    // GiftData one at a time.
                    List<?> list = ResponseData.init(responseData.getData(), List.class);
                    for (int i = 0; i < list.size(); i++) {
                        page.records.add(ResponseData.init(list.get(i), GiftData.class));
                    }
                    page.adapter.notifyDataSetChanged();
                    // Checked after appending, so a page that adds no rows still shows the rows
                    // loaded earlier. The empty view appears only when the whole list is empty.
                    boolean empty = page.records.isEmpty();
                    page.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    page.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the indicator stops even when reading or parsing threw.
        stopRefreshing(page);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Rows already shown stay; only the refresh indicator stops.
        stopRefreshing((RedemptionRecordFragment2) fragment);
    }

    private static void stopRefreshing(RedemptionRecordFragment2 page) {
        // refreshLayout may not be set yet. setRefreshing(false) is called only while it is
        // spinning.
        if (page.refreshLayout != null && page.refreshLayout.isRefreshing()) {
            page.refreshLayout.setRefreshing(false);
        }
    }
}
