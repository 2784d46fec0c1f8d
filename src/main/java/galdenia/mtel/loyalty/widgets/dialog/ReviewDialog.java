package galdenia.mtel.loyalty.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.play.core.review.ReviewException;

import galdenia.mtel.loyalty.fragment.tab_bar.store.ProductDetailFragment2;
import galdenia.mtel.loyalty.method.common.ReviewFlowListener;

import playcore.ConnectRunnable;
import playcore.PendingSourceRemover;
import playcore.PlayCoreLogger;
import playcore.ServiceConnector;

import tasks.PendingTask;
import tasks.TaskFactory;
import tasks.TaskSource;

/**
 * Dialog whose review button starts the Play in-app review flow. Every click dismisses it.
 */
public final class ReviewDialog extends BaseDialog implements View.OnClickListener {
    public Context context25;
    public ProductDetailFragment2 dismissListener;

    /**
     * The listener is notified after every dismiss, including the one in onClick.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        ProductDetailFragment2 listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Without an Activity context, the review is skipped and the dialog only dismisses.
        if (v.getId() == 2131296544 && (this.context25 instanceof Activity)) {
            Activity act = (Activity) this.context25;
            Context appCtx = act.getApplicationContext();
            // The application context is preferred; the Activity is used when it is null.
            Context reviewCtx = appCtx == null ? act : appCtx;
            com.google.android.play.core.review.b_2 manager =
                    new com.google.android.play.core.review.b_2(new com.google.android.play.core.review.e_2(reviewCtx));
            com.google.android.play.core.review.e_2 reviewHelper = manager.a;
            PlayCoreLogger logger = com.google.android.play.core.review.e_2.c;
            logger.info("requestInAppReview (%s)", reviewHelper.b);

            PendingTask task;
            // Without a connector, the task fails at once with ReviewException(-1) but still gets
            // the listener. The log runs only when ERROR (6) is loggable.
            if (reviewHelper.a == null) {
                Object[] arr = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", arr);
                }
                task = TaskFactory.forException(new ReviewException(-1));
            } else {
                TaskSource completer = new TaskSource<>();
                ServiceConnector connector = reviewHelper.a;
                com.google.android.play.core.review.c_2 request =
                        new com.google.android.play.core.review.c_2(reviewHelper, completer, completer);
                // The source is tracked under the lock and removed by PendingSourceRemover once
                // its task completes.
                synchronized (connector.lock) {
                    connector.pendingSources.add(completer);
                    completer.task.addCompleteListener(new PendingSourceRemover(connector, completer));
                }
                synchronized (connector.lock) {
                    // A previous bind count above zero only logs at DEBUG (3); the request is
                    // still posted.
                    if (connector.bindCount.getAndIncrement() > 0) {
                        PlayCoreLogger connectorLogger = connector.logger;
                        Object[] arr2 = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            PlayCoreLogger.format(connectorLogger.tag, "Already connected to the service.", arr2);
                        }
                    }
                }
                ConnectRunnable connectTask = new ConnectRunnable(connector, completer, request);
                connector.getHandler().post(connectTask);
                task = completer.task;
            }
            // The listener is attached on both paths and is given the Activity.
            ReviewFlowListener listener = new ReviewFlowListener(manager, act);
            task.addCompleteListener(listener);
        }
        this.dismiss();
    }

    public ReviewDialog(Context ctx, boolean cancel) {
        super(ctx, cancel);
    }
}
