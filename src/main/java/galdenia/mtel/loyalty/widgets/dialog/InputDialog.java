/*
 * Dialog exposing a confirm button, an input field, a message view and a text value; the
 * constructor only forwards context and cancelability.
 */
package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class InputDialog extends BaseDialog {
    public Button confirmButton;
    public EditText input;
    public TextView messageView;
    public String text;
    
    public InputDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }
}
