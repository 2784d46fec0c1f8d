/*
 * Lists the member's coin redemption records in a pull-to-refresh RecyclerView, with an
 * empty-state image when a load returns nothing. Each load sends an encrypted record request for
 * the "coin" type, decodes the reply, and appends every entry to coinList, which the adapter reads
 * directly. Only onRefresh clears the list before loading. The handler maps message 19 back to a
 * reload, and that message is what each reply hands to the shared API error handling.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CoinRecordAdapter;
import base.BaseFragment;
import com.google.gson.Gson;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record.CoinData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedemptionRecordFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    public CoinRecordAdapter adapter;
    public ArrayList<CoinData> coinList;
    /**
     * Returning false leaves the message unmarked as handled, so the Handler's own handleMessage
     * still runs after this callback.
     */
    public final Handler handler = new Handler((new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 19) {
                loadRedemptionRecords();
            }
            return false;
        }
    }));


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.magic_fruit_log_fragment, container, false);
        if (isAdded()){
            swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
            recyclerView = rootView.findViewById(R.id.magic_fruit_log_list);
            emptyView = rootView.findViewById(R.id.logEmptyImage);

            recyclerView.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
            decoration.setDrawable(getContext().getDrawable(R.drawable.divider_magic_fruit_line));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(manager);
            swipeRefresh.setOnRefreshListener(this);

            // The adapter holds this same list object, so adding to coinList and notifying the
            // adapter is enough to update the screen.
            coinList = new ArrayList<>();
            adapter = new CoinRecordAdapter();
            adapter.fragmentManager = getActivity();
            adapter.coins = coinList;
            recyclerView.setAdapter(adapter);

            // The first load runs as soon as the view is built, inside the isAdded check.
            loadRedemptionRecords();
        }
        return rootView;
    }

    /**
     * Sends one record request and appends the result. Encryption failure shows an alert and sends
     * nothing, and the spinner is not touched on that path.
     */
    public void loadRedemptionRecords() {
        ApiPost apiPost = new ApiPost();
        ApiPost.getMemberRedemptionRecord request =  apiPost.new getMemberRedemptionRecord(getActivity(), "coin"); // 金幣類型為 coin
        com.google.gson.JsonObject jsonParams =  AesCbcUtils.encryptObject(request);
        if (jsonParams == null) {
            galdenia.mtel.loyalty.method.api.AppPrefs.showAlertDialog(hostContext, getString(R.string.memo_api_encryption_error));
            return;
        }
        
        Call<ResponseBody> call = ExtensionKt.buildApiService(hostContext).getMemberRedemptionRecord(jsonParams);
        
        call.enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call only stops the refresh spinner; the list and empty view keep their
                // previous state.
                if(swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // The body is unescaped from HTML and Unicode escapes before it is passed
                        // to error handling and parsed.
                        String jsonStr = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                        Message response_msg = handler.obtainMessage();
                        response_msg.what = 19;
                        // The message with what 19 goes to the shared error handling, and if it is
                        // later dispatched to this handler it reloads the records.
                        galdenia.mtel.loyalty.method.api.AppPrefs.handleApiError(getActivity(), jsonStr, response_msg);

                        final Gson gson = new Gson();
                        ResponseData responseData = gson.fromJson(jsonStr, ResponseData.class);

                        int nErrorCode = responseData.getErrorCode();
                        String sErrorMsg = responseData.getErrorMsg();
                        String memberPoinString = ""+responseData.getData();
                        // Only error code 2000 fills the list; any other code leaves it and the
                        // empty view unchanged.
                        if (nErrorCode == 2000) {
                            List<?> list = ResponseData.init(responseData.getData(), List.class);
                            for(int i = 0 ; i < list.size() ; i++){
                                // Each raw element of the data list is converted into a CoinData
                                // one by one and appended in server order.
                                CoinData coin = ResponseData.init(list.get(i), CoinData.class);
                                coinList.add(coin);
                            }
                            adapter.notifyDataSetChanged();
                            // Display empty view if there are no coin
                            if (list.size() != 0){
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }else{
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block so the spinner also stops when parsing throws.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        })));
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the adapter notified before reloading, so pulled-down rows are
        // replaced rather than appended twice.
        swipeRefresh.setRefreshing(true);
        coinList.clear();
        adapter.notifyDataSetChanged();
        loadRedemptionRecords();
    }

    @Override
    public void initData() {
    }
}
