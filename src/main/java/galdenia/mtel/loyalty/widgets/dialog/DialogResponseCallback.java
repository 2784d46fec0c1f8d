/*
 * Routes the reply of one request to a PaymentFragment or a PostcardListFragment, chosen by kind.
 * For kind 0 a successful reply fills the payment dialog's award button and corner image, and any
 * other outcome dismisses it. For other kinds a success stores the postcard picture URL and starts
 * the unlock animation. Every other outcome resets the fragment's animation and refresh state.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import app.postcard.PostcardListFragment;

import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_postcard_list.PostCardContentData;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_box.CardInfo;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One callback serves two targets. Kind 0 casts target to PaymentFragment and any other kind casts it
 * to PostcardListFragment, so target and kind must match or the cast throws when the response
 * arrives.
 */
public final class DialogResponseCallback implements Callback {
    public final int kind;
    public final Object target;

    public DialogResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.kind) {
            case 0:
                PaymentFragment dialog = (PaymentFragment) target;
                try {
                    okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) response.body();
                    if (responseBody != null) {
                        // Only the kind 0 path unescapes HTML and Unicode in the body; the
                        // postcard path parses the raw text.
                        String bodyStr = CommonUtils.unescapeHtmlAndUnicode(new String(responseBody.bytes()));
                        okhttp3.HttpUrl rawRequest = call.request().url();
                        AppPrefs.handleApiError(dialog.context, bodyStr, null);
                        ResponseData responseData = new com.google.gson.Gson().fromJson(bodyStr, ResponseData.class);
                        responseData.getErrorCode();
                        responseData.getErrorMsg();
                        Objects.toString(responseData.getData());
                        // Code 4999 and the default case both dismiss, so every non-2000 code
                        // closes the dialog.
                        switch (responseData.getErrorCode()) {
                            case 2000:
                                // The data is first read as a list; only its first element is
                                // used.
                                ArrayList list = ResponseData.init(
                                        responseData.getData(),
                                        ArrayList.class
                                );
                                list.size();
                                // An empty list changes nothing, and the dialog stays open as it
                                // was.
                                if(list.size() != 0) {
                                    CardInfo cardInfo = ResponseData.init(
                                            list.get(0),
                                            CardInfo.class
                                    );
                                    // The help layout is set up before the award name and image
                                    // are written into the dialog's views.
                                    PaymentFragment.initHelpLayout(dialog);
                                    dialog.openBoxButton.setText(cardInfo.getAward_name());
                                    CommonUtils.loadImageInto(
                                            dialog.getContext(),
                                            dialog.cornerImage,
                                            cardInfo.getImage_url(),
                                            "width",
                                            false
                                    );
                                }
                                break;
                            case 4999:
                                dialog.dismiss();
                                break;
                            default:
                                dialog.dismiss();
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, bad casts and read errors all close the dialog.
                    e.printStackTrace();
                    dialog.dismiss();
                }
                break;

            default:
                // Any kind other than 0 lands here, so a wrong target type fails with a
                // ClassCastException.
                PostcardListFragment fragment = (PostcardListFragment) this.target;
                try {
                    okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) response.body();
                    if (responseBody != null) {
                        // A null body skips the block and falls through to the reset below.
                        String bodyStr = new String(responseBody.bytes());
                        okhttp3.HttpUrl rawRequest = call.request().url();
                        AppPrefs.handleApiError(fragment.getActivity(), bodyStr, null);
                        ResponseData responseData = new com.google.gson.Gson().fromJson(bodyStr, ResponseData.class);
                        if (responseData.isSuccess()) {
                            // pictureUrl is set before the unlock animation starts, so the
                            // animation can use it.
                            fragment.pictureUrl = ResponseData.init(
                                    responseData.getData(),
                                    PostCardContentData.class
                            ).getPicture_url();
                            PostcardListFragment.playUnlockAnimation(fragment, fragment.selectedView);
                            // The break skips the reset below, so isAnimating stays true and
                            // refresh stays disabled after a successful start.
                            break;
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                // A failed response or an unreadable body resets the animating flag and re-enables
                // refresh.
                fragment.isAnimating = false;
                fragment.refreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failures follow the same paths as errors: the dialog is dismissed, or the fragment's
        // animation is reset and refresh re-enabled.
        switch(this.kind) {
            case 0:
                PaymentFragment dialog = (PaymentFragment) this.target;
                throwable.toString();
                dialog.dismiss();
                break;
            default:
                PostcardListFragment fragment = (PostcardListFragment) this.target;
                fragment.isAnimating = false;
                fragment.refreshLayout.setEnabled(true);
                break;
        }
    }
}
