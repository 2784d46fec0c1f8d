/*
 * Dialog that walks through a list of scratch cards. loadCard shows the card at currentIndex,
 * either as a static scratch layout or as a full-size Lottie animation. RevealAnimatorListener
 * swaps the animation for the static layout when it ends. Scratching the static card calls
 * requestOpenScratch, whose reply goes to ScratchResultCallback. The bottom button then loads
 * another card while the index is in range, or finishes by award type: a confirm dialog for
 * vouchers and blessing cards, and dismissal for any other type. The cover image downloads on its
 * own, and its copy is recycled on dismiss.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.scratch.ScratchResultCallback;
import app.trace.tasks.DeferredActionRunnable;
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
import galdenia.mtel.loyalty.widgets.CustomLottieAnimationView;
import galdenia.mtel.loyalty.widgets.scratch.views.ScratchImageView;

import java.util.List;

public final class ScratchCardDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public ScratchInfo scratchInfo;
    public Handler handler;
    /**
     * Width passed to setDialogSize for the static layout; the animated layout uses -1.0 for both
     * sizes.
     */
    public double dialogWidth;
    public ReloadTask scratchCallback;
    public String cardType;
    /**
     * Index into cardList read by loadCard; it is not changed anywhere in this class.
     */
    public int currentIndex;
    public List<ScratchCardInfo> cardList;
    /**
     * Set true by loadCard and false when an open request starts.
     */
    public boolean cardLoaded;
    public ScratchCardInfo currentCard;
    /**
     * Guards the reveal listener so one reveal sends at most one open request.
     */
    public boolean scratchable;
    /**
     * Own copy of the downloaded cover image. It stays null until the download completes and is
     * recycled on dismiss.
     */
    public Bitmap frontBitmap;
    public FrameLayout animationContainer;
    public CustomLottieAnimationView animationView;
    public ImageView tapHint;
    /**
     * Added to each new animation view in loadCard, so it must be set before loadCard runs.
     */
    public RevealAnimatorListener animatorListener;
    public TextView titleText;
    public TextView descriptionText;
    public TextView buttonText;
    public TextView awardNameText;
    public TextView headerText;
    public TextView footerText;
    public TextView hintText;
    public ImageView awardImage;
    public ImageView iconImage;
    public ScratchImageView scratchView;

    /**
     * Static so handlers such as OpenScratchCallback can start the request. It sends the current
     * card's alloc_id, encrypted, to openScratch.
     */
    public static void requestOpenScratch(ScratchCardDialog dialog, Context context) {
        dialog.cardLoaded = false;
        dialog.currentCard.getAlloc_id();
        com.google.gson.JsonObject encryptedData = AesCbcUtils.encryptObject(new ApiPost().new openScratch(context, dialog.currentCard.getAlloc_id()));
        // When encryption fails, an alert is shown and no request is sent; cardLoaded has already
        // been cleared.
        if (encryptedData == null) {
            AppPrefs.showAlertDialog(context, context.getString(R.string.enc_exception));
            return;
        }
        // The reply passes through AuthRetryCallback and LoadingCallback before
        // ScratchResultCallback handles it.
        ExtensionKt.buildApiService(context).openScratch(encryptedData)
                .enqueue(new AuthRetryCallback<>(context, false,
                new LoadingCallback<>(context, new ScratchResultCallback(dialog, context))));
    }

    public final void showConfirm(int title, int message, Runnable okOperation) {
        // This dialog closes, recycling the cover copy, before the confirm dialog opens, so both
        // are never shown together.
        dismiss();
        ConfirmDialog dialog = new ConfirmDialog(this.context, 0.9);
        dialog.setTitle(this.context.getString(title));
        dialog.setContent(this.context.getString(message));
        // OK runs okOperation and then closes the confirm dialog; cancel only closes it.
        dialog.setOkButton(this.context.getString(R.string.ok_sure), new RunThenDismissAction(okOperation, dialog));
        dialog.setCancelButton(this.context.getString(R.string.cancel), new DismissAction2(dialog));
        dialog.show();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Recycling is safe for Glide because onResourceReady stored a copy, not Glide's own
        // bitmap.
        if (this.frontBitmap != null) {
            this.frontBitmap.recycle();
        }

    }

    public final void showStaticCard() {
        setDialogSize(this.dialogWidth, -2.0);
        inflateLayout(R.layout.dialog_scratch_card);
        this.scratchView = (ScratchImageView) findViewById(R.id.scratchView);
        this.awardImage = (ImageView) findViewById(R.id.awardImage);
        this.titleText = (TextView) findViewById(R.id.title);
        this.descriptionText = (TextView) findViewById(R.id.description);
        this.titleText.setText(this.currentCard.getOpenbox_title());
        this.descriptionText.setText(this.currentCard.getOpenbox_description());
        // If the download has not finished, the default jackpot drawable is used; a later download
        // does not replace it on this layout.
        if (this.frontBitmap != null) {
            this.scratchView.setFrontBackground(this.frontBitmap);
        } else {
            this.scratchView.setFrontBackground(R.drawable.bg_jackpot_default);
        }

        this.scratchView.setRevealListener(new ScratchImageView.RevealListener() {
            @Override
            public void onRevealed(ScratchImageView view) {
                // A scratched card asks once to be opened; the answer makes it scratchable again.
                if (scratchable) {
                    scratchable = false;
                    requestOpenScratch(ScratchCardDialog.this, context);
                }
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.page_item_button).setOnClickListener(this);
    }

    /**
     * cardList must contain currentIndex, or get throws before anything is shown.
     */
    public final void loadCard() {
        int i = this.currentIndex;
        this.cardLoaded = true;
        this.currentCard = this.cardList.get(i);
        // Cleared so a previous card's bitmap cannot appear while this card's cover downloads.
        this.frontBitmap = null;
        final Context context = this.context;
        com.bumptech.glide.RequestBuilder<Bitmap> download;
        // Requests the cover at a height of 246 dp converted to pixels.
        download = com.bumptech.glide.Glide.with(context).asBitmap().load(ExtensionKt.buildImageUrl(this.currentCard.getCover_image_url(), "height", 0, (int) CommonUtils.dpToPx(246.0f)));
        download.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public final void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                // Set only when the download completes, possibly after the layout is already
                // shown. A copy of its own, as dismiss() recycles it and Glide keeps the resource.
                ScratchCardDialog.this.frontBitmap = resource.copy(Bitmap.Config.ARGB_8888, false);
            }
        });
        // An empty animation URL skips the animation and shows the scratch layout right away.
        if (this.currentCard.getAnimation_url().isEmpty()) {
            showStaticCard();
            return;
        }

        setDialogSize(-1.0, -1.0);
        inflateLayout(R.layout.dialog_scratch_card_with_animation);
        this.tapHint = (ImageView) this.layoutView.findViewById(R.id.tap_hint);
        this.animationContainer = (FrameLayout) this.layoutView.findViewById(R.id.lavAnimationView);
        // Each load builds a fresh animation view, so listeners from an earlier card are not
        // carried over.
        this.animationContainer.removeAllViews();
        this.animationView = new CustomLottieAnimationView(context);
        this.animationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.animationView.addAnimatorListener(this.animatorListener);
        this.animationContainer.addView(this.animationView);
        this.animationView.removeAllLottieOnCompositionLoadedListener();
        this.animationView.addLottieOnCompositionLoadedListener(new AnimationReadyListener3(this));
        this.animationView.setFailureListener(new LottieErrorListener(this));
        this.animationContainer.setOnClickListener(this);
        this.tapHint.setOnClickListener(this);
        // Loading starts last, after every listener is attached, so none of the load or failure
        // events are missed.
        this.animationView.setAnimationFromUrl(this.currentCard.getAnimation_url());
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();
            return;
        }
        if (id == R.id.page_item_button) {
            // Loads another card while currentIndex is still in range.
            if (this.currentIndex < this.cardList.size()) {
                loadCard();
                return;
            }

            // Only reached when no cards remain; the award type comes from the last open reply in
            // scratchInfo.
            String awardType = this.scratchInfo.getAward_type();
            if (awardType.equals("voucher")) {
                showConfirm(R.string.redeem_alert_title, R.string.redeem_result_dialog_go_coupon_msg, new OpenActivityRunnable(this));
                return;
            }

            if (awardType.equals("blessing_card")) {
                // The blessing card path runs DeferredActionRunnable with the argument 2 when OK
                // is tapped.
                showConfirm(R.string.blessing_dialog_title, R.string.blessing_dialog_msg, new DeferredActionRunnable(this, 2));
                return;
            }

            // Any other award type closes the dialog with no confirmation.
            dismiss();
            return;
        }
        if (id == R.id.tap_hint) {
            // Tapping the hint while the animation is playing hides the hint and
            // jumps to the last frame.
            if (this.animationView != null && this.animationView.isAnimating()) {
                this.tapHint.setVisibility(View.GONE);
                this.animationView.setFrame((int) this.animationView.getMaxFrame());
            }
        }
    }

    public ScratchCardDialog(Context context, boolean isFullScreen) {
        super(context, isFullScreen);
    }
}
