/*
 * When the scratch animation ends, replaces the ScratchCardDialog2 content with the result layout
 * and fills it from the award info that ScratchInfoCallback stored. Start, cancel and repeat are
 * ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.retrofit.api.gson.member.open_scratch.ScratchInfo;

public final class ScratchAnimatorListener implements Animator.AnimatorListener {

    public final ScratchInfoCallback callback;

    public ScratchAnimatorListener(ScratchInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final ScratchCardDialog2 dialog = callback.dialog;
        // The size is set twice: first to the width by 1.5 times the width, so 300 gives 450, then
        // to the full screen after the new layout is inflated. The second call is the one that
        // stays.
        dialog.setDialogSize(dialog.dialogWidth, 1.5f * dialog.dialogWidth);

        dialog.inflateLayout(R.layout.dialog_scratch_result);

        final Context context = dialog.context24;
        dialog.setDialogSize(CommonUtils.getScreenWidth(context), CommonUtils.getScreenHeight(context));

        ((TextView) dialog.layoutView.findViewById(R.id.dialog_card_ok_button)).setOnClickListener(dialog);
        // The old layout's views are gone after the inflate, so these fields are rebound to the
        // result layout.
        dialog.awardTitleTextView = dialog.layoutView.findViewById(R.id.scratch_tv_title);
        dialog.awardDescriptionTextView = dialog.layoutView.findViewById(R.id.scratch_tv_description);
        ((TextView) dialog.layoutView.findViewById(R.id.scratch_tv_title_text)).setVisibility(View.GONE);

        ImageView imageView = dialog.layoutView.findViewById(R.id.scratch_iv_award);

        // Without award info, the result layout keeps its default image and texts.
        ScratchInfo awardInfo = dialog.awardInfo;
        if (awardInfo != null) {
            CommonUtils.loadImageInto(context, imageView, awardInfo.getImage_url(), "height", false);
            dialog.awardTitleTextView.setText(awardInfo.getAward_name());
            dialog.awardDescriptionTextView.setText(awardInfo.getNotice());
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
