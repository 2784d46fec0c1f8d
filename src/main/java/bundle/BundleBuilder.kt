package bundle

import android.os.Bundle

/** Builds navigation and activity argument bundles from key/value pairs. */
object BundleBuilder {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
