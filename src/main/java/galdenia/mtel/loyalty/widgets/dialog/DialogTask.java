package galdenia.mtel.loyalty.widgets.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.camera.camera2.internal.Camera2CameraImpl;

import galdenia.mtel.loyalty.retrofit.api.gson.ResponseData;

import java.util.LinkedHashMap;

/**
 * Runnable whose work depends on taskType. target and argument are cast to types that depend on
 * it, and a mismatch throws ClassCastException.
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
                String string = context.getString(2131952928);
                CheckInCallback.NegativeAction action = new CheckInCallback.NegativeAction(callback);
                dialog.setNegativeButton(string, action);
                dialog.show();
                break;
            // Every other type treats target as a camera and argument as a use-case tag.
            default:
                Camera2CameraImpl camera = (Camera2CameraImpl) target;
                String tag = (String) argument;
                camera.u("Use case " + tag + " INACTIVE");

                LinkedHashMap useCaseMap = camera.a.a;
                // Clears f on the entry and removes it only if e is also false. An unknown tag is
                // skipped.
                if (useCaseMap.containsKey(tag)) {
                    androidx.camera.core.impl.k2_2.a_2 useCase = (androidx.camera.core.impl.k2_2.a_2) useCaseMap.get(tag);
                    useCase.f = false;
                    if (!useCase.e) {
                        useCaseMap.remove(tag);
                    }
                }
                // L() runs whether or not the tag was found.
                camera.L();
        }
    }
}
