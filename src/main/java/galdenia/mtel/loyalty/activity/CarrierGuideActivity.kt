/*
 * Opens the carrier guide flow in a navigation host and picks the step it starts on. onCreate
 * reads the launch parcel under "parcelKey" to choose that step. The parcel is read again, lazily,
 * for the source id and type that trackEvent attaches to each analytics event. A stored set of
 * selected ids outranks the parcel when the start step is chosen.
 */
package galdenia.mtel.loyalty.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityCarrierGuideBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.explore.SelectContentLogger
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.model.page_no.PageNoChildClass
import galdenia.mtel.loyalty.model.page_no.TransferParentClass

class CarrierGuideActivity : CarrierGuideActivityBase() {

    /**
     * Computed on the first trackEvent call and kept after that. NONE skips locking, so it is
     * meant to be read from the main thread only. A missing extras bundle, parcel or fcm field
     * gives "".
     */
    val sourceIdHolder = lazy(LazyThreadSafetyMode.NONE) {
        val extras = intent.extras
        val transfer: TransferParentClass? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("parcelKey", TransferParentClass::class.java)
        } else {
            extras.getParcelable<Parcelable>("parcelKey") as? TransferParentClass
        }
        transfer?.fcm?.sourceId.orEmpty()
    }

    /**
     * Same parcel read as sourceIdHolder, giving the source type or "".
     */
    val sourceTypeHolder = lazy(LazyThreadSafetyMode.NONE) {
        val extras = intent.extras
        val transfer: TransferParentClass? = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("parcelKey", TransferParentClass::class.java)
        } else {
            extras.getParcelable<Parcelable>("parcelKey") as? TransferParentClass
        }
        transfer?.fcm?.sourceType.orEmpty()
    }

    fun trackEvent(content: String) {
        val itemMap = hashMapOf<String, Any?>(
            "source_id" to sourceIdHolder.value,
            "source_type" to sourceTypeHolder.value,
        )
        // Both values come from orEmpty, so every map value is a String, and the cast to
        // HashMap<String, String> relies on that.
        SelectContentLogger.logSelectContentWithMap("歸戶引導", content, itemMap as HashMap<String, String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_carrier_guide, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.carrier_guide_nav_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.carrier_guide_nav_container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        ActivityCarrierGuideBinding(layout)
        setContentView(layout)

        val extras = intent.extras
        val transferCarrierParcelKey: TransferParentClass? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("parcelKey", TransferParentClass::class.java)
            } else {
                extras.getParcelable<Parcelable>("parcelKey") as? TransferParentClass
            }
        } else {
            null
        }

        val controller = (supportFragmentManager.findFragmentById(R.id.carrier_guide_nav_container) as NavHostFragment).navController
        // The graph is inflated by hand so its start destination can be changed before it is
        // attached to the controller.
        val g = controller.navInflater.inflate(R.navigation.nav_carrier_guide)

        // Choose the start step before the graph is set
        if (AppPrefs.getCarrierGuideTempSelectedIds(this).isNotEmpty()) {
            // Example: with stored ids, the guide opens on carrierGuideStep1Fragment even when the
            // parcel names the CarrierGuideStep1G11_1 page. With neither, the graph's own start
            // step is used.
            g.setStartDestination(R.id.carrierGuideStep1Fragment)
        }
        else if (transferCarrierParcelKey?.childClass is PageNoChildClass.CarrierGuideStep1G11_1) {
            g.setStartDestination(R.id.carrierGuideStepFragment)
        }
        // setGraph opens the start destination straight away, so the choice above must already be
        // made when this runs.
        controller.setGraph(g, null)
    }

}
