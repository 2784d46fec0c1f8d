/*
 * Shows the member's invite code, lets the user copy it and opens a follow-up screen. onCreate()
 * requests the code from the API, with InviteCodeCallback receiving the result. show() renders the
 * HTML message and calls updateSubmitState(). That method reads the stored code and deep link from
 * AppPrefs to fill the code view and to enable or disable the submit button. Tapping the container
 * copies the code, the close icon dismisses, and submit starts AnyActivity.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AnyActivity;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

public final class InviteCodeDialog extends BaseDialog implements View.OnClickListener {

    public final Context context21;
    public final TextView codeView, messageView;
    public final Button submitButton;

    public InviteCodeDialog(FragmentActivity activity) {
        super(activity, false);

        final int layoutResId = R.layout.dialog_invite;
        inflateLayout(layoutResId);

        // The width is 88% of the screen width, so 400 gives 352, and the height wraps the
        // content.
        double width = CommonUtils.getScreenWidth(activity) * 0.88;
        setDialogSize(width, WindowManager.LayoutParams.WRAP_CONTENT);

        context21 = activity;

        ConstraintLayout container = layoutView.findViewById(R.id.container);
        codeView = layoutView.findViewById(R.id.code);
        ImageView back = layoutView.findViewById(R.id.back_close);
        submitButton = layoutView.findViewById(R.id.btn_cert);
        messageView = layoutView.findViewById(R.id.tre6hy5h);

        // The whole container, not just the code text, is the copy target.
        container.setOnClickListener(this);
        back.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void show() {
        super.show();
        final Spanned message = ExtensionKt.toHtmlSpanned(context21.getResources().getString(R.string.thy53hjhy), null);
        messageView.setText(message);
        // This runs on every show(), so the button always matches the prefs at that moment.
        updateSubmitState();
    }

    /**
     * Submit is enabled only when both the invite code and the deep link URL in AppPrefs are
     * non-empty. If either is empty, the button is disabled and gets the disabled background.
     */
    public final void updateSubmitState() {

        String code = AppPrefs.getSlaveInviteCode(context21);
        codeView.setText(code);

        boolean condition = AppPrefs.getSlaveInviteCode(context21).isEmpty() || AppPrefs.getDeepLinkUrl(context21).isEmpty();
        if (condition) {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_bg_red_disable);
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.btn_bg_red);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = context21;
        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new getMonsterSlaveInviteCode(context));
        // A null request body stops here with a server-error alert, and no request is sent.
        if (params == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.server_error));
            return;
        }
        // The code is fetched in onCreate. InviteCodeCallback receives the result together
        // with this dialog.
        ExtensionKt.buildApiService(context).getMonsterSlaveInviteCode(params)
                .enqueue(new AuthRetryCallback<>(context, false,
                        new LoadingCallback<>(context, new InviteCodeCallback(this))));
    }

    @Override
    public final void onClick(View view) {
        Context context = context21;
        switch (view.getId()) {
            case R.id.container:
                // If there is no clipboard service, nothing is copied and no toast is shown.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", codeView.getText().toString());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "已複製", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back_close:
                dismiss();
                break;
            case R.id.btn_cert:
                // Submit passes type 89 and a title string to AnyActivity and leaves this dialog
                // open.
                if (context != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 89);
                    bundle.putString("title", context.getString(R.string.cgjhvh));
                    context.startActivity(new Intent(context, AnyActivity.class).putExtras(bundle));
                }
                break;
        }
    }
}
