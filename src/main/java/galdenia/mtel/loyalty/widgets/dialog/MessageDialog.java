package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.method.common.CommonUtils;

/**
 * A message with a single button. The button's ClickAction closes this dialog through the tag.
 */
public final class MessageDialog extends BaseDialog {
    public final TextView messageText;
    public final Button negativeButton;

    public MessageDialog(Context context) {
        super(context, false);
        inflateLayout(R.layout.dialog_message);
        // Width is 90% of the screen, as for the two-button dialog.
        setDialogSize(CommonUtils.getScreenWidth(context) * 0.9, -2.0);
        messageText = layoutView.findViewById(R.id.tv_message);
        negativeButton = layoutView.findViewById(R.id.button_cancel);
    }

    public final void setNegativeButton(String title, ClickAction onClick) {
        negativeButton.setTag(this);
        negativeButton.setText(title);
        negativeButton.setOnClickListener(onClick);
    }
}
