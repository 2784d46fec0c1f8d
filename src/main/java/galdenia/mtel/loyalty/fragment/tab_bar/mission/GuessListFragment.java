/*
 * Shows a guess list in a pull-to-refresh RecyclerView, with an image that stands in for an empty
 * list. All loads go through loadData. It requests currentPage only after isViewCreated is set and
 * the activity is alive; before that, it sets pendingLoad so that onCreateView runs the load once
 * the views are bound. loadGuessPage encrypts the page request and enqueues it. When the error
 * code is 2000, it refills guessInfos, which the adapter holds by reference, and notifies the
 * adapter. The response also hands AppPrefs.handleApiError a message with what 30, which the
 * handler turns into a reload. onResume reloads when the BackRefresh preference is set.
 * onDestroyView drops the view references, so responses that arrive late are ignored.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.mission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import galdenia.mtel.loyalty.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.guess.guess_list.GuessInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import adapters.GuessListAdapter;
import base.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuessListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    public View rootView;
    /**
     * Set in onCreateView. Used to build the API service, to show alert dialogs and to read
     * preferences.
     */
    public FragmentActivity activity;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * The raw list from the last successful response. It survives view recreation, so onCreateView
     * can restore the empty-state visibility without sending a request.
     */
    public ArrayList loadedList;
    public ImageView emptyImage;

    /**
     * loadData runs once isViewCreated is true. isUserVisible mirrors the visibility hint, and
     * isViewCreated is set after the views are bound.
     */
    public boolean isUserVisible;
    public boolean isViewCreated;
    /**
     * A load asked for before the views existed; onCreateView runs it once they are bound.
     */
    public boolean pendingLoad;

    /**
     * Shared with the adapter by reference. Because the field is final, the list is cleared and
     * refilled but never replaced.
     */
    public final ArrayList<GuessInfo> guessInfos = new ArrayList<>();


    public GuessListAdapter adapter;
    /**
     * The page number sent with every request. It starts at 1, nothing in this class changes it,
     * and it is also handed to the adapter as tabType.
     */
    public int currentPage = 1;
    /**
     * Not assigned within this class. Whatever it holds when onCreateView runs is passed to the
     * adapter.
     */
    public ViewPager2 viewPager;


    // Message 30 reloads the current page
    public final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public final boolean handleMessage(Message message) {
            switch (message.what) {
                case 30:
                    // Reloads the same page. Any other message code is ignored.
                    loadGuessPage(currentPage);
                    break;
            }
            // Returning false lets the Handler also pass the message to its own handleMessage.
            return false;
        }
    });


    @Override
    public final void loadData() {
        // Before the views exist, a load is deferred rather than dropped: a call at that point
        // only sets pendingLoad.
        if (isViewCreated) {
            // When the view exists but the activity is gone, the load is skipped and not deferred.
            if (ExtensionKt.isActivityAlive(getActivity())) {
                loadGuessPage(currentPage);
            }
        } else {
            pendingLoad = true;
        }
    }


    public final void loadGuessPage(int pageNo) {
        ApiPost apiPost = new ApiPost();
        // A null result means encryption failed. An alert is shown and no request is made.
        JsonObject jsonParams = AesCbcUtils.encryptObject(apiPost.new guessList(getActivity(), pageNo));
        if (jsonParams == null) {
            AppPrefs.showAlertDialog(this.activity, getString(R.string.apiEncryptError));
            return;
        }
        Call<ResponseBody> call = ExtensionKt.buildApiService(this.activity).guessList(jsonParams);
        call.enqueue(new AuthRetryCallback<>(getActivity(), true,
                new LoadingCallback<>(getActivity(), new Callback<ResponseBody>() {

                    @Override
                    public final void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.toString();
                        // On a network failure only the refresh indicator is stopped, and the list
                        // keeps its old rows.
                        if (swipeRefresh != null && swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Responses that arrive after detachment, or after onDestroyView has
                        // nulled rootView, are dropped. The finally block sits inside this check,
                        // so it is skipped as well.
                        if (isAdded() && rootView != null) {
                            try {
                                if (response.body() != null) {
                                    String escapeApiResult = new String(response.body().bytes());
                                    String apiResult = CommonUtils.unescapeHtmlAndUnicode(escapeApiResult);
                                    // A message with what 30 is handed to the error handler. If
                                    // that message is sent, the handler reloads currentPage.
                                    Message message = handler.obtainMessage();
                                    message.what = 30;
                                    call.request().url();
                                    AppPrefs.handleApiError(getActivity(), apiResult, message);

                                    ResponseData responseData = new Gson().fromJson(apiResult,
                                            ResponseData.class);
                                    responseData.getErrorCode();
                                    responseData.getErrorMsg();
                                    Objects.toString(responseData.getData());
                                    if (responseData.getErrorCode() == 2000) {
                                        // The payload is first read as a raw ArrayList, and each
                                        // element is converted to GuessInfo below.
                                        loadedList = ResponseData.init(responseData.getData(), ArrayList.class);
                                        if (loadedList != null) {
                                            // The image and the list swap visibility: 0 entries
                                            // shows the image and hides the list, and 5 entries do
                                            // the opposite.
                                            emptyImage.setVisibility(loadedList.size() == 0 ? View.VISIBLE : View.GONE);
                                            recyclerView.setVisibility(loadedList.size() == 0 ? View.GONE : View.VISIBLE);
                                            // Refilling the same list instance keeps the adapter's
                                            // reference valid, so a single notifyDataSetChanged
                                            // redraws every row.
                                            guessInfos.clear();
                                            for (Object o : loadedList) {
                                                GuessInfo guessInfo = ResponseData.init(o, GuessInfo.class);
                                                guessInfos.add(guessInfo);
                                            }

                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }  catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (swipeRefresh != null && swipeRefresh.isRefreshing())
                                    swipeRefresh.setRefreshing(false);
                            }
                        }
                    }
                })
        ));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.content_recycler_view_only_refresh_version, container, false);
        if (this.isAdded()) {
            this.activity = this.getActivity();
            swipeRefresh = this.rootView.findViewById(R.id.swipeRefresh);
            recyclerView = this.rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
            recyclerView.setLayoutManager(layoutManager);
            emptyImage = this.rootView.findViewById(R.id.emptyImage);

            GuessListAdapter guessListAdapter = new GuessListAdapter();
            guessListAdapter.setClickEnabled(true);
            // The adapter gets the activity in a field named fragment, the shared guessInfos list,
            // the RecyclerView, the ViewPager, and currentPage as its tab type.
            guessListAdapter.fragment = this.activity;
            guessListAdapter.guessList = this.guessInfos;
            FirebaseAnalytics.getInstance(this.activity);
            this.adapter = guessListAdapter;
            guessListAdapter.recyclerView = recyclerView;
            guessListAdapter.viewPager = this.viewPager;
            guessListAdapter.tabType = this.currentPage;
            recyclerView.setAdapter(guessListAdapter);
            swipeRefresh.setOnRefreshListener(this);
            // Set only after every view and the adapter are bound, because loadData relies on it
            // before touching them.
            this.isViewCreated = true;
            // A deferred load runs now. Otherwise, a list kept from an earlier view restores the
            // visibility without a request.
            if (pendingLoad)
            {
                pendingLoad = false;
                this.loadData();
            } else {
                // On first creation loadedList is null, so the visibility set in the layout stays.
                if (loadedList != null) {
                    emptyImage.setVisibility(loadedList.size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(loadedList.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
        return rootView;

    }

    /**
     * Pull to refresh reloads the current page; the response stops the refresh indicator.
     */
    @Override
    public final void onRefresh() {
        // Routed through loadData, so refreshes are subject to the same view-created and
        // activity-alive checks.
        loadData();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clean up references
        this.rootView = null;
        this.swipeRefresh = null;
        this.recyclerView = null;
        this.emptyImage = null;
        this.adapter = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.adapter != null) {
            // Clicks are disabled while paused and re-enabled in onResume.
            this.adapter.setClickEnabled(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adapter != null) {
            this.adapter.setClickEnabled(true);
        }
        AppPrefs.getPrefs(activity).getBoolean("BackRefresh", false);
        // The flag is cleared before reloading, so setting BackRefresh once triggers one reload on
        // the next resume.
        if (AppPrefs.getPrefs(activity).getBoolean("BackRefresh", false)) {
            AppPrefs.setBackRefresh(activity, false);
            loadData();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Copies the current hint into isUserVisible.
        isUserVisible = getUserVisibleHint();
    }

}
