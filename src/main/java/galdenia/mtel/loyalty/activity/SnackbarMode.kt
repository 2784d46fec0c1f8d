package galdenia.mtel.loyalty.activity

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import galdenia.mtel.loyalty.R

/**
 * The look of a snackbar shown by showSnackbar: its background colour.
 */
enum class SnackbarMode(@ColorRes val backgroundColor: Int) {
    WARNING(R.color.snackbar_warning)
}

/**
 * Shows message briefly at the bottom of the activity's content, coloured by mode.
 */
fun showSnackbar(activity: Activity, mode: SnackbarMode, message: String) {
    val content = activity.findViewById<View>(android.R.id.content)
    val snackbar = Snackbar.make(content, message, Snackbar.LENGTH_SHORT)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, mode.backgroundColor))
    snackbar.show()
}
