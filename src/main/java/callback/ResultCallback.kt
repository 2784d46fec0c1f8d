package callback

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer

/**
 * One callback type for an activity-result launcher and for a LiveData observer; each
 * implementation overrides the side it is registered for.
 */
interface ResultCallback : ActivityResultCallback<Any?>, Observer<Any?> {
    fun onResult(result: Any?) = onChanged(result)

    override fun onActivityResult(result: Any?) = onResult(result)

    override fun onChanged(value: Any?) {}
}
