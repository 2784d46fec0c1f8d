/*
 * Builds the completed-invoice screen as one RecyclerView with a header row, one row per invoice
 * and a footer row. getItemViewType maps position 0 to type 0, the slot after the last invoice to
 * type 2 and all other positions to type 1, and onCreateViewHolder and onBindViewHolder branch on
 * the same codes. Header and invoice rows choose between amount and prize wording from the
 * complete amount's target. The footer's two links route through this adapter's own onClick, which
 * throttles taps before opening feedback.
 */
package adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.activity.ClickDismissOrFinishListener;
import galdenia.mtel.loyalty.fragment.tab_bar.explore.ExtensionKt;
import galdenia.mtel.loyalty.retrofit.api.gson.invoice.act_complete_invoice_list.ActCompleteInvoiceData;

public final class CompleteInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Elapsed-realtime stamp of the last accepted link tap, used to drop taps that come within one
     * second of it.
     */
    public long lastClickTime = 0;

    public final Context context;

    public final ActCompleteInvoiceData data;

    /**
     * Footer holder with the two links handled by the adapter's onClick.
     */
    public static final class InvoiceFooterViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleLink;

        public final TextView detailLink;

        public InvoiceFooterViewHolder(View view) {
            super(view);
            titleLink = view.findViewById(R.id.title_link);
            detailLink = view.findViewById(R.id.detail_link);
            // Underlines the title link once, when the holder is created, so rebinding does not
            // repeat the work.
            titleLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static final class InvoiceItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView invoiceNumber;

        public final TextView invoiceDate;

        public final TextView amountValue;

        public final TextView finishText;

        public InvoiceItemViewHolder(View view) {
            super(view);
            invoiceNumber = view.findViewById(R.id.invoice_number);
            invoiceDate = view.findViewById(R.id.invoice_date);
            amountValue = view.findViewById(R.id.value);
            finishText = view.findViewById(R.id.finish_text);
        }
    }

    /**
     * Header holder for the overall finish time, limit hint and amount summary.
     */
    public static final class InvoiceHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public final TextView finishTime;

        public final TextView limitHint;

        public final TextView statusTitle;

        public final TextView targetText;

        public final TextView amountText;

        public final ConstraintLayout amountLayout;

        public InvoiceHeaderViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            finishTime = view.findViewById(R.id.finish_time);
            limitHint = view.findViewById(R.id.limit_hint);
            amountLayout = view.findViewById(R.id.amount_layout);
            statusTitle = view.findViewById(R.id.status_title);
            targetText = view.findViewById(R.id.target_value);
            amountText = view.findViewById(R.id.amount_value);
        }
    }

    public CompleteInvoiceAdapter(FragmentActivity activity, ActCompleteInvoiceData data) {
        this.context = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Invoice rows plus the header and footer, so an empty invoice list still gives two rows.
        return this.data.getInvoice_list().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // With three invoices, the footer sits at position 4, after header 0 and invoices 1 to 3.
        if (position == this.data.getInvoice_list().size() + 1) {
            return 2;
        }
        return  1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's view type, which getItemViewType assigned from the position, so
        // each cast below matches the holder created for that type.
        int type = holder.getItemViewType();
        Context context = this.context;
        ActCompleteInvoiceData data = this.data;

        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    InvoiceFooterViewHolder viewHolder = (InvoiceFooterViewHolder) holder;
                    // Both links share this adapter's onClick, which tells them apart by view id.
                    viewHolder.detailLink.setOnClickListener(this);
                    viewHolder.titleLink.setOnClickListener(this);
                }
            } else {
                InvoiceItemViewHolder viewHolder = (InvoiceItemViewHolder) holder;
                TextView finishText = viewHolder.finishText;
                TextView amountValue = viewHolder.amountValue;

                ActCompleteInvoiceData.InvoiceListBean invoiceListBean =
                    data.getInvoice_list().get(position - 1);
                viewHolder.invoiceNumber.setText(invoiceListBean.getInv_num());
                viewHolder.invoiceDate.setText(invoiceListBean.getInv_date());
                if (invoiceListBean.getComplete_amount().isDisplay()) {
                    amountValue.setVisibility(View.VISIBLE);
                    // Target 5 selects the prize wording; every other target uses the amount
                    // wording, with the same value formatted into either string.
                    if (invoiceListBean.getComplete_amount().getTarget() != 5) {
                        amountValue.setText(context.getResources().getString(
                            R.string.invoice_complete_amount,
                            invoiceListBean.getComplete_amount().getValue()
                        ));
                    } else {
                        amountValue.setText(context.getResources().getString(
                            R.string.invoice_complete_prize,
                            invoiceListBean.getComplete_amount().getValue()
                        ));
                    }
                } else {
                    amountValue.setVisibility(View.GONE);
                }

                // Visibility is set on both branches because a recycled holder can still carry the
                // state of an earlier invoice.
                if (invoiceListBean.getFinish_time().isDisplay()) {
                    finishText.setVisibility(View.VISIBLE);
                    finishText.setText(context.getResources().getString(
                        R.string.invoice_use_time,
                        invoiceListBean.getFinish_time().getValue()
                    ));
                } else {
                    finishText.setVisibility(View.GONE);
                }
            }
        } else {
            InvoiceHeaderViewHolder viewHolder = (InvoiceHeaderViewHolder) holder;
            TextView targetText = viewHolder.targetText;
            TextView amountText = viewHolder.amountText;
            TextView statusTitle = viewHolder.statusTitle;
            View amountLayout = viewHolder.amountLayout;

            viewHolder.icon.setOnClickListener(new ClickDismissOrFinishListener(this, 1));
            viewHolder.finishTime.setText(String.valueOf(data.getFinish_time().getValue()));
            // The limit hint shows only when the finish time reports its limit as reached.
            viewHolder.limitHint.setVisibility(data.getFinish_time().isReach_limit() ? View.VISIBLE : View.GONE);
            amountLayout.setVisibility(data.getComplete_amount().isDisplay() ? View.VISIBLE : View.GONE);
            if (data.getComplete_amount().isDisplay()) {
                amountLayout.setVisibility(View.VISIBLE);
                // As in invoice rows, target 5 switches the header to prize status, prize value
                // and a quantity target; other targets show saving status, amount and a value
                // target.
                if (data.getComplete_amount().getTarget() != 5) {
                    statusTitle.setText(context.getResources().getString(R.string.invoice_complete_saving_status));
                    amountText.setText(context.getResources().getString(
                        R.string.invoice_complete_value,
                        data.getComplete_amount().getValue()
                    ));
                    targetText.setText(context.getResources().getString(
                        R.string.str_invoice_revised_target_value,
                        data.getComplete_amount().getTarget_value()
                    ));
                } else {
                    statusTitle.setText(context.getResources().getString(R.string.invoice_complete_prize_status));
                    amountText.setText(context.getResources().getString(
                        R.string.invoice_complete_prize_value,
                        data.getComplete_amount().getValue()
                    ));
                    targetText.setText(context.getResources().getString(
                        R.string.str_invoice_revised_target_qty,
                        data.getComplete_amount().getTarget_value()
                    ));
                }
            } else {
                amountLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes match getItemViewType, and any code other than 0 or 2 gets an invoice row. Views
        // are inflated unattached because RecyclerView adds them itself.
        switch (viewType) {
            case 0: {
                return new InvoiceHeaderViewHolder(LayoutUtils.inflate(parent, R.layout.item_complete_invoice_header, parent, false));
            }
            case 2: {
                return new InvoiceFooterViewHolder(LayoutUtils.inflate(parent, R.layout.item_complete_invoice_footer, parent, false));
            }
            default:
                return new InvoiceItemViewHolder(LayoutUtils.inflate(parent, R.layout.item_complete_invoice, parent, false));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Clicks from any other view are ignored, so only the footer links reach the throttle.
        if (viewId != R.id.title_link && viewId != R.id.detail_link) return;

        // A tap within 1000 ms of the last accepted one is dropped: taps at 5000 and 5600 ms open
        // one page. elapsedRealtime is monotonic, so wall-clock changes do not affect it.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        // Both links open the invoice feedback page with no content.
        ExtensionKt.navigateToFeedback(this.context, "invoice", "");
    }
}
