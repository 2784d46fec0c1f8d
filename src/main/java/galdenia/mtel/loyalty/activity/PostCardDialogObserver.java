/*
 * Observer that opens an image share dialog for the postcard picture URL and keeps the dialog in
 * the activity's progressDialog field until it is dismissed.
 */
package galdenia.mtel.loyalty.activity;

import androidx.lifecycle.Observer;

import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData;
import galdenia.mtel.loyalty.widgets.dialog.ImageShareDialog;

/**
 * 明信片對話框觀察者
 *
 * 資料存在且尚無對話框時建立 ImageShareDialog 並 show()，資料為 null 時忽略
 */
public final class PostCardDialogObserver implements Observer<PostCardContentData> {

    public final BaseActivity activity;

    public PostCardDialogObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PostCardContentData data) {
        if (data != null) {
            // While a dialog is held, new data is ignored, so at most one share dialog is open at
            // a time; only the dismiss listener set below clears the field.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ImageShareDialog(activity.instance, data.getPicture_url());
                // Registering the listener before show() ensures that any dismissal clears the
                // field.
                activity.progressDialog.setOnDismissListener(new PostCardDialogDismissListener(activity));
                activity.progressDialog.show();
            }
            return;
        }

        int defaultValue = BaseActivity.DEFAULT_VALUE;
    }
}
