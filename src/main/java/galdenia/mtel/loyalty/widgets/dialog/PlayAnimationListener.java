/*
 * Lottie composition listener that starts a LoadingDialog's animation once the composition has
 * loaded; any exception thrown while playing is caught and ignored.
 */
package galdenia.mtel.loyalty.widgets.dialog;

public final class PlayAnimationListener implements com.airbnb.lottie.LottieOnCompositionLoadedListener {

        public final LoadingDialog dialog;

        public PlayAnimationListener(LoadingDialog loadingDialog) {
            this.dialog = loadingDialog;
        }

        @Override
        public final void onCompositionLoaded(com.airbnb.lottie.LottieComposition composition) {
            LoadingDialog loadingDialog = dialog;
            try {
                // animationView is read from the dialog when loading finishes, which is the view
                // bound in show.
                loadingDialog.animationView.playAnimation();
            } catch (Exception e) {
                e.toString();
            }
        }
    }
