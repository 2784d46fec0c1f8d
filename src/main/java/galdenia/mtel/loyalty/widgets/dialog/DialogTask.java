package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.LinkedHashMap;

/**
 * Runnable whose work depends on taskType. target and argument are cast to types that depend on
 * it, and a mismatch throws ClassCastException. (The CameraX role R8 merged into this class is
 * left to the library.)
 */
public final class DialogTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public DialogTask(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (taskType) {
            // Type 0 shows the response's errorMsg in a TwoButtonDialog with a negative button.
            case 0:
                CheckInCallback callback = (CheckInCallback) target;
                ResponseData data = (ResponseData) argument;
                Context context = callback.dialog.context;
                TwoButtonDialog dialog = new TwoButtonDialog(context);
                String errorMsg = data.getErrorMsg();
                TextView messageView = dialog.messageView;
                messageView.setText(errorMsg);
                String string = context.getString(R.string.dialog_task_cancel);
                NegativeAction action = new NegativeAction(callback);
                dialog.setNegativeButton(string, action);
                dialog.show();
                break;
        }
    }
}
