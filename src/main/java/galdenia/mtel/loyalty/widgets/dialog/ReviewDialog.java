/*
 * A dialog that starts the Play Core in-app review request when its review button is tapped from
 * an Activity context, and closes on any click. Closing also calls onDismiss on the
 * ProductDetailFragment2, when one is set.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;


import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment2;
import galdenia.mtel.loyalty.method.common.ReviewFlowListener;



public final class ReviewDialog extends BaseDialog implements View.OnClickListener {
    public Context context25;
    /**
     * Optional; when it is null, dismissal notifies nobody.
     */
    public ProductDetailFragment2 dismissListener;

    @Override
    public final void dismiss() {
        // The base dismissal runs first, and the fragment is told afterwards.
        super.dismiss();
        ProductDetailFragment2 listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Any other view, or a context that is not an Activity, skips the review and only
        // dismisses.
        if (v.getId() == R.id.feature_dialog_view_120 && (this.context25 instanceof Activity)) {
            Activity act = (Activity) this.context25;
            Context appCtx = act.getApplicationContext();
            // The manager prefers the application context and falls back to the Activity when that
            // is null.
            Context reviewCtx = appCtx == null ? act : appCtx;
            // The in-app review flow of Play Core; ReviewFlowListener launches it, or opens the
            // store page when the request fails.
            ReviewManager manager = ReviewManagerFactory.create(reviewCtx);
            Task<ReviewInfo> task = manager.requestReviewFlow();
            // The listener is given the Activity.
            ReviewFlowListener listener = new ReviewFlowListener(manager, act);
            task.addOnCompleteListener(listener);
        }
        // This runs for every click, so the dialog closes while the review request may still be
        // pending.
        this.dismiss();
    }

    /**
     * cancel is passed straight to BaseDialog.
     */
    public ReviewDialog(Context ctx, boolean cancel) {
        super(ctx, cancel);
    }
}
