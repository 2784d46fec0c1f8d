package app.popup

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the showroom list; it keeps the adapter whose rows it animates.
 */
class CarrierApplyClickListener : DefaultItemAnimator() {
    @JvmField
    var adapter: Any? = null
}
