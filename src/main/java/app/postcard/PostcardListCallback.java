/*
 * Handles the reply to the postcard list request that PostcardListFragment.fetchList enqueues for
 * cardType 1. The body text is unescaped, parsed into ResponseData and, on success with an
 * attached fragment, each element is converted to PostcardInfo and appended to the fragment's
 * items. A non-empty list is passed to the adapter with the grid shown, and an empty or null list
 * shows the empty view instead. Success, failure and caught errors all finish by stopping the
 * refresh indicator.
 */
package app.postcard;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostcardData;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostcardListCallback implements Callback<ResponseBody> {
    public final PostcardListFragment fragment;

    public PostcardListCallback(PostcardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // A transport failure leaves items, adapter and visibility untouched; only a spinning
        // refresh indicator is stopped.
        throwable.toString();
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        PostcardListFragment fragment = this.fragment;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                String json = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));
                ResponseData data = new Gson().fromJson(json, ResponseData.class);
                // When the fragment is detached, getActivity() is null and the reply is dropped.
                // An unsuccessful result also keeps the current visibility of the empty view and
                // grid.
                if (data.isSuccess() && fragment.getActivity() != null) {
                    List list = ResponseData.init(data.getData(), List.class);
                    // A null or empty list shows the empty view and hides the grid.
                    if (list != null && list.size() != 0) {
                        fragment.tvEmpty.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        for (Object item : list) {
                            // A conversion that throws breaks out of the loop into the catch
                            // below. Entries added before it stay in items, but setList is not
                            // reached.
                            PostcardData.PostcardInfo info = ResponseData.init(item, PostcardData.PostcardInfo.class);
                            fragment.items.add(info);
                        }
                        fragment.adapter.setList(fragment.items);
                    } else {
                        fragment.tvEmpty.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        }
        catch (Exception exception) {
            // Any Exception, including the NullPointerException from a null ResponseData when the
            // body is empty, is only printed so that the indicator below is still stopped.
            exception.printStackTrace();
        }
        SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
