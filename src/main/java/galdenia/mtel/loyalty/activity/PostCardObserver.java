/*
 * Opens an image share dialog for each non-null postcard value, loading the postcard's picture
 * URL, and keeps the dialog in the host activity's progressDialog field. Values that arrive while
 * that field is non-null are dropped, not queued. The dismiss listener receives the activity so
 * the dismissal is reported back to it.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData;
import galdenia.mtel.loyalty.widgets.dialog.ImageShareDialog;

public final class PostCardObserver implements Observer {
    public final BaseActivity host;

    public PostCardObserver(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        PostCardContentData postCardData = (PostCardContentData) obj;
        if (postCardData != null) {
            BaseActivity activity = host;
            // Only one postcard dialog is shown at a time
            if (activity.progressDialog == null) {
                (activity.progressDialog = new ImageShareDialog(activity.getContext(), postCardData.getPicture_url()))
                        .setOnDismissListener(new PostCardDialogDismissListener(activity));
                activity.progressDialog.show();
            }
        }
    }
}
