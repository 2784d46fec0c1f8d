package galdenia.mtel.loyalty.widgets.dialog;

import com.airbnb.lottie.LottieListener;

import galdenia.mtel.loyalty.fragment.tab_bar.DialogDismissHandler;

/**
 * A load failure only notifies the media handler. Unlike the confirm click, it does not dismiss
 * the dialog.
 */
public final class LottieFailureListener implements LottieListener<Throwable> {
    public final MediaDialog owner;

    public LottieFailureListener(MediaDialog mediaDialog) {
        owner = mediaDialog;
    }

    @Override
    public final void onResult(Throwable obj) {
        MediaDialog dialog = owner;
        DialogDismissHandler dialogDismissHandler = dialog.media;
        if (dialogDismissHandler != null) {
            dialogDismissHandler.invoke(dialog);
        }
    }
}
