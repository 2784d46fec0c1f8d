/*
 * Scan-completed callback for MediaScannerConnection that receives the scanned path and Uri and
 * changes no state.
 */
package galdenia.mtel.loyalty.method.common;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        Objects.toString(uri);
    }
}
