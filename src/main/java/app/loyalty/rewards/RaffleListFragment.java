/*
 * Shows a paged, pull-to-refresh list of raffles. onCreateView builds the RecyclerView with a
 * LotteryAdapter sharing the raffles list and starts with onRefresh, which empties the list,
 * resets offset to 0 and calls loadRaffles. Each successful page is appended to raffles, and
 * offset moves to the last item's offset, so the scroll listener's next loadRaffles continues from
 * there. A Handler shared with RaffleListMessageCallback lets a message with what 49 run
 * loadRaffles again.
 */
package app.loyalty.rewards;

import com.google.gson.JsonObject;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.lotterInfo.LotteryInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.LotteryAdapter;

public class RaffleListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public View rootView;
    /**
     * Its items field is the same ArrayList as raffles, so adding to raffles and calling
     * notifyDataSetChanged updates the screen.
     */
    public LotteryAdapter listAdapter;
    public ConstraintLayout emptyLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView raffleList;
    /**
     * Paging cursor sent with each list request; 0 asks for the first page, and each non-empty
     * page replaces it with its last raffle's offset.
     */
    public int offset;
    /**
     * Raffles loaded so far across pages; created in onCreateView, so onRefresh and loadRaffles
     * rely on onCreateView having run.
     */
    public ArrayList raffles;
    public final Handler messageHandler;
    public final RecyclerView.OnScrollListener scrollListener;

    public RaffleListFragment() {
        // Messages with what 49 from this handler go to RaffleListMessageCallback, which calls
        // loadRaffles again.
        messageHandler = new Handler(new RaffleListMessageCallback(this));
        // Loads the next page once the list has been scrolled to its end.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i2) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                // Runs only with a LinearLayoutManager attached and only for i2 value 0.
                if (linearLayoutManager != null && i2 == 0) {
                    int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = linearLayoutManager.getItemCount();

                    // Requests the next page when lastCompletelyVisibleItemPosition equals
                    // itemCount - 1 and there are more than 4 items; e.g. with 10 items the value
                    // must be 9.
                    if (lastCompletelyVisibleItemPosition == itemCount - 1 && itemCount > 4) {
                        // The request carries offset as last set by a response, so it asks for the
                        // page after the last raffle received.
                        loadRaffles();
                    }
                }
            }
        };
    }

    @Override
    public final void onRefresh() {
        // Clearing drops the old pages and offset 0 restarts from the first page; both callbacks
        // switch the spinner off again.
        refreshLayout.setRefreshing(true);
        raffles.clear();
        listAdapter.notifyDataSetChanged();
        offset = 0;
        loadRaffles();
    }

    public final void loadRaffles() {
        // Encrypts a list request for the current offset; a null result shows the default error
        // dialog and sends nothing.
        JsonObject encryptedItem = AesCbcUtils.encryptObject(new ApiPost().new GetRaffleList(getActivity(), offset));

        if (encryptedItem == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.text_error_default_message));
            return;
        }

        ExtensionKt
                .buildApiService(this.hostActivity)
                .getRaffleList(encryptedItem)
                .enqueue(new AuthRetryCallback<ResponseBody>(getActivity(), true,
                        new LoadingCallback<ResponseBody>(getActivity(), new Callback<ResponseBody>() {
                            @Override
                            public final void onFailure(Call<ResponseBody> call, Throwable th) {
                                // On failure only the refresh spinner stops; loaded raffles and
                                // offset stay as they were.
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }

                            @Override
                            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    ResponseBody surveyResponse = response.body();
                                    if (surveyResponse != null) {
                                        String unict = CommonUtils.unescapeHtmlAndUnicode(
                                                (new String(surveyResponse.bytes())));

                                        Message message = messageHandler.obtainMessage();
                                        // Handed to handleApiError with the decoded text; if it is
                                        // sent, what 49 makes RaffleListMessageCallback call
                                        // loadRaffles again.
                                        message.what = 49;
                                        HttpUrl url = call.request().url();
                                        AppPrefs.handleApiError(getActivity(), unict, message);

                                        ResponseData responseData = new Gson().fromJson(unict, ResponseData.class);

                                        responseData.getErrorCode();
                                        responseData.getErrorMsg();
                                        Objects.toString(responseData.getData());

                                        // Only errorCode 2000 while the fragment is attached
                                        // changes the list; other codes leave raffles and offset
                                        // unchanged.
                                        if (getActivity() != null && responseData.getErrorCode() == 2000) {
                                            List list = responseData.init(responseData.getData(), List.class);
                                            // Example: a page of 3 raffles appends all three and
                                            // sets offset to the third one's getOffset, so the
                                            // next request starts after it.
                                            if (list.size() != 0) {
                                                raffleList.setVisibility(View.VISIBLE);
                                                emptyLayout.setVisibility(View.GONE);
                                                for (int index = 0; index < list.size(); ++index) {
                                                    LotteryInfo raffle = responseData.init(list.get(index),
                                                            LotteryInfo.class);
                                                    raffles.add(raffle);

                                                    if (index == list.size() - 1) {
                                                        offset = raffle.getOffset();
                                                    }
                                                }
                                                listAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty page keeps the current list visible when
                                                // raffles already has items; only when nothing is
                                                // loaded does the empty layout replace the list.
                                                if (raffles.size() == 0) {
                                                    raffleList.setVisibility(View.GONE);
                                                    emptyLayout.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Runs after success and after a caught exception alike, so the
                                // pull-to-refresh spinner stops once each response is handled.
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        })
                ));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.layout_lottery_list, viewGroup, false);
        if (isAdded()) {
            raffleList = rootView.findViewById(R.id.lotteryRecycler);
            emptyLayout = rootView.findViewById(R.id.emptyBox);
            refreshLayout = rootView.findViewById(R.id.swipeRefresh);

            raffleList.setHasFixedSize(true);
            raffleList.setLayoutManager(new LinearLayoutManager(getActivity()));

            // The adapter reads this same list object, so replacing raffles with a new list would
            // leave the adapter showing the old one.
            raffles = new ArrayList();
            LotteryAdapter adapter = new LotteryAdapter();
            adapter.items = raffles;
            adapter.listener = this;
            listAdapter = adapter;
            raffleList.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(this);
            raffleList.addOnScrollListener(scrollListener);
            // The first page loads through onRefresh, which needs raffles, listAdapter and
            // refreshLayout set above.
            onRefresh();
        }
        return rootView;
    }
}
