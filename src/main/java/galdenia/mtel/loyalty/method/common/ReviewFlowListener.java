/*
 * Completion handler for a Play in-app review request: on success it passes the resulting
 * ReviewInfo to launchReviewFlow for the stored activity, otherwise it opens a market: link with a
 * fixed package id. Exceptions on either path, such as no activity handling the link, are logged
 * and dropped.
 */
package galdenia.mtel.loyalty.method.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;

    public final Activity activity;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Activity activity;
        try {
            boolean successful = task.isSuccessful();
            activity = this.activity;
            if (successful) {
                // getResult is read only after isSuccessful, and the flow's own outcome is ignored
                // through NoOpCompleteListener.
                this.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult()).addOnCompleteListener(new NoOpCompleteListener());
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=galdenia.mtel.loyalty"));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
