/*
 * A dialog whose constructor inflates the layout, sizes the dialog, wires both buttons to onClick
 * and attaches a TextCounterWatcher to the input. Cancel only dismisses. Confirm sends the member
 * id and the current nickname field as an encrypted update request and hands the reply to
 * ResponseDataCallback. onClick never reads nickname from the EditText, so the name sent is
 * whatever was last stored in the field.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import listener.TextResultListener;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

public final class NicknameDialog extends BaseDialog implements View.OnClickListener {
    public final EditText nicknameInput;
    public final Button cancelButton;

    public final Button confirmButton;
    public final String memberId;
    public TextResultListener callback;
    /**
     * Starts as an empty string, so confirming before anything assigns the field sends an empty
     * name.
     */
    public String nickname = "";
    public final Context context;

    public final TextView titleView;

    public NicknameDialog(FragmentActivity fragmentActivity, String s) {
        super(fragmentActivity, false);
        // layoutView is used right after this call, so the layout must be inflated before any
        // findViewById.
        inflateLayout(R.layout.dialog_nickname);
        context = fragmentActivity;
        memberId = s;
        // Width is 0.9 times the screen width: for example, a width of 1080 gives 972.0.
        setDialogSize(CommonUtils.getScreenWidth(fragmentActivity) * 0.9, -2.0);
        nicknameInput = layoutView.findViewById(R.id.input_nickname);
        cancelButton = layoutView.findViewById(R.id.button_cancel);
        confirmButton = layoutView.findViewById(R.id.button_confirm);
        titleView = layoutView.findViewById(R.id.text_title);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        nicknameInput.addTextChangedListener(new TextCounterWatcher(this));
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.button_confirm:
                ApiPost apiPost = new ApiPost();
                String id = memberId;
                String name = nickname;
                Context context = this.context;
                ApiPost.updateMonsterSlaveName request = apiPost.new updateMonsterSlaveName(context, id, name);
                request.getMember_id();
                com.google.gson.JsonObject jsonParams = AesCbcUtils.encryptObject(request);
                // If encryption yields no JSON, an alert is shown, nothing is sent and the dialog
                // stays open.
                if (jsonParams == null) {
                    AppPrefs.showAlertDialog(context, context.getString(R.string.err_generic_error));
                    return;
                }

                // The reply passes through LoadingCallback and then AuthRetryCallback with a true
                // flag. This method does not dismiss the dialog on either outcome.
                ExtensionKt.buildApiService(context).updateMonsterSlaveName(jsonParams)
                        .enqueue(new AuthRetryCallback<>(context, true,
                                new LoadingCallback<>(context, new ResponseDataCallback(this))));
                break;
            default:
                break;
        }
    }
}
