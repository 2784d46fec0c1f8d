/*
 * Product detail page: it requests one product, shows it, and drives its buy or redeem flow.
 * onCreateView reads the product id from the arguments and sends an encrypted detail request.
 * ProductDetailCallback2 then calls bindProductInfo and, for HTML products, loadWebContent. Those
 * calls set coinPrice, opened and acquireType, which onClick reads to choose between a record
 * page, a quantity dialog and a single-item dialog. The dialogs' confirm actions lead to
 * buyCommodity, which keeps the dialog and quantity in fields so the handler can send the same
 * purchase again.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonObject;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.fcm.FcmDestination;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.activity_description.ActivityDetailInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.store.get_commodity_detail.ProductDetailInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.ImageTextView;
import galdenia.mtel.loyalty.widgets.dialog.QuantityDialog;

import listener.DialogDismissListener;

import app.provider.ServiceLocator;

public class ProductDetailFragment2 extends BaseFragment implements View.OnClickListener,
		DialogDismissListener
{
	public View rootView;
	public final String logTag = getClass().getSimpleName();

	public ImageView productImage;
	public TextView nameText;
	public TextView descriptionText;
	public TextView deadlineText;
	public TextView noticeText;
	public TextView specText;

	public TextView extraText;

	public ImageTextView priceView;

	public Button buyButton;

	/**
	 * Taken from the "product_id" argument and sent in the detail, buy and log calls.
	 */
	public int productId;

	public ImageView soldOutBadge;

	/**
	 * 0 leaves the buy button hidden; 1 opens the quantity dialog and 2 the single-item dialog.
	 */
	public int acquireType = 0;
	/**
	 * Price of one unit, set from the detail reply; it stays 0 until that reply arrives.
	 */
	public int coinPrice = 0;
	public WebView webView;
	/**
	 * Written together with buyDialog in buyCommodity so the handler can send the same purchase
	 * again.
	 */
	public int quantity = 0;
	/**
	 * Starts from the "product_open" argument and is then overwritten by the detail reply; when
	 * true, the button opens a record page instead of buying.
	 */
	public boolean opened = false;
	public QuantityDialog buyDialog;

	public ProductDetailFragment2 self;
	public MemberLogRepository logRepository;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.product_detail_fragment, container, false);

		// Views are looked up and the request is sent only while the fragment is attached;
		// otherwise the bare inflated view is returned.
		if (isAdded())
		{
			productImage = rootView.findViewById(R.id.product_image);
			nameText = rootView.findViewById(R.id.name_text);
			priceView = rootView.findViewById(R.id.price_view);
			deadlineText = rootView.findViewById(R.id.deadline_text);
			descriptionText = rootView.findViewById(R.id.description_text);
			noticeText = rootView.findViewById(R.id.notice_text);
			buyButton = rootView.findViewById(R.id.buy_button);
			// The layout's other buy button is ProductDetailFragment's; this page shows only its own.
			rootView.findViewById(R.id.buyButton).setVisibility(View.GONE);
			specText = rootView.findViewById(R.id.spec_text);
			extraText = rootView.findViewById(R.id.extra_text);
			soldOutBadge = rootView.findViewById(R.id.sold_out_badge);
			webView = rootView.findViewById(R.id.product_content_web_view);

			self = this;

			buyButton.setOnClickListener(this);

			// getArguments() must not be null here; if "product_id" is absent, Bundle.getInt
			// returns 0.
			productId = getArguments().getInt("product_id");

			opened = getArguments().getBoolean("product_open", false);

			InvoiceMonsterApplication application = (InvoiceMonsterApplication) context
					.getApplicationContext();

			logRepository = ServiceLocator.INSTANCE.getMemberLogRepository(application);

			JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new getCommodityDetail(context,
					productId));

			// If encryption fails, an alert is shown and no request is made, so the page stays
			// empty.
			if (params == null)
			{
				AppPrefs.showAlertDialog(context, getString(R.string.error_encryption_failed));
				return rootView;
			}

			// The product callback is wrapped in a LoadingCallback, and that in an
			// AuthRetryCallback; the views are filled only later, on the reply.
			ExtensionKt.buildApiService(context)
					.getCommodityDetail(params).enqueue(new AuthRetryCallback<>
							(getActivity(), true, new LoadingCallback<>(getActivity(),
									new ProductDetailCallback2(this))));

		}

		return rootView;
	}

	@Override
	public final void onClick(View view)
	{
		QuantityDialog dialog = new QuantityDialog(this.getActivity(), coinPrice);

		// When the product is already opened, any click opens AnyActivity with the product's name,
		// id and type 16, and does no balance check or logging.
		if (opened)
		{
			Intent intent = new Intent(this.getActivity(), AnyActivity.class);

			Bundle bundle = new Bundle();

			bundle.putString("title", nameText.getText().toString());

			bundle.putInt("type", 16);

			bundle.putInt("product_id", productId);

			intent.putExtras(bundle);

			this.startActivity(intent);

			return;
		}

		if (view.getId() == R.id.buy_button)
		{
			// The stored balance text is parsed as an int and compared with the unit price. For
			// example, a balance of 500 and a price of 800 shows the not-enough message and opens
			// no dialog.
			if (Integer.parseInt(AppPrefs.getMonsterMoneyText(getActivity())) < coinPrice)
			{
				showMessage(getString(R.string.monster_money_not_enough));
			}
			else if (acquireType == 1)
			{
				String have = AppPrefs.getMonsterMoneyText(getActivity());

				String spend = String.valueOf(coinPrice);

				// The quantity layout needs every view wired before show(): the dialog itself
				// handles the plus, minus and cancel clicks and the text watcher, and the quantity
				// starts at 1.
				dialog.inflateLayout(R.layout.dialog_buy_product_quantity);

				dialog.priceText = dialog.layoutView.findViewById(R.id.price_text);
				dialog.totalText = dialog.layoutView.findViewById(R.id.total_text);
				dialog.quantityInput = (EditText) dialog.layoutView.findViewById(R.id.quantity_edit);
				dialog.increaseButton = (ImageView) dialog.layoutView.findViewById(R.id.increase_button);
				dialog.decreaseButton = (ImageView) dialog.layoutView.findViewById(R.id.decrease_button);
				dialog.setConfirmButton(dialog.layoutView.findViewById(R.id.confirm_button));
				dialog.cancelButton = (Button) dialog.layoutView.findViewById(R.id.close_button);
				dialog.priceText.setText(ExtensionKt._formatThousands(have));
				dialog.totalText.setText(ExtensionKt._formatThousands(spend));
				dialog.quantityInput.setText(String.valueOf(1));
				dialog.decreaseButton.setOnClickListener(dialog);
				dialog.increaseButton.setOnClickListener(dialog);
				dialog.cancelButton.setOnClickListener(dialog);
				dialog.quantityInput.addTextChangedListener(dialog.getTextWatcher());

				dialog.setConfirmListener(new ConfirmExchangeAction(this, dialog));

				CancelDialogAction action = new CancelDialogAction();

				// The close button is tagged with its dialog, so CancelDialogAction can find the
				// dialog to close from the clicked view.
				if (dialog.closeButton != null)
				{
					dialog.closeButton.setTag(dialog);
					dialog.closeButton.setOnClickListener(action);
				}

				dialog.show();
			}
			else if (acquireType == 2)
			{
				Bundle bundle = new Bundle();

				String have = AppPrefs.getMonsterMoneyText(getActivity());

				String spend = String.valueOf(coinPrice);

				// The single-item layout has no quantity controls; it only shows the balance and
				// the price.
				dialog.inflateLayout(R.layout.diaglog_buy_product_one);

				dialog.setConfirmButton(dialog.layoutView.findViewById(R.id.confirm_button));
				dialog.closeButton = dialog.layoutView.findViewById(R.id.close_button);
				dialog.priceText = dialog.layoutView.findViewById(R.id.price_text);
				dialog.totalText = dialog.layoutView.findViewById(R.id.total_text);
				dialog.priceText.setText(ExtensionKt._formatThousands(have));
				dialog.totalText.setText(ExtensionKt._formatThousands(spend));

				CancelDialogAction action = new CancelDialogAction();

				if (dialog.closeButton != null)
				{
					dialog.closeButton.setTag(dialog);
					dialog.closeButton.setOnClickListener(action);
				}

				dialog.setConfirmListener(new ExchangeOneAction(this, dialog));

				dialog.show();
			}

			// Logged on every buy-button click that reaches this point, including when the balance
			// is too low or acquireType has no dialog.
			if (logRepository != null)
			{
				logRepository.logMallEvent(productId, 0, "clickCommodityBuy", "");
			}
		}
	}

	/**
	 * Shows the product's HTML in the page's WebView. JavaScript, DOM storage and mixed content
	 * are allowed, and caching is off, so each load is fresh. Remote debugging is on only in
	 * debuggable builds. Page scripts can reach JsBridge under the name "qmonster". The HTML is
	 * sent as base64 data, not by URL, so relative links have no base to resolve against.
	 */
	public static void loadWebContent(final ProductDetailFragment2 fragment,
	                                  final ProductDetailInfo product)
	{
		fragment.webView.setVisibility(View.VISIBLE);

		fragment.webView.getSettings().setBuiltInZoomControls(true);

		fragment.webView.getSettings().setDisplayZoomControls(false);

		fragment.webView.getSettings().setDomStorageEnabled(true);

		fragment.webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		fragment.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		fragment.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		fragment.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

		fragment.webView.getSettings().setJavaScriptEnabled(true);

		fragment.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		WebView.setWebContentsDebuggingEnabled((fragment.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

		fragment.webView.getSettings().setUseWideViewPort(true);

		fragment.webView.getSettings().setLoadWithOverviewMode(true);

		fragment.webView.setWebViewClient(new StoreWebViewClient2(fragment));

		fragment.webView.setWebChromeClient(new WebChromeClient());

		fragment.webView.getSettings().setDefaultTextEncodingName("UTF-8");

		fragment.webView.addJavascriptInterface(fragment.new JsBridge(), "qmonster");

		// getBytes() uses the platform default charset, which on Android is UTF-8, and that
		// matches the default text encoding set above.
		String encodedHtml = Base64.encodeToString(product.getHtmlContent().getBytes(),
				Base64.NO_PADDING);

		fragment.webView.loadData(encodedHtml, "text/html", "base64");
	}

	/**
	 * Copies the reply into the views and into the state fields that onClick reads. For example,
	 * acquireType 2 with opened false shows the button labelled "buy". With opened true, the
	 * record label wins for any nonzero type. The deadline text is shown only when it is
	 * non-empty.
	 */
	public static void bindProductInfo(final ProductDetailFragment2 fragment,
	                                   final ProductDetailInfo product)
	{
		// The target height is read from the image view at bind time; before layout, Android
		// reports 0.
		ExtensionKt.loadImage(fragment.productImage, fragment.context, product.getImageUrl(), "height",
				null, null, 0, fragment.productImage.getHeight(), false);

		fragment.soldOutBadge.setVisibility(product.isSoldOut() ? View.VISIBLE : View.GONE);

		fragment.nameText.setText(product.getName());

		fragment.coinPrice = product.getCoinPrice();

		fragment.priceView.setText(ExtensionKt.formatThousands(product.getCoinPrice()));

		fragment.opened = product.isOpened();

		fragment.acquireType = product.getAcquireType();

		if (!product.getDeadLineText().isEmpty())
		{
			fragment.deadlineText.setText(product.getDeadLineText());

			fragment.deadlineText.setVisibility(View.VISIBLE);
		}

		if (fragment.acquireType != 0)
		{
			if (fragment.opened)
			{
				fragment.buyButton.setVisibility(View.VISIBLE);

				fragment.buyButton.setText(R.string.desc_my_record);
			}
			else if (fragment.acquireType == 1)
			{
				fragment.buyButton.setVisibility(View.VISIBLE);

				fragment.buyButton.setText(R.string.desc_redeem);
			}
			else if (fragment.acquireType == 2)
			{
				fragment.buyButton.setVisibility(View.VISIBLE);

				fragment.buyButton.setText(R.string.buy);
			}
		}
	}

	/**
	 * Sends the encrypted buy request for the chosen quantity and hands the reply to
	 * BuyResponseCallback with the same dialog. The dialog and quantity are stored first, so the
	 * handler can send this purchase again. If encryption fails, only an alert is shown.
	 */
	public static void buyCommodity(final ProductDetailFragment2 fragment, int commodityId,
	                                int buyQuantity, final QuantityDialog dialog)
	{
		fragment.buyDialog = dialog;

		fragment.quantity = buyQuantity;

		JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new buy(fragment.getActivity(),
				commodityId, fragment.quantity));

		if (params == null)
		{
			AppPrefs.showAlertDialog(fragment.context, fragment.getString(R.string.error_encryption_failed));
			return;
		}

		ExtensionKt.buildApiService(fragment.context)
				.buyItem(params).enqueue(new AuthRetryCallback<>
						(fragment.getActivity(), true, new LoadingCallback<>(fragment.getActivity(),
								new BuyResponseCallback(fragment, buyQuantity, dialog))));
	}

	@Override
	public final void onDismiss()
	{
		if (getActivity() != null) // 把爸爸也關掉
		{
			getActivity().finish();
		}
	}

	public final Handler handler = new Handler(new Handler.Callback()
	{
		@Override
		public final boolean handleMessage(Message msg)
		{
			// Only what == 0x00000011 is acted on, and only after buyCommodity has stored a
			// dialog; the stored productId and quantity are sent again.
			if (msg.what == 0x00000011)
			{
				if (buyDialog != null)
				{
					buyCommodity(ProductDetailFragment2.this, productId, quantity, buyDialog);
				}
			}

			// Returning false lets the Handler's own handleMessage also run.
			return false;
		}
	});

	@Override
	public final void loadData()
	{
	}

	public final class JsBridge
	{
		@JavascriptInterface
		public void transfer(String activity_description)
		{
			try
			{
				ActivityDetailInfo activityDetailInfo = ResponseData.init(activity_description,
						ActivityDetailInfo.class);

				FcmDestination fcmDestination = ResponseData.init(activityDetailInfo.getAct_transfer(),
						FcmDestination.class);

				AppPrefs.openFcmDestination(ProductDetailFragment2.this.getActivity(),
						activityDetailInfo.getEvent(), fcmDestination);
			}
			catch (JsonSyntaxException syntaxException)
			{
				syntaxException.printStackTrace();
			}
		}
	}

	// Shows the server's or the page's message in the app's alert dialog.
	public void showMessage(String message)
	{
		// requireContext() throws IllegalStateException if the fragment is no longer attached.
		AppPrefs.showAlertDialog(requireContext(), message);
	}
}
