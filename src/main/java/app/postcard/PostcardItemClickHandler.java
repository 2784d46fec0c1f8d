/*
 * Reacts to taps on the card grid and starts the unlock flow for a card that is already unlocked.
 * onItemClick reads the tapped entry from the fragment's items list and takes its id and unlock
 * flag according to whether it is a PostcardInfo or a BlessingCardInfo. It then claims the
 * fragment's isAnimating flag as a lock, remembers the tapped view and enqueues an encrypted
 * content request. For blessing cards the reply goes to PostcardContentCallback, which starts the
 * animation. The same object also acts as a Play services OnSuccessListener that forwards results
 * to its target.
 */
package app.postcard;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_blessing_card_list.BlessingCardData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostcardData;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;
import galdenia.mtel.loyalty.widgets.dialog.DialogResponseCallback;

import retrofit2.Call;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;

import app.popup.DeviceLevelUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.google.android.gms.tasks.OnSuccessListener;

public final class PostcardItemClickHandler implements OnItemClickListener, OnSuccessListener {
    /**
     * Kept as Object because each role casts it differently: onItemClick needs a
     * PostcardListFragment and onSuccess a ResultCallback. A target of the wrong type throws
     * ClassCastException in the matching method.
     */
    public final Object target;

    public PostcardItemClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PostcardListFragment fragment = (PostcardListFragment) target;
        Boolean unlocked = Boolean.FALSE;
        // Positions past the end of items are ignored, which keeps the get calls below from
        // throwing.
        if (position < fragment.items.size()) {
            int cardId;
            if (fragment.items.get(position) instanceof PostcardData.PostcardInfo) {
                PostcardData.PostcardInfo info = (PostcardData.PostcardInfo) fragment.items.get(position);
                cardId = info.getPostcardId();
                unlocked = info.isIsUnlock();
            } else if (fragment.items.get(position) instanceof BlessingCardData.BlessingCardInfo) {
                BlessingCardData.BlessingCardInfo info = (BlessingCardData.BlessingCardInfo) fragment.items.get(position);
                cardId = info.getBlessingId();
                unlocked = info.isUnlock();
                fragment.cardName = info.getName();
            } else {
                // Any other entry type gets id 0 and keeps unlocked false, so the check below
                // skips it and nothing is requested.
                cardId = 0;
            }
            // A tap acts only when the card is unlocked and no other card holds the isAnimating
            // lock. Locked cards and taps during a running animation do nothing.
            if (unlocked && !fragment.isAnimating) {
                fragment.isAnimating = true;
                // PostcardContentCallback later starts playUnlockAnimation on selectedView, so it
                // must be set before the request is enqueued.
                fragment.selectedView = view;
                FragmentActivity activity = fragment.getActivity();
                View selectedView = fragment.selectedView;
                // On device level 0 or API 24 the card is given a software layer before
                // the coming animations.
                if (DeviceLevelUtils.getLevel(activity) == 0 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    selectedView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                // cardType 1 means postcards, whose reply goes to DialogResponseCallback with the
                // fragment and 1. Every other value takes the blessing-card branch.
                if (fragment.cardType == 1) {
                    ApiPost post = new ApiPost();
                    FragmentActivity requestActivity = fragment.getActivity();
                    com.google.gson.JsonObject params = AesCbcUtils.encryptObject(post.new PostcardData(requestActivity, cardId));
                    // If encryption yields null, an alert is shown and the lock released. The
                    // return skips the setEnabled(false) below, so pull-to-refresh stays enabled.
                    if (params == null) {
                        AppPrefs.showAlertDialog(fragment.activity, fragment.getString(R.string.app_encrypt_initial_error));
                        fragment.isAnimating = false;
                        return;
                    } else {
                        Call call = ExtensionKt.buildApiService(fragment.activity).getPostcardContent(params);
                        FragmentActivity retryActivity = fragment.getActivity();
                        FragmentActivity loadingActivity = fragment.getActivity();
                        DialogResponseCallback dialogResponseCallback = new DialogResponseCallback(fragment, 1);
                        LoadingCallback loadingCallback = new LoadingCallback<>(loadingActivity, dialogResponseCallback);
                        loadingCallback.dismissDialog();
                        call.enqueue(new AuthRetryCallback<>(retryActivity, false, loadingCallback));
                    }
                } else {
                    ApiPost post = new ApiPost();
                    FragmentActivity requestActivity = fragment.getActivity();
                    com.google.gson.JsonObject params = AesCbcUtils.encryptObject(post.new BlessingCardData(requestActivity, cardId));
                    if (params == null) {
                        AppPrefs.showAlertDialog(fragment.activity, fragment.getString(R.string.app_encrypt_initial_error));
                        fragment.isAnimating = false;
                        return;
                    } else {
                        Call call = ExtensionKt.buildApiService(fragment.activity).getBlessingCardContent(params);
                        FragmentActivity retryActivity = fragment.getActivity();
                        FragmentActivity loadingActivity = fragment.getActivity();
                        PostcardContentCallback postcardContentCallback = new PostcardContentCallback(fragment);
                        LoadingCallback loadingCallback = new LoadingCallback<>(loadingActivity, postcardContentCallback);
                        loadingCallback.dismissDialog();
                        call.enqueue(new AuthRetryCallback<>(retryActivity, false, loadingCallback));
                    }
                }
                // Pull-to-refresh stays off for the request and the animation;
                // PostcardContentCallback and ReturnAnimatorListener turn it back on.
                fragment.refreshLayout.setEnabled(false);
            }
        }
    }

    /**
     * Forwards a Play services success result to the target, which must implement ResultCallback.
     */
    @Override
    public void onSuccess(Object object) {
        ((ResultCallback) this.target).onResult(object);
    }
}
