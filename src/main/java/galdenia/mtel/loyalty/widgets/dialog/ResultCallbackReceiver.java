/*
 * Ignores the JavaScript result string; when the owning TermsAgreeDialog has a terms listener set,
 * it reports the terms as loaded by passing the dialog's termsInfo.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.webkit.ValueCallback;

public final class ResultCallbackReceiver implements ValueCallback<String> {
    public final TermsAgreeDialog owner;

    public ResultCallbackReceiver(TermsAgreeDialog termsAgreeDialog) {
        this.owner = termsAgreeDialog;
    }

    @Override
    public void onReceiveValue(String obj) {
        String str = obj;
        TermsAgreeDialog termsAgreeDialog = this.owner;
        TermsAgreeDialog.OnTermsEventListener listener = termsAgreeDialog.termsListener;
        if (listener != null) {
            listener.onTermsLoaded(termsAgreeDialog.termsInfo);
        }
    }
}
