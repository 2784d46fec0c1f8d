/*
 * Returns false for every message, so the Handler falls back to its own handleMessage.
 */
package app.membership;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public final class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        int what = msg.what;
        return false;
    }
}
