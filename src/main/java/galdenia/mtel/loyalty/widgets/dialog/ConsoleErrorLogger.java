/*
 * A WebChromeClient that checks each WebView console message. If the text contains one of four
 * script-error markers, it reports the message through SelectContentLogger along with the Android
 * release and the device model. A null ConsoleMessage or null text counts as empty and is not
 * reported. The default super handling runs for every message.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger;

public final class ConsoleErrorLogger extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage == null ? null : consoleMessage.message();
        if (message == null) {
            message = "";
        }
        boolean ignorableError = message.contains("ReferenceError")
                || message.contains("TypeError")
                || message.contains("Auto-recovering")
                || message.contains("Script failed to load");

        if (ignorableError) {
            String systemVersion = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            // For example, "TypeError: x" on Android 13, model M1, becomes
            // "TermsAgreeDialog-TypeError: x-Android 13-M1".
            String systemInfo = "TermsAgreeDialog-" + message + "-Android " + systemVersion + "-" + deviceModel;
            SelectContentLogger.logSelectContent("開發", systemInfo);
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
