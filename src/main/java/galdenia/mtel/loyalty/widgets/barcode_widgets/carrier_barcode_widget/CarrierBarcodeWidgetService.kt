/*
 * Creates the grid's adapter for each bind request: a BadgeWidgetViewsFactory with an empty item
 * list and the application context.
 */
package galdenia.mtel.loyalty.widgets.barcode_widgets.carrier_barcode_widget

import android.content.Intent
import android.widget.RemoteViewsService

import app.widget.BadgeWidgetViewsFactory

class CarrierBarcodeWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return BadgeWidgetViewsFactory().apply {
            items = mutableListOf()
            context = applicationContext
            intent.getIntExtra("appWidgetId", 0)
        }
    }
}
