/*
 * A paged list of winners that loads the next page when the user scrolls to the end. winnerList is
 * shared with the adapter, so adding items and calling notifyDataSetChanged shows them. hasMore is
 * both the "more pages" flag and the guard against a request already running. It is cleared before
 * each request and set again by every kind of reply. pageIndex moves on only after a non-empty
 * page.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import adapters.WinnerListAdapter;

import base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_winner_list.OpenInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Response;

public class WinnerListFragment extends BaseFragment
{
	public View rootView;
	public RecyclerView recyclerView;
	public WinnerListAdapter adapter;

	public final ArrayList<OpenInfo> winnerList = new ArrayList<>();

	/**
	 * Zero-based page number sent with the next request.
	 */
	public int pageIndex = 0;

	public boolean hasMore = true;

	public final void loadWinnerList()
	{
		// Cleared before sending, so scroll events cannot start a second request while this one is
		// pending.
		hasMore = false;

		JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new getWinnerList(context, pageIndex));

		if (params == null)
		{
			AppPrefs.showAlertDialog(context, getString(R.string.error_encryption_failed));
			return;
		}

		ExtensionKt.buildApiService(context)
				.getWinnerListV3(params).enqueue(new AuthRetryCallback<>
						(getActivity(), true, new LoadingCallback<>(getActivity(), new retrofit2.Callback<ResponseBody>()
						{
							@Override
							public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
							{
								try
								{
									// Set again as soon as any reply arrives, so a non-2000 code
									// or an empty body still allows a retry on the next scroll.
									hasMore = true;

									ResponseBody body = response.body();

									if (body != null)
									{
										String jsonString = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

										HttpUrl requestUrl = call.request().url();

										AppPrefs.handleApiError(getActivity(), jsonString, null);

										ResponseData responseData = new Gson().fromJson(jsonString, ResponseData.class);

										responseData.getErrorCode();
										responseData.getErrorMsg();
										Objects.toString(responseData.getData());

										if (responseData.getErrorCode() == 2000)
										{
											List<Object> list = ResponseData.init(responseData.getData(), List.class);

											if (list != null)
											{
												// An empty page ends paging for good. For example,
												// page 0 with 10 items makes pageIndex 1, and a
												// later empty page 1 sets hasMore to false with
												// pageIndex still 1.
												hasMore = list.size() != 0;

												if (hasMore)
												{
													for (Object object : list)
													{
														// Each item is converted on its own because the list
														// is parsed without an element type.
														OpenInfo openInfo = ResponseData.init(object, OpenInfo.class);

														winnerList.add(openInfo);
													}

													adapter.notifyDataSetChanged();

													pageIndex++;
												}
											}
										}
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();

									// A parse or IO error is treated as retryable, so the same
									// page is asked for again on the next scroll.
									hasMore = true;
								}
							}

							@Override
							public final void onFailure(Call<ResponseBody> call, Throwable throwable)
							{
								throwable.toString();

								// A network failure is also retryable, and pageIndex is unchanged.
								hasMore = true;
							}
						})));
	}

	public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
	{
		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int i)
		{
			LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

			// Checked when scrolling stops or a drag starts, so a user dragging at the bottom of
			// the list also triggers a load.
			if (llm != null && (i == RecyclerView.SCROLL_STATE_IDLE || i == RecyclerView.SCROLL_STATE_DRAGGING))
			{
				if (hasMore)
				{
					int lastPosition = llm.findLastVisibleItemPosition();

					int totalCount = llm.getItemCount();

					// Request the next page once the end of the list is reached
					if (lastPosition >= totalCount - 1 && totalCount > 4)
					{
						loadWinnerList();
					}
				}
			}
		}
	};

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.winner_list_fragment, container, false);

		if (isAdded())
		{
			recyclerView = rootView.findViewById(R.id.recycler_view);

			recyclerView.setHasFixedSize(true);

			LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

			DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

			dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.line_divider));

			recyclerView.addItemDecoration(dividerItemDecoration);

			recyclerView.setLayoutManager(manager);

			adapter = new WinnerListAdapter();
			adapter.fragmentActivity = getActivity();
			// The adapter keeps the same list instance, so later pages appended by loadWinnerList
			// appear without passing a new list.
			adapter.winners = winnerList;
			recyclerView.setAdapter(adapter);

			recyclerView.addOnScrollListener(scrollListener);

			// The first page is asked for here; later pages come only from the scroll listener.
			loadWinnerList();
		}

		return rootView;
	}

	@Override
	public final void loadData()
	{
	}
}
