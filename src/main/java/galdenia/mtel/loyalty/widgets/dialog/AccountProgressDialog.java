/*
 * Shows the progress of an account deletion or transfer, switches to a result message once
 * showSuccess is called, and moves the user on when OK is tapped. The constructor inflates the
 * progress layout, sets the dialog width to 90% of the screen and starts a Lottie animation.
 * showSuccess swaps in the message layout, attaches onClick to tv_ok and clears the stored phone
 * and barcode preferences. isDelete, fixed at construction, picks every text and the target
 * activity. onClick can only fire after showSuccess, because that is where the listener is
 * attached.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.AuthenticationActivity;
import galdenia.mtel.loyalty.activity.LottieAppIntroActivity;
import galdenia.mtel.loyalty.activity.MainActivity;
import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

public final class AccountProgressDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept so that showSuccess and onClick can reach preferences and start activities after the
     * constructor has returned.
     */
    public final Context context35;
    public final boolean isDelete;

    public AccountProgressDialog(FragmentActivity context, boolean isDelete) {
        super(context, false);
        context35 = context;
        this.isDelete = isDelete;
        // For example, a screen 1080 wide gives a dialog width of 972.0.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2);
        inflateLayout(R.layout.dialog_account_progress);

        // layoutView is set by inflateLayout, so every lookup must come after the inflate call.
        TextView statusText = (TextView) layoutView.findViewById(R.id.account_progress_dialog_status_text);
        LottieAnimationView animationView
                = (CustomLottieAnimationView) layoutView.findViewById(R.id.account_progress_dialog_view_61e);

        statusText.setText(isDelete == true
                ? "帳號刪除作業進行中" : "帳號移轉作業進行中");
        // The animation is loaded by its asset file name and starts playing at once.
        animationView.setAnimation("qdai_bicycle.json");
        animationView.playAnimation();
    }

    public final void showSuccess() {
        // The progress layout is replaced, and the constructor's views are not used after this.
        inflateLayout(R.layout.dialog_account_message);

        TextView cancelButton = (TextView) layoutView.findViewById(R.id.tv_ok);
        // This is the only place the click listener is attached, so showSuccess must run before
        // onClick can ever be reached.
        cancelButton.setOnClickListener(this);

        TextView titleView = (TextView) layoutView.findViewById(R.id.tvLabel1);
        titleView.setText(isDelete == true
                ? "帳號刪除已完成" : "帳號轉移已完成");
        TextView messageView = (TextView) layoutView.findViewById(R.id.account_progress_dialog_message_view);
        messageView.setText(isDelete == true
                ? "已自動將您登出" : "您即將以新手機號碼登入發票怪獸");

        Context context = context35;
        // The phone numbers are cleared: the barcode one through setBarcodePhoneNumber and the
        // login one directly under the "phone_number" key.
        AppPrefs.setBarcodePhoneNumber(context, "");
        AppPrefs.getPrefs(context).edit().putString("phone_number", "").apply();
        // The phone barcode and the carrier-barcode-widget flag are reset in the same cleanup as
        // the phone numbers.
        AppPrefs.setPhoneBarcode(context, "");
        AppPrefs.setHadCarrierBarcodeWidget(context, false);
    }

    @Override
    public void onClick(View view) {
        // Only tv_ok is handled, and any other id does nothing.
        if (view.getId() == R.id.tv_ok) {
            dismiss();
            // A deletion goes to LottieAppIntroActivity and a transfer goes to
            // AuthenticationActivity.
            Class targetActivity
                    = (isDelete ? LottieAppIntroActivity.class : AuthenticationActivity.class);
            Context context = context35;
            Intent intent = new Intent(context, targetActivity);

            context.startActivity(intent);

            InvoiceMonsterApplication application
                    = (InvoiceMonsterApplication) context.getApplicationContext();

            // The application closes its tracked activities. If the stored context is a
            // MainActivity, it is finished as well.
            application.finishAllActivities();
            if (context instanceof MainActivity) {
                ((MainActivity) context).finish();
            }
        }
    }
}
