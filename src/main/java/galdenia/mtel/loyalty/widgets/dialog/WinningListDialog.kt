/*
 * Lists one period's winning invoices in a half-screen DialogFragment. Arguments are read in
 * onCreateDialog, which the fragment calls before onCreateView, so winningList and invPeriod are
 * ready when onViewCreated builds the adapter. onCreateView checks the layout for five views and
 * keeps four of them in the binding. onViewCreated maps each winning item into an InvoiceListBean
 * for InvoiceListAdapter and defers a height update through the RecyclerView's message queue.
 */
package galdenia.mtel.loyalty.widgets.dialog

import androidx.viewbinding.ViewBindings
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import adapters.InvoiceListAdapter
import databinding.WinningListBinding
import galdenia.mtel.loyalty.R
import galdenia.mtel.loyalty.fragment.carrier.guide.CarrierGuideCallback
import galdenia.mtel.loyalty.model.winning_receive.GetWinningInvoiceListItem
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_member_invoice_list.InvoiceListBean

class WinningListDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WinningListBinding
    var winningList: List<GetWinningInvoiceListItem> = listOf()
    var invPeriod: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = arguments

        if (bundle != null) {
            // Missing keys leave the defaults: an empty period string and, when the list is
            // absent, an empty list.
            invPeriod = bundle.getString("INV_PERIOD", "")
            winningList = bundle.getParcelableArrayList<GetWinningInvoiceListItem>("WINNING_LIST") ?: listOf()
        }


        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has no effect once the dialog exists, so it is called here in onCreate, ahead
        // of onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.HalfBottomDialog)
    }

    override fun onStart() {
        super.onStart()
        // HalfBottomDialog's floating window wraps its content, whose list is 0dp wide: the window takes the screen's width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.winning_list, container, false)
        // missingId tracks the lookup in progress, so the thrown message names the first view not
        // found.
        var missingId = R.id.winning_list_confirm
        val confirm = ViewBindings.findChildViewById<View>(view, R.id.winning_list_confirm) as ImageView?
        if (confirm != null) {
            missingId = R.id.rvWinningList
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rvWinningList) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.tvDescription
                // The description and title views are only checked for presence and are not kept
                // in the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as TextView?) != null) {
                    missingId = R.id.tv_popup_title
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_popup_title) as TextView?) != null) {
                        missingId = R.id.viewDivider
                        val childView = ViewBindings.findChildViewById<View>(view, R.id.viewDivider) as View?
                        if (childView != null) {
                            val root = view as ConstraintLayout
                            binding = WinningListBinding(root, confirm, recyclerView, childView)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirm.setOnClickListener(ConfirmClickListener(this))

        val adapter = InvoiceListAdapter().apply {
            submitList(winningList.map {
                // Fields the winning item cannot supply are filled with zero, empty strings or
                // false; invNum fills two positions, and invPeriod from the arguments is the same
                // for every row.
                InvoiceListBean(
                        it.invId, 0, 0, 0, "", "", invPeriod, it.invSource, "", false,
                        it.invNum, it.invNum, "", "", it.firstItem, "", it.prizeAmt.toInt(),
                        it.wonPrizeType, it.invAmount, "", false, 0, "", 0, 0
                )
            })
        }

        // Each click creates a new CarrierGuideCallback for this fragment and calls it with the
        // clicked item.
        adapter.onItemClick = { CarrierGuideCallback(this, 4)(it) }

        binding.recyclerView.adapter = adapter

        // Posted to the view's queue, so RecyclerHeightUpdater runs after onViewCreated returns
        // rather than inside it.
        binding.recyclerView.post(RecyclerHeightUpdater(this, binding))
    }
}
