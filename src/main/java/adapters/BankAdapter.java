/*
 * Shows BankInfo entries from banks as rows of bank names, one row per entry, drawing the row
 * whose name equals selectedName in a highlight colour and the rest in grey. Holders are created
 * empty, and onCreateViewHolder looks up their two views once so every later bind reuses them.
 * Each row's container gets a BankSelectClickListener built with this adapter and the row
 * position.
 */
package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import galdenia.mtel.loyalty.R;
import galdenia.mtel.loyalty.retrofit.api.gson.member.get_bank_code_list.BankInfo;
import galdenia.mtel.loyalty.widgets.dialog.BankSelectDialog;

import java.util.ArrayList;

public final class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BankInfo> allBanks;
    public ArrayList<BankInfo> banks;
    public BankSelectDialog listener;
    public String selectedName;

    public final class BankViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView nameText;

        public BankViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.banks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
        TextView textView = bankViewHolder.nameText;
        ArrayList<BankInfo> arrayList = this.banks;
        textView.setText(arrayList.get(i).getName());
        // A null selectedName never equals a name, so no row is highlighted until one is set.
        textView.setTextColor(Color.parseColor(arrayList.get(i).getName().equals(this.selectedName) ? "#4eaeff" : "#6f6f6f"));
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first bound to.
        bankViewHolder.container.setOnClickListener(new BankSelectClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate2 = LayoutUtils.inflate(viewGroup, R.layout.item_bank, viewGroup, false);
        BankViewHolder bankViewHolder = new BankViewHolder(inflate2);
        bankViewHolder.container = (ConstraintLayout) inflate2.findViewById(R.id.bank_adapter_container);
        bankViewHolder.nameText = (TextView) inflate2.findViewById(R.id.bank_adapter_name_text);
        return bankViewHolder;
    }
}
