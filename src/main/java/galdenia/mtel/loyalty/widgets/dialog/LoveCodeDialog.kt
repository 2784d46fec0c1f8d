/*
 * Shows a full-screen, searchable list of love codes and hands the chosen one back to the page
 * that opened it. setupLoveCodes has to run first. It inflates and sizes the layout, binds the
 * views, wires the adapter and the search listener to this dialog, and loads the list. allLoveCode
 * keeps every code, while filterLoveCode is what the adapter displays. onCodeSelected acts only
 * when callback holds a PhoneBarcodeFragmentHolder; the invoice detail page reads its holder
 * through invoiceDetailHolder instead.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.content.Context
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LoveCodeAdapter
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.tab_bar.my.invoices.InvoiceDetailFragmentHolder
import galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode.PhoneBarcodeFragmentHolder
import galdenia.mtel.loyalty.method.api.AppPrefs
import galdenia.mtel.loyalty.method.common.CommonUtils
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.get_love_code_list.LoveCodeInfo

class LoveCodeDialog(context: Context, isFullScreen: Boolean) : BaseDialog(context, isFullScreen), View.OnClickListener {
    /**
     * Holds the activity given to setupLoveCodes, which the layout manager and the margin sizing
     * use.
     */
    @JvmField
    var context: Context? = null
    // The phone barcode page's holder, or the invoice detail page's InvoiceDetailFragmentHolder
    var callback: Any? = null
    // The invoice detail page's donation path reads its fragment from here.
    val invoiceDetailHolder: InvoiceDetailFragmentHolder? get() = callback as? InvoiceDetailFragmentHolder
    lateinit var allLoveCode: ArrayList<LoveCodeInfo>
    lateinit var filterLoveCode: ArrayList<LoveCodeInfo>
    lateinit var adapter: LoveCodeAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var tipTextView: TextView
    lateinit var search: SearchView
    lateinit var closeImageView: View
    // False while a query is being filtered, so changes arriving meanwhile are dropped.
    var isLoading = true
    var canLoadMore = false

    fun setupLoveCodes(activity: FragmentActivity, loveCode: List<LoveCodeInfo>?) {
        inflateLayout(R.layout.dialog_all_carrier)
        context = activity
        this.setDialogSize(
            CommonUtils.getScreenWidth(activity).toDouble(),
            CommonUtils.getScreenHeight(activity).toDouble()
        )
        search = layoutView.findViewById(R.id.search_all_carrier)
        closeImageView = layoutView.findViewById(R.id.tv_zh_close_all_carrier)
        tipTextView = layoutView.findViewById(R.id.tv_zh_tip_no_all_carrier)
        recyclerView = layoutView.findViewById(R.id.rv_all_carrier)

        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter = LoveCodeAdapter()
        // The adapter gets this same dialog in both roles.
        adapter.primaryDialog = this
        adapter.secondaryDialog = this
        recyclerView.setAdapter(adapter)

        val recyclerViewLayoutParams =
            recyclerView.getLayoutParams() as ConstraintLayout.LayoutParams
        // The bottom margin is the navigation bar height plus 10dp, which keeps the last rows
        // clear of the bar.
        recyclerViewLayoutParams.setMargins(
            0,
            0,
            0,
            CommonUtils.getNavigationBarHeight(context) + CommonUtils.dpToPx(10f).toInt()
        )

        // Query text changes go to LoveCodeSearchListener, which is given this dialog.
        search.setOnQueryTextListener(LoveCodeSearchListener(this))
        closeImageView.setOnClickListener(this)

        // A null loveCode leaves the full list empty.
        allLoveCode.clear()
        if (loveCode != null) {
            allLoveCode.addAll(loveCode)
        }

        // Before any query, the displayed list holds every code.
        filterLoveCode.addAll(allLoveCode)
        // the adapter's data setter also refreshes the list
        adapter.loveCodes = filterLoveCode
        adapter.notifyDataSetChanged()
    }

    fun onCodeSelected(loveCodeInfo: LoveCodeInfo) {
        val holder = callback as? PhoneBarcodeFragmentHolder
        if (holder != null) {
            val fragment = holder.fragment
            // Code and name are joined by a slash, so code 123 with name Foo is stored as 123/Foo.
            val donate_barcode = loveCodeInfo.code + "/" + loveCodeInfo.name
            val prefs = AppPrefs.getPrefs(fragment.hostActivity)
            prefs.edit().putString("donate_barcode", donate_barcode).apply()
            // The Boolean from showBarcode picks the underline: the donate line when true, the
            // barcode line when false.
            val donate = fragment.showBarcode(loveCodeInfo.code, loveCodeInfo.name)
            if (donate) {
                fragment.binding.viewBarcodeLine.visibility = View.INVISIBLE
                fragment.binding.viewDonateLine.visibility = View.VISIBLE
            } else {
                fragment.binding.viewBarcodeLine.visibility = View.VISIBLE
                fragment.binding.viewDonateLine.visibility = View.INVISIBLE
            }
            // The dialog closes only on this phone barcode path; with any other callback, a
            // selection does nothing here.
            dismiss()
        }
    }

    /**
     * Only the close view is registered, so every click here dismisses the dialog.
     */
    override fun onClick(v: View) {
        dismiss()
    }
}
