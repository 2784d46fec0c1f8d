/*
 * Dialog that lets the user pick one spur message and send it along with the given labels. The
 * constructor inflates the list layout at 90% of screen width, wires the cancel and confirm
 * buttons, and enqueues an encrypted request for the message list whose result goes to
 * SpurWordsCallback. Confirm maps the checked radio button to a SpurInfo and, at most once per
 * dialog, posts the send request to ScratchCallback. showLoadingAnimation swaps in a full-screen
 * whip animation whose events go to DismissAnimatorListener3. spurList and spurGroup are not
 * assigned in this class and stay null until set.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;
import galdenia.mtel.loyalty.method.api.AppPrefs;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.ApiPost;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_spur_monster_slave_info.SpurInfo;
import galdenia.mtel.loyalty.retrofit.callback.AuthRetryCallback;
import galdenia.mtel.loyalty.retrofit.callback.LoadingCallback;
import galdenia.mtel.loyalty.widgets.AES.AesCbcUtils;

import java.util.ArrayList;
import java.util.List;

public final class SpurMonsterDialog extends BaseDialog implements View.OnClickListener {
    public final Button cancelButton;
    public final Context context;
    public final Button confirmButton;
    /**
     * Cleared by the first confirm that reaches the request step and never set back in this class,
     * so later confirms send nothing though they still log.
     */
    public boolean canRequest = true;
    public List<SpurInfo> spurList;
    public listener.DialogDismissListener presenter;
    public RadioGroup spurGroup;
    /**
     * Passed as-is into the spurMonsterSlave request body.
     */
    public final ArrayList<String> labels;
    public final LinearLayout listView;
    public FrameLayout dialogContainer;
    public LottieAnimationView animationView;

    public SpurMonsterDialog(Context context, ArrayList<String> arrayList) {
        super(context, false);
        inflateLayout(R.layout.dialog_spur_monster);
        this.context = context;
        this.labels = arrayList;
        // Width is 90% of the screen: a 1080-pixel-wide screen gives 972.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0d);
        this.listView = (LinearLayout) this.layoutView.findViewById(R.id.dialog_spur_monster_list);
        this.cancelButton = (Button) this.layoutView.findViewById(R.id.dialog_spur_monster_button_cancel);
        this.confirmButton = (Button) this.layoutView.findViewById(R.id.dialog_spur_monster_button_confirm);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        // The request body is an encrypted empty JsonObject; AuthRetryCallback wraps
        // LoadingCallback, which wraps SpurWordsCallback.
        ExtensionKt.buildApiService(context).getSpurMonsterSlaveInfo(AesCbcUtils.encryptObject(new com.google.gson.JsonObject())).enqueue(new AuthRetryCallback<>(context, true, new LoadingCallback<>(context, new SpurWordsCallback(this))));
    }

    /**
     * Static and given the dialog explicitly; it inflates lottie_layout and resizes the dialog to
     * the full screen before adding the animation.
     */
    public static void showLoadingAnimation(SpurMonsterDialog spurMonsterDialog) {
        spurMonsterDialog.inflateLayout(R.layout.lottie_layout);
        spurMonsterDialog.dialogContainer = (FrameLayout) spurMonsterDialog.layoutView.findViewById(R.id.lottie_container);
        // Clearing the container first means repeated calls still leave only one animation view in
        // it.
        spurMonsterDialog.dialogContainer.removeAllViews();
        Context context = spurMonsterDialog.context;
        spurMonsterDialog.setDialogSize((double) CommonUtils.getScreenWidth(context), (double) CommonUtils.getScreenHeight(context));
        spurMonsterDialog.animationView = new LottieAnimationView(context);
        CommonUtils.applyLottieRenderMode(context, spurMonsterDialog.animationView);
        // setAnimation with a name loads qmon_whip.json from the app assets; with the default
        // repeat count it plays once.
        spurMonsterDialog.animationView.setAnimation("qmon_whip.json");
        spurMonsterDialog.animationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        spurMonsterDialog.animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        spurMonsterDialog.animationView.addAnimatorListener(new DismissAnimatorListener3(spurMonsterDialog));
        spurMonsterDialog.dialogContainer.addView(spurMonsterDialog.animationView);
        spurMonsterDialog.animationView.playAnimation();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_spur_monster_button_cancel:
                this.dismiss();
                return;
            case R.id.dialog_spur_monster_button_confirm:
                // Without a radio group, confirm is ignored with no message.
                if (this.spurGroup == null) {
                    return;
                }
                // getCheckedRadioButtonId returns -1 when nothing is checked; that case falls
                // through to a toast instead.
                if (this.spurGroup.getCheckedRadioButtonId() > -1) {
                    // The checked button's position among the group's children indexes spurList,
                    // so the children must be in spurList order: checking the third child picks
                    // spurList.get(2).
                    SpurInfo word = this.spurList.get(
                            this.spurGroup.indexOfChild(this.findViewById(this.spurGroup.getCheckedRadioButtonId())));
                    word.getId();
                    word.getContent();
                    int id = word.getId();
                    Context context = this.context;
                    // The flag is cleared before the request is built, so it stays cleared even
                    // when encryption returns null and only an alert is shown.
                    if (this.canRequest) {
                        this.canRequest = false;
                        com.google.gson.JsonObject params = AesCbcUtils.encryptObject(new ApiPost().new spurMonsterSlave(context,
                                id, this.labels));
                        // A null from encryptObject shows the parameter-error alert instead of
                        // sending.
                        if (params == null) {
                            AppPrefs.showAlertDialog(context, context.getString(R.string.modal_parameter_error));
                        } else {
                            ExtensionKt.buildApiService(context).spurMonsterSlave(params).enqueue(new AuthRetryCallback<>(context, true, new LoadingCallback<>(context, new ScratchCallback(this))));
                        }
                    }
                    // Logs the selection on every confirm with a checked button, whether or not a
                    // request was sent.
                    SelectContentLogger.logSelectContent("奴隸專區", "D72奴隸列表-鞭打dialog-確認");
                    return;
                }
                Toast.makeText(this.context, "請選擇一段對話！", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
