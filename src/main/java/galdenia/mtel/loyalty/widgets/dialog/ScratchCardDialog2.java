/*
 * A full-screen dialog for one scratch card. It shows the card's open-box title and description,
 * plus a looping Lottie animation loaded from the card's URL. Tapping the animation sends an
 * encrypted openScratch request for the card's alloc id, and ScratchInfoCallback handles the
 * reply. Tapping OK first runs dismissListener. Then, based on awardInfo's award type, it either
 * replaces this dialog with a ConfirmDialog that runs a follow-up action, or just closes. The
 * canOpen flag keeps the open request from being sent twice.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieDrawable;
import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_card_list.ScratchCardInfo;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_scratch.ScratchInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import retrofit2.Call;

public final class ScratchCardDialog2 extends BaseDialog implements View.OnClickListener {
    public final Context context24;
    public final ScratchCardInfo cardInfo;
    /**
     * 90% of the screen width; on a 1080 px screen this is 972.0.
     */
    public final double dialogWidth;
    /**
     * Created during construction, so it is bound to the Looper of the constructing thread.
     */
    public final android.os.Handler handler = new android.os.Handler();
    public final TextView titleTextView;
    public final TextView descriptionTextView;
    public final LottieAnimationView animationView;
    public TextView awardTitleTextView;
    public TextView awardDescriptionTextView;

    /**
     * Optional; runs first when OK is tapped, before the award type is checked.
     */
    public ClickAction dismissListener;

    public ScratchCardDialog2(Context context, ScratchCardInfo cardInfo) {
        super(context, false);
        this.context24 = context;
        this.cardInfo = cardInfo;
        this.dialogWidth = CommonUtils.getScreenWidth(context) * 0.9;
        // The dialog itself covers the full screen width and height.
        setDialogSize(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context));
        // The layout must be inflated before the findViewById calls below, which search
        // layoutView.
        inflateLayout(R.layout.dialog_scratch_card2);

        View titleView = layoutView.findViewById(R.id.scratch_card_dialog2_title_view);
        this.titleTextView = (TextView) titleView;

        View descView = layoutView.findViewById(R.id.scratch_card_dialog2_desc_view);
        this.descriptionTextView = (TextView) descView;

        View animView = layoutView.findViewById(R.id.scratch_card_dialog2_view_3e4);
        this.animationView = (LottieAnimationView) animView;

        titleTextView.setText(cardInfo.getOpenbox_title());
        descriptionTextView.setText(cardInfo.getOpenbox_description());

        // The animation repeats with no limit.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Clears any earlier composition listeners, so only AnimationReadyListener reacts to this
        // load.
        animationView.removeAllLottieOnCompositionLoadedListener();
        animationView.addLottieOnCompositionLoadedListener(new AnimationReadyListener(this));
        // A failed animation load is handed to DismissOnErrorListener2.
        animationView.setFailureListener(new DismissOnErrorListener2(this));
        // Loading starts last, after both listeners are attached, so neither callback can be
        // missed.
        animationView.setAnimationFromUrl(cardInfo.getAnimation_url());
    }

    /**
     * Closes this dialog first, then shows a ConfirmDialog at 0.9 width. Its OK button runs the
     * runnable and dismisses; its cancel button only dismisses.
     */
    public final void showAwardDialog(int titleResId, int messageResId, final java.lang.Runnable runnable) {
        dismiss();
        Context context = this.context24;
        ConfirmDialog dialog = new ConfirmDialog(context, 0.9);
        dialog.setTitle(context.getString(titleResId));
        dialog.setContent(context.getString(messageResId));

        String okButton = context.getString(R.string.scratch_card_ok);
        dialog.setOkButton(okButton, new RunAndDismissAction(runnable, dialog));
        String cancelButton = context.getString(R.string.niq_record_ok);
        dialog.setCancelButton(cancelButton, new DismissAction2(dialog));
        dialog.show();
    }

    /**
     * Cleared on the first tap on the animation, so each dialog sends at most one open request.
     */
    public boolean canOpen = true;
    /**
     * The reply to the open request; OK reads it, so the OK path assumes it has been set.
     */
    public ScratchInfo awardInfo;

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_card_ok_button) {
            ClickAction action = dismissListener;
            if (action != null) action.onConfirmed();

            // "voucher" and "blessing_card" each choose a follow-up dialog; any other type closes
            // this dialog.
            String awardType = awardInfo.getAward_type();
            if (awardType.equals("voucher")) {
                showAwardDialog(
                        R.string.award_voucher_title,
                        R.string.award_voucher_message,
                        new ActionRunnable(this, 0));
            } else if (awardType.equals("blessing_card")) {
                showAwardDialog(
                        R.string.award_blessing_card_title,
                        R.string.award_blessing_card_message,
                        new TransferRunnable(this));
            } else {
                // Other award types close without a follow-up dialog.
                dismiss();
            }
        } else if (id == R.id.scratch_card_dialog2_view_3e4 && canOpen) {
            canOpen = false;
            ApiPost apiPost = new ApiPost();
            int allocId = cardInfo.getAlloc_id();
            Context ctx = context24;
            com.google.gson.JsonObject params = AesCbcUtils.encryptObject(
                    apiPost.new openScratch(ctx, allocId));
            // On encryption failure the user sees server_error, and canOpen stays false.
            if (params == null) {
                AppPrefs.showAlertDialog(ctx, ctx.getString(R.string.server_error));
            } else {
                Call call = ExtensionKt.buildApiService(ctx).openScratch(params);
                ScratchInfoCallback scratchCallback = new ScratchInfoCallback(this);
                // LoadingCallback wraps ScratchInfoCallback, and AuthRetryCallback wraps that in
                // turn.
                LoadingCallback loadingCallback = new LoadingCallback<>(ctx, scratchCallback);
                call.enqueue(new AuthRetryCallback<>(ctx, false, loadingCallback));
            }
        }
    }
}
