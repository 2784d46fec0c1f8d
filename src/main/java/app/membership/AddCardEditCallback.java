/*
 * Handles the reply to the add/edit card screen's edit request. onResponse reads the body as text,
 * unescapes HTML and Unicode and hands it to AppPrefs.handleApiError. It then parses the text into
 * ResponseData. On a saved reply it finishes the fragment's activity, copies cardName and cardNo
 * into editingCard, and shows that card in a MembershipCardDialog on the application's top
 * activity. A failed call or a null body changes nothing.
 */
package app.membership;

import android.app.Activity;
import android.os.Message;
import androidx.annotation.NonNull;
import com.google.gson.Gson;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;
import galdenia.mtel.loyalty.widgets.dialog.MembershipCardDialog;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the edit reply of the add/edit card screen the same way EditCardCallback does for the
 * membership card screen: on success the screen closes and the edited card is shown.
 */
public final class AddCardEditCallback implements Callback<ResponseBody> {

    /**
     * Its activity, app, editingCard, cardName and cardNo are read when the reply arrives, not
     * when the request was made.
     */
    public final AddCardFragment fragment;

    public AddCardEditCallback(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        t.toString();
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                           @NonNull Response<ResponseBody> response) {
        final AddCardFragment f = fragment;
        try {
            if (response.body() != null) {
                // bytes() reads the whole body and can throw IOException, which the catch prints;
                // new String uses the platform default charset.
                String temp = CommonUtils.unescapeHtmlAndUnicode(new String(response.body().bytes()));
                Message message = null;
                // The error handler sees the text before the success check, so it runs for saved
                // and unsaved replies alike.
                AppPrefs.handleApiError(f.getActivity(), temp, message);
                final ResponseData responseData = new Gson().fromJson(temp, ResponseData.class);
                // Only code 2000 with data "true" counts as saved.
                if (responseData.getErrorCode() == 2000 && "true".equals(responseData.getData())) {
                    // A detached fragment has no activity, so nothing is finished or shown even
                    // when the save succeeded.
                    if (f.getActivity() != null) {
                        f.getActivity().finish();
                        final InvoiceMonsterApplication app = f.app;
                        // The dialog goes to whatever getTopActivity returns after finish is
                        // called; a null result skips the dialog while the screen still closes.
                        final Activity a = app.getTopActivity();
                        if (a != null) {
                            // editingCard is updated from the fragment's entered values, since the
                            // reply's data is only the text true.
                            f.editingCard.setMemMembershipName(f.cardName);
                            f.editingCard.setMemMembershipCardNo(f.cardNo);
                            new MembershipCardDialog(a, f.editingCard).show();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
