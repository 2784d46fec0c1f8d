package activityresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback that takes the result untyped; the web pages cast it to the
 * ActivityResult their launcher returns.
 */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
