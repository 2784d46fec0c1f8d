package app.loyalty.rewards;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import capture.CapturePipeline;
import galdenia.mtel.loyalty.widgets.dialog.PaymentFragment;
import listener.DialogDismissListener;

/**
 * target must be a CapturePipeline.Task when used as a Resolver and a PaymentFragment when used as a
 * dismiss listener; the other cast throws ClassCastException.
 */
public final class DialogCloseListener implements DialogDismissListener, CallbackToFutureAdapter.Resolver {

    public final Object target;

    public DialogCloseListener(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CapturePipeline.Task) this.target).pipeline.control.invokePostCapture();
        completer.set(null);
        // The returned string only labels the future for debugging.
        return "invokePostCaptureFuture";
    }

    @Override
    public void onDismiss() {
        ((PaymentFragment) this.target).dismiss();
    }
}
