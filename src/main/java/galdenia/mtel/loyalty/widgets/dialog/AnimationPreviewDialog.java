package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;

/**
 * Plays a Lottie animation from animationFile. When the name is empty, a message is shown instead.
 */
public final class AnimationPreviewDialog extends BaseDialog implements View.OnClickListener {
    public static final int INITIAL_FLAG = 0;
    public CustomLottieAnimationView animationView;
    public TextView messageText;
    public String animationFile;
    public ImageView previewImage;

    public AnimationPreviewDialog(Context context, boolean z) {
        super(context, z);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Tapping the preview image closes the dialog. The replay button calls h on the
            // animation view again.
            case R.id.promo_image:
                this.dismiss();
                break;
            case R.id.slogan_text:
                this.animationView.playAnimation();
        }
    }

    @Override
    public final void show() {
        // The layout is shared with AnimationDialog: its buttons, replay picture, animation and texts are not wired here.
        for (int id : new int[]{R.id.btn_left, R.id.btn_right, R.id.btn_replay, R.id.lottie_animation, R.id.primary_text, R.id.secondary_text}) {
            layoutView.findViewById(id).setVisibility(View.GONE);
        }
        // Its own replay word and close picture start gone in the layout, where AnimationDialog shows neither.
        messageText.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.VISIBLE);
        super.show();
        // animationFile must not be null, or isEmpty throws.
        if (!this.animationFile.isEmpty()) {
            animationView.setAnimation(this.animationFile);
            animationView.playAnimation();
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
    }
}
