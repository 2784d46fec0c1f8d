/*
 * Lists the member's redemption records of type "commodity" in a RecyclerView with
 * pull-to-refresh. onCreateView binds the views, creates a GiftAdapter that shares the records
 * list by reference and starts the first request. onRefresh and a handler message with what 20
 * trigger the same loadRecords. The request parameters are encrypted, sent through the API
 * service, and answered through a chain of AuthRetryCallback, LoadingCallback and
 * FragmentApiCallback, the last given this fragment and id 1.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import adapters.GiftAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;

import callbacks.FragmentApiCallback;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_member_redemption_record.GiftData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RedemptionRecordFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    /**
     * This is the same list instance the adapter reads as gifts, so changes made here show up
     * after a notify call.
     */
    public ArrayList<GiftData> records;
    public GiftAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * A message with what 20 reloads the records. Returning false leaves the message unconsumed,
     * so the Handler's own handleMessage still runs.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    loadRecords();
                    break;
            }
            return false;
        }
    });

    @Override
    public void loadData() {
    }

    public final void loadRecords() {
        ApiPost.getMemberRedemptionRecord getMemberRedemptionRecord = new ApiPost().new getMemberRedemptionRecord(getActivity(), "commodity");
        com.google.gson.JsonObject gsonParams = AesCbcUtils.encryptObject(getMemberRedemptionRecord);
        // A null result from encryption stops the load with the offline alert, and no request is
        // sent.
        if (gsonParams == null) {
            AppPrefs.showAlertDialog(hostActivity, getString(R.string.err_offline));
            return;
        }

        Call<ResponseBody> call = ExtensionKt.buildApiService(hostActivity).getMemberRedemptionRecord(gsonParams);
        // The call is asynchronous, so loadRecords returns before any record arrives.
        call.enqueue(new AuthRetryCallback<>(getActivity(), true, new LoadingCallback<>(getActivity(), new FragmentApiCallback(this, 1))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_record, container, false);

        // Views, the adapter and the first load are set up only while attached; otherwise the bare
        // layout is returned.
        if (isAdded()) {
            refreshLayout = rootView.findViewById(R.id.recordSwipeRefreshLayout);
            recyclerView = rootView.findViewById(R.id.recordListView);
            emptyView = rootView.findViewById(R.id.recordEmptyView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.recycler_view_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(layoutManager);
            refreshLayout.setOnRefreshListener(this);
            records = new ArrayList<>();
            FragmentActivity activity = getActivity();
            GiftAdapter giftAdapter = new GiftAdapter();
            giftAdapter.fragmentManager = activity;
            giftAdapter.gifts = records;
            // Thumbnails are a quarter of the screen width, e.g. 270 px on a 1080 px display; the
            // cast drops any fraction.
            giftAdapter.imageSize = (int) (CommonUtils.getScreenWidth(activity) * 0.25);
            adapter = giftAdapter;
            recyclerView.setAdapter(giftAdapter);
            loadRecords();
        }
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The shared list is cleared and the view redrawn before the new request, so the old rows
        // vanish while the reload runs.
        refreshLayout.setRefreshing(true);
        records.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }
}
