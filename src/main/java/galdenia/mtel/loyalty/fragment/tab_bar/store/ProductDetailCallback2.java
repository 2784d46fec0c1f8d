package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo;

import j$.util.Objects;

import okhttp3.a0_2;
import okhttp3.r_2;

import retrofit2.Call;
import retrofit2.v_2;

public final class ProductDetailCallback2 implements retrofit2.c_2<a0_2>
{
	public final ProductDetailFragment2 fragment;

	public ProductDetailCallback2(ProductDetailFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void e(Call<a0_2> call, v_2<a0_2> response)
	{
		try
		{
			a0_2 body = response.b;

			if (body != null)
			{
				String jsonString = CommonUtils.unescapeHtmlAndUnicode(new String(body.b()));

				FragmentActivity activity = fragment.getActivity();

				r_2 requestUrl = call.F().a;

				AppPrefs.handleApiError(activity, jsonString, null);

				ResponseData responseData = (ResponseData) new Gson().fromJson(jsonString, ResponseData.class);

				responseData.getErrorCode();
				responseData.getErrorMsg();
				Objects.toString(responseData.getData());

				if (responseData.getErrorCode() == 2000)
				{
					ProductDetailInfo product = ResponseData.init(responseData.getData(),
							ProductDetailInfo.class);

					product.getShowType();

					ProductDetailFragment2.bindProductInfo(fragment, product);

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
	public final void a(Call<a0_2> call, Throwable throwable)
	{
		throwable.toString();
	}
}
