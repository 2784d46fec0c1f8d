/*
 * Turns the product-detail reply into page content for a ProductDetailFragment2. The body is
 * unescaped, passed to AppPrefs.handleApiError, then parsed as ResponseData. On error code 2000
 * the data becomes a ProductDetailInfo, which fills the fragment's fields. It then shows either
 * the plain text sections or the HTML in the WebView. Any other code shows the server's message.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo;

import java.util.Objects;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Response;

public final class ProductDetailCallback2 implements retrofit2.Callback<ResponseBody>
{
	public final ProductDetailFragment2 fragment;

	public ProductDetailCallback2(ProductDetailFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
	{
		// Any exception here, such as a parse error or a missing view, is only printed, so a bad
		// reply leaves the page unfilled and raises no dialog.
		try
		{
			ResponseBody body = response.body();

			// A reply without a body does nothing: no content and no message.
			if (body != null)
			{
				String jsonString = CommonUtils.unescapeHtmlAndUnicode(new String(body.bytes()));

				FragmentActivity activity = fragment.getActivity();

				HttpUrl requestUrl = call.request().url();

				AppPrefs.handleApiError(activity, jsonString, null);

				ResponseData responseData = new Gson().fromJson(jsonString, ResponseData.class);

				responseData.getErrorCode();
				responseData.getErrorMsg();
				Objects.toString(responseData.getData());

				// Only 2000 counts as success; any other code goes to the message branch below.
				if (responseData.getErrorCode() == 2000)
				{
					ProductDetailInfo product = ResponseData.init(responseData.getData(),
							ProductDetailInfo.class);

					product.getShowType();

					// Binding runs before the branch because it sets coinPrice, opened and
					// acquireType, which the buy button relies on whichever way the content is
					// shown.
					ProductDetailFragment2.bindProductInfo(fragment, product);

					// Show type 0 uses the native text views; every other value loads the
					// product's HTML instead, so those text views keep whatever visibility the
					// layout gives them.
					if (product.getShowType() == 0)
					{
						fragment.specText.setVisibility(View.VISIBLE);
						fragment.descriptionText.setVisibility(View.VISIBLE);
						fragment.extraText.setVisibility(View.VISIBLE);
						fragment.noticeText.setVisibility(View.VISIBLE);

						fragment.descriptionText.setText(product.getDescription());
						fragment.noticeText.setText(product.getNotice());
					}
					else
					{
						ProductDetailFragment2.loadWebContent(fragment, product);
					}
				}
				else
				{
					fragment.showMessage(responseData.getErrorMsg());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Call<ResponseBody> call, Throwable throwable)
	{
		throwable.toString();
	}
}
