/*
 * One Function1 that serves two callbacks, chosen by kind. With kind 0 the target must be a
 * StoreFragment and the argument an Integer product id, which is logged as a product-open event.
 * Any other kind expects an ImageShareDialog and a nullable Exception, and shows a success or
 * failure toast. Mismatched types fail with ClassCastException.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.store;

import android.content.Context;
import android.widget.Toast;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.webview.data.MemberLogRepository;
import galdenia.mtel.loyalty.widgets.dialog.ImageShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreCallbackAdapter implements Function1
{
	public final int kind; // 0: log opening a product, otherwise: show the image dialog's result

	public final Object target;

	public StoreCallbackAdapter(Object target, int kind)
	{
		this.kind = kind;

		this.target = target;
	}

	@Override
	public Object invoke(Object o)
	{
		switch (kind)
		{
			case 0:
				StoreFragment fragment = (StoreFragment) target;

				int productId = (int) o;

				MemberLogRepository logRepository = fragment.memberLogRepository;

				// The event is logged only when the fragment already holds a repository; otherwise
				// the call does nothing.
				if (logRepository != null)
				{
					logRepository.logMallEvent(productId, 0, "openCommodityDescription", "");
				}

				return Unit.INSTANCE;

			default:
				ImageShareDialog shareDialog = (ImageShareDialog) target;

				Exception error = (Exception) o;

				Context context = shareDialog.getContext();

				// Without a context, for example once the dialog is gone, no toast is shown.
				if (context != null)
				{
					// A null error means the share succeeded.
					if (error == null)
					{
						Toast.makeText(context, context.getString(R.string.share_success), Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(context, context.getString(R.string.share_failure), Toast.LENGTH_LONG).show();
					}
				}

				// Only the kind 0 branch returns Unit; this branch returns null.
				return null;
		}
	}
}
