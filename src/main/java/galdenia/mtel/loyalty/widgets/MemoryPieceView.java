/*
 * Shows one memory card with an image, a name, an "n/total" text and a progress bar drawn by the
 * background drawable's level. Its Lottie animation plays once per remaining piece: each start
 * decrements remaining, each end increments current and animates the bar, and the bar's end either
 * replays Lottie or finishes the card. On finishing, after 200 ms it advances the
 * MemoryPagerDialog behind the listener through its shared pageIndex and pageAnimatedCount to the
 * next piece, the next page, or the summary layout. The listener must be a MemoryPagerDialog and
 * its pieces must be MemoryPieceViews, since both are cast.
 */
package galdenia.mtel.loyalty.widgets;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;
import galdenia.mtel.loyalty.widgets.dialog.MemoryPagerDialog;

import listener.PieceCompleteListener;

import app.popup.BackgroundLevelAnimation;

public class MemoryPieceView extends ConstraintLayout implements Animator.AnimatorListener {

    public Context context;
    public View contentView;

    public CornerImageView memoryImage;
    public TextView nameText;
    public TextView progressText;
    public View progressBar;
    public Group completeGroup;
    public ImageTextView completeLabel;

    public float total, current, remaining;

    public LottieAnimationView lottieView;


    public PieceCompleteListener pieceCompleteListener;
    /**
     * Animates the bar from its current level to progress*100 over 200 ms; 3 of 4 pieces gives 75
     * and level 7500.
     */
    private void setAnimationProgress(final int progress){
        final View view = progressBar;
        float currentLevel = view.getBackground().getLevel();
        final BackgroundLevelAnimation clipDrawableAnimation = new BackgroundLevelAnimation();
        clipDrawableAnimation.view = view;
        clipDrawableAnimation.fromLevel = (int) currentLevel;
        clipDrawableAnimation.toLevel = progress*100;
        clipDrawableAnimation.setDuration(200);
        view.startAnimation(clipDrawableAnimation);
        clipDrawableAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Pieces left: replay Lottie, which re-enters onAnimationStart and onAnimationEnd
                // and returns here, one piece per round.
                if(remaining>0){
                    lottieView.playAnimation();
                }else{
                    // Once full, hides the progress group and text and shows the complete label
                    // instead.
                    if(current >= total){
                        completeGroup.setVisibility(View.INVISIBLE);
                        progressText.setVisibility(View.INVISIBLE);
                        completeLabel.setVisibility(View.VISIBLE);
                    }
                    MemoryPieceView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(pieceCompleteListener!=null) {
                                MemoryPagerDialog dialog = (MemoryPagerDialog) pieceCompleteListener;
                                // pageAnimatedCount counts finished cards on the current page;
                                // pageIndex then points at the next piece in pieces.
                                int animatedCount = ++dialog.pageAnimatedCount;
                                dialog.pageIndex++;
                                // start the next piece if it still has pieces to collect
                                if (animatedCount < dialog.pieces.size() && dialog.pageIndex != dialog.pieces.size()) {
                                    // The guard above keeps this index inside pieces; a next piece
                                    // with no remaining pieces is not played.
                                    MemoryPieceView nextPiece = (MemoryPieceView) dialog.pieces.get(dialog.pageIndex);
                                    if (nextPiece.remaining > 0) {
                                        nextPiece.lottieView.playAnimation();
                                    }
                                }
                                // page done: show the next page of pieces
                                if (dialog.pageAnimatedCount >= dialog.pageSize) {
                                    // Reset before showPage so the next page counts its cards from
                                    // zero.
                                    dialog.pageAnimatedCount = 0;
                                    if (dialog.pageIndex < dialog.pieces.size()) {
                                        dialog.pieceContainer.removeAllViews();
                                        dialog.showPage();
                                    }
                                }
                                // all pieces shown: switch to the summary layout
                                if (dialog.pageIndex == dialog.pieces.size()) {
                                    dialog.inflateLayout(R.layout.dialog_memory_piece);
                                    dialog.closeButton = (TextView) dialog.layoutView.findViewById(R.id.open_box_finish_button);
                                    dialog.goButton = (TextView) dialog.layoutView.findViewById(R.id.open_box_wait_button);
                                    ((TextView) dialog.layoutView.findViewById(R.id.tv_lottery_notify_message))
                                            .setText("\u53c8\u6536\u96c6\u5230\u602a\u7378\u7684\u8a18\u61b6\u788e\u7247\u4e86~\n\u7e7c\u7e8c\u6383\u767c\u7968\u89e3\u9396\u66f4\u591a\u602a\u7378\u8a18\u61b6\u5427\uff01");
                                    dialog.goButton.setText("\u524d\u5f80\u602a\u7378\u8a18\u61b6");
                                    dialog.closeButton.setText("\u95dc\u9589");
                                    dialog.closeButton.setVisibility(View.VISIBLE);
                                    dialog.closeButton.setOnClickListener(dialog);
                                    dialog.goButton.setOnClickListener(dialog);
                                }
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets the level at once with no animation; 50 becomes level 5000.
     */
    private void setProgress(final int progress){
        // drawable level runs from 0 to 10000
        progressBar.getBackground().setLevel(progress*100);
    }

    /**
     * Stores the counters used by the animation callbacks and sets text and bar without animating;
     * current 3 of total 4 gives 75; with total 0 and current 0, 0f/0f is NaN and the cast gives
     * 0.
     */
    public void updateProgress(float total, float current, float remaining){
        this.total = total;
        this.current = current;
        this.remaining = remaining;
        progressText.setText(context.getString(R.string.memory_progress, (int)current, (int)total));
        final int time_progress = (int) (current / total * 100);
        setProgress(time_progress);
    }

    public void setMemoryImage(String memoryImageUrl){
        CommonUtils.loadImageInto(context, memoryImage, memoryImageUrl, "width", false);
    }

    public void setMemoryName(String memoryNameText){
        nameText.setText(memoryNameText);
    }

    public void setPieceCompleteListener(PieceCompleteListener pieceCompleteListener) {
        this.pieceCompleteListener = pieceCompleteListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Decremented at the start so the bar callback sees the count already reduced.
        remaining--;

    }

    @Override
    public void onAnimationEnd(Animator animator){
        // Each finished play adds one collected piece and animates the bar to the new share.
        current++;
        int time_progress = (int) (current / total * 100);
        progressText.setText(context.getString(R.string.memory_progress, (int)current, (int)total));
        setAnimationProgress(time_progress);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public MemoryPieceView(@NonNull Context context) {
        super(context);
        this.context = context;
        contentView = inflate(context, R.layout.view_memory_piece, this);
        memoryImage = contentView.findViewById(R.id.iv_memory_piece);
        nameText = contentView.findViewById(R.id.tv_memory_piece_name);
        progressText = contentView.findViewById(R.id.tv_memory_piece_progress);
        progressBar = contentView.findViewById(R.id.view_memory_piece_progress);
        completeGroup = contentView.findViewById(R.id.group_memory_piece_progress);
        completeLabel = contentView.findViewById(R.id.tv_memory_piece_complete);
        lottieView = contentView.findViewById(R.id.lav_memory_piece);
        // Registering this view is what drives the counters on each Lottie play.
        lottieView.addAnimatorListener(this);
    }
}
